/*
 * One file row; fields map to snake_case columns, and a null downloadTime means not yet
 * downloaded.
 */
package com.lc.ibps.socket.model.persistence.entity;

import java.util.Date;

import lombok.Data;

@Data
public class SocketFilePo {
	private String id, fromUserId, toUserId, name, link;
	private Date createTime, downloadTime;
}
