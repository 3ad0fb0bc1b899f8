/*
 * Stores pushed messages and files as one row per recipient and keeps an in-memory map from user
 * id to token. Every push method funnels into push, which stamps each item with a fresh id, the
 * current user as sender, the recipient and the current time before inserting it into the message
 * or file table. The everybody variants take their recipients from the users holding a token, so a
 * user must call getToken before a broadcast reaches them, and removeToken drops them from later
 * broadcasts.
 */
package com.lc.ibps.socket.provider;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.*;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.stereotype.Service;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.provider.GenericProvider;
import com.lc.ibps.socket.api.ISocketPushService;
import com.lc.ibps.socket.model.entity.*;
import com.lc.ibps.socket.model.persistence.entity.*;

@Service
public class SocketPushProvider extends GenericProvider implements ISocketPushService {

	/**
	 * Lives only in this instance's memory and is lost on restart; its keys double as the
	 * broadcast recipient list.
	 */
	private final Map<String, String> tokens = new ConcurrentHashMap<>();

	@Override
	public APIResult<Void> pushEverybodyMessage(SocketMessagePo message) {
		return push(SocketMessageProvider.TABLE, tokens.keySet(), List.of(message));
	}

	@Override
	public APIResult<Void> pushEverybodiesMessage(PushSocketMessageVo pushMessage) {
		return push(SocketMessageProvider.TABLE, pushMessage.getToUserIds(), List.of(pushMessage.getMessage()));
	}

	@Override
	public APIResult<Void> pushEverybodyMessages(List<SocketMessagePo> messages) {
		return push(SocketMessageProvider.TABLE, tokens.keySet(), messages);
	}

	@Override
	public APIResult<Void> pushSomebodyMessages(String toUserId, List<SocketMessagePo> messages) {
		return push(SocketMessageProvider.TABLE, List.of(toUserId), messages);
	}

	@Override
	public APIResult<Void> pushSomebodiesMessages(PushSocketMessagesVo pushMessages) {
		return push(SocketMessageProvider.TABLE, pushMessages.getToUserIds(), pushMessages.getMessages());
	}

	@Override
	public APIResult<Void> pushEverybodyFiles(List<SocketFilePo> files) {
		return push(SocketFileProvider.TABLE, tokens.keySet(), files);
	}

	@Override
	public APIResult<Void> pushSomebodyFiles(String toUserId, List<SocketFilePo> files) {
		return push(SocketFileProvider.TABLE, List.of(toUserId), files);
	}

	@Override
	public APIResult<String> getToken(String userId) {
		// Repeat calls return the existing token; a new random one is made only for a user without
		// one.
		return new APIResult<>(tokens.computeIfAbsent(userId, key -> UUID.randomUUID().toString()));
	}

	@Override
	public APIResult<Void> removeToken(String userId) {
		tokens.remove(userId);
		return new APIResult<>();
	}

	private APIResult<Void> push(String table, Collection<String> toUserIds, List<?> items) {
		for (String toUserId : toUserIds) {
			for (Object item : items) {
				BeanWrapper bean = new BeanWrapperImpl(item);
				bean.setPropertyValue("id", UUID.randomUUID().toString());
				bean.setPropertyValue("fromUserId", getCurrentUserId());
				bean.setPropertyValue("toUserId", toUserId);
				bean.setPropertyValue("createTime", new Date());
				// The same item object is reused for every recipient, and its fields are
				// overwritten before each insert, so each row gets its own id and toUserId;
				// columns are matched by property name.
				new SimpleJdbcInsert(jdbcTemplate).withTableName(table).execute(new BeanPropertySqlParameterSource(item));
			}
		}
		return new APIResult<>();
	}
}
