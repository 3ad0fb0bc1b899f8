/*
 * One page of result rows with the total count of all matching rows.
 */
package com.lc.ibps.cloud.entity;

import java.util.List;

import lombok.Data;

@Data
public class APIPageList<E> {
	private List<E> dataResult;
	private long totalCount;
}
