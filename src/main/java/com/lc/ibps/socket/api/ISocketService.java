/*
 * Exposes a single GET endpoint, /socket/enabled, whose APIResult carries a Boolean. The interface
 * adds no parameters or validation constraints.
 */
package com.lc.ibps.socket.api;

import com.lc.ibps.cloud.entity.APIResult;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@Validated
@RequestMapping("/socket")
@RestController
public interface ISocketService {

	@RequestMapping(value = "/enabled", method = RequestMethod.GET)
    APIResult<Boolean> enabled();
}
