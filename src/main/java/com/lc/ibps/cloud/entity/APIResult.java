/*
 * Wraps a response payload; the no-argument form leaves data null for results that carry nothing.
 */
package com.lc.ibps.cloud.entity;

import lombok.*;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class APIResult<T> {
	private T data;
}
