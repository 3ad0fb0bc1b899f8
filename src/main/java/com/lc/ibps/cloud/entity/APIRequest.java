/*
 * Paging input with a one-based page number and a page size, defaulting to the first twenty rows.
 */
package com.lc.ibps.cloud.entity;

import lombok.Data;

@Data
public class APIRequest {
	private int pageNo = 1;
	private int limit = 20;
}
