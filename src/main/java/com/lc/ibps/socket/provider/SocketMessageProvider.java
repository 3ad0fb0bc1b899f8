/*
 * Serves stored messages from the ibps_socket_message table through the shared provider helpers:
 * lookup by id, deletion, paged listings of all messages and of those the current user sent,
 * received, or received without reading, plus marking one message read. The push provider inserts
 * new rows into the same table.
 */
package com.lc.ibps.socket.provider;

import org.springframework.stereotype.Service;

import com.lc.ibps.cloud.entity.*;
import com.lc.ibps.cloud.provider.GenericProvider;
import com.lc.ibps.socket.api.ISocketMessageService;
import com.lc.ibps.socket.model.entity.SocketMessageVo;
import com.lc.ibps.socket.model.persistence.entity.SocketMessagePo;

@Service
public class SocketMessageProvider extends GenericProvider implements ISocketMessageService {

	static final String TABLE = "ibps_socket_message";

	@Override
	public APIResult<SocketMessagePo> get(String id) {
		return new APIResult<>(get(SocketMessagePo.class, TABLE, id));
	}

	@Override
	public APIResult<Void> remove(String[] ids) {
		remove(TABLE, ids);
		return new APIResult<>();
	}

	@Override
	public APIResult<APIPageList<SocketMessagePo>> query(APIRequest curQuery) {
		return new APIResult<>(query(SocketMessagePo.class, curQuery, TABLE));
	}

	@Override
	public APIResult<APIPageList<SocketMessagePo>> queryMySend(APIRequest curQuery) {
		return new APIResult<>(query(SocketMessagePo.class, curQuery, TABLE + " where from_user_id = ?", getCurrentUserId()));
	}

	@Override
	public APIResult<APIPageList<SocketMessagePo>> queryMyReceive(APIRequest curQuery) {
		return new APIResult<>(query(SocketMessagePo.class, curQuery, TABLE + " where to_user_id = ?", getCurrentUserId()));
	}

	@Override
	public APIResult<APIPageList<SocketMessageVo>> queryMyUnreadReceive(APIRequest curQuery) {
		// Unread means read_time is null; pushed rows start that way unless the sender supplied a
		// readTime.
		return new APIResult<>(query(SocketMessageVo.class, curQuery, TABLE + " where to_user_id = ? and read_time is null", getCurrentUserId()));
	}

	@Override
	public APIResult<Void> markDownloaded(String messageId) {
		// Stamps read_time rather than a download time, which removes the message from the unread
		// listing.
		jdbcTemplate.update("update " + TABLE + " set read_time = current_timestamp where id = ?", messageId);
		return new APIResult<>();
	}
}
