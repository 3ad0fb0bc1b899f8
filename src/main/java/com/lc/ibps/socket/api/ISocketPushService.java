/*
 * Declares the REST contract under /socket/push for sending messages and files either to every
 * user or to named users, and for issuing and discarding a per-user token. Single-recipient batch
 * endpoints take the target as a toUserId request parameter alongside a JSON list body. The
 * multi-recipient endpoints take a PushSocketMessageVo or PushSocketMessagesVo body instead. All
 * operations answer with APIResult.
 */
package com.lc.ibps.socket.api;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.socket.model.entity.PushSocketMessageVo;
import com.lc.ibps.socket.model.entity.PushSocketMessagesVo;
import com.lc.ibps.socket.model.persistence.entity.SocketFilePo;
import com.lc.ibps.socket.model.persistence.entity.SocketMessagePo;

import java.util.List;

import javax.validation.Valid;

import org.hibernate.validator.constraints.NotBlank;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Validated
@RequestMapping("/socket/push")
@RestController
public interface ISocketPushService {

	@RequestMapping(value = "/pushEverybodyMessage", method = RequestMethod.POST)
    APIResult<Void> pushEverybodyMessage(@Valid @RequestBody(required = true) SocketMessagePo message);

	/**
	 * Mapped at /pushSomebodiesMessage, so clients call that path rather than anything derived
	 * from the method name. The single PushSocketMessageVo body is bean-validated.
	 */
	@RequestMapping(value = "/pushSomebodiesMessage", method = RequestMethod.POST)
    APIResult<Void> pushEverybodiesMessage(@Valid @RequestBody(required = true) PushSocketMessageVo pushMessage);

	@RequestMapping(value = "/pushEverybodyMessages", method = RequestMethod.POST)
	APIResult<Void>  pushEverybodyMessages(@Valid @RequestBody(required = true) List<SocketMessagePo> messages);

	@RequestMapping(value = "/pushSomebodyMessages", method = RequestMethod.POST)
	APIResult<Void> pushSomebodyMessages(@NotBlank(message = "{com.lc.ibps.socket.toUserId}") @RequestParam(name = "toUserId", required = true) String toUserId,
                                         @Valid @RequestBody(required = true) List<SocketMessagePo> messages);

    @RequestMapping(value = "/pushSomebodiesMessages", method = RequestMethod.POST)
	APIResult<Void> pushSomebodiesMessages(@Valid @RequestBody(required = true) PushSocketMessagesVo pushMessages);

	/**
	 * File pushes take SocketFilePo lists, the same entity that ISocketFileService returns from
	 * its queries.
	 */
	@RequestMapping(value = "/pushEverybodyFiles", method = RequestMethod.POST)
	APIResult<Void> pushEverybodyFiles(@Valid @RequestBody(required = true) List<SocketFilePo> files);

	@RequestMapping(value = "/pushSomebodyFiles", method = RequestMethod.POST)
	APIResult<Void> pushSomebodyFiles(@NotBlank(message = "{com.lc.ibps.socket.toUserId}") @RequestParam(name = "toUserId", required = true) String toUserId,
                                      @Valid @RequestBody(required = true) List<SocketFilePo> files);

	/**
	 * Token lookup is a GET keyed by userId. removeToken below takes the same non-blank userId by
	 * POST.
	 */
	@RequestMapping(value = "/getToken", method = RequestMethod.GET)
    APIResult<String> getToken( @NotBlank(message = "{com.lc.ibps.socket.provider.public.userId}") @RequestParam(name = "userId", required = true) String userId);

	@RequestMapping(value = "/removeToken", method = RequestMethod.POST)
    APIResult<Void> removeToken( @NotBlank(message = "{com.lc.ibps.socket.provider.public.userId}") @RequestParam(name = "userId", required = true) String userId);

}
