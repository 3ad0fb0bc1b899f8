/*
 * One message row; a null readTime keeps it in the unread receive listing.
 */
package com.lc.ibps.socket.model.persistence.entity;

import java.util.Date;

import lombok.Data;

@Data
public class SocketMessagePo {
	private String id, fromUserId, toUserId, content;
	private Date createTime, readTime;
}
