/*
 * Adds nothing to the message record; serves as the row type for unread message listings.
 */
package com.lc.ibps.socket.model.entity;

import com.lc.ibps.socket.model.persistence.entity.SocketMessagePo;

public class SocketMessageVo extends SocketMessagePo {
}
