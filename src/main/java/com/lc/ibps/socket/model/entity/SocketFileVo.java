/*
 * Adds nothing to the file record; serves as the row type for unread file listings.
 */
package com.lc.ibps.socket.model.entity;

import com.lc.ibps.socket.model.persistence.entity.SocketFilePo;

public class SocketFileVo extends SocketFilePo {
}
