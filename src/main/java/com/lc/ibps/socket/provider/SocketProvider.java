/*
 * Reports whether sockets are turned on, reading the boolean from the ibps.socket.enabled setting,
 * which must resolve for the service to start.
 */
package com.lc.ibps.socket.provider;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.socket.api.ISocketService;

@Service
public class SocketProvider implements ISocketService {

	@Value("${ibps.socket.enabled}")
	private boolean enabled;

	@Override
	public APIResult<Boolean> enabled() {
		return new APIResult<>(enabled);
	}
}
