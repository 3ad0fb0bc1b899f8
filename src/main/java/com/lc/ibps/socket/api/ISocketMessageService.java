/*
 * Declares the REST contract under /socket/message for reading, deleting and paging socket message
 * records. It has separate page queries for sent, received and unread received messages, plus an
 * endpoint that marks one message read. Results come back inside APIResult. The unread query pages
 * SocketMessageVo, while the other queries page SocketMessagePo.
 */
package com.lc.ibps.socket.api;

import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.socket.model.entity.SocketMessageVo;
import com.lc.ibps.socket.model.persistence.entity.SocketMessagePo;

import javax.validation.Valid;

import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.NotEmpty;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Validated
@RequestMapping("/socket/message")
@RestController
public interface ISocketMessageService {

    @RequestMapping(value = "/get", method = RequestMethod.GET)
    APIResult<SocketMessagePo> get(@NotBlank(message = "{com.lc.ibps.socket.provider.public.id}") @RequestParam(name = "id", required = true) String id);

    @RequestMapping(value = "/remove", method = RequestMethod.POST)
    APIResult<Void> remove(@NotEmpty(message = "{com.lc.ibps.socket.provider.public.ids}") @RequestParam(name = "ids", required = true) String[] ids);

    @RequestMapping(value = "/query", method = RequestMethod.POST)
    APIResult<APIPageList<SocketMessagePo>> query(@Valid @RequestBody(required = true) APIRequest curQuery);

    @RequestMapping(value = "/query/my/send", method = RequestMethod.POST)
    APIResult<APIPageList<SocketMessagePo>> queryMySend(@Valid @RequestBody(required = true) APIRequest curQuery);


    @RequestMapping(value = "/query/my/receive", method = RequestMethod.POST)
    APIResult<APIPageList<SocketMessagePo>> queryMyReceive(@Valid @RequestBody(required = true) APIRequest curQuery);


    @RequestMapping(value = "/query/my/unread/receive", method = RequestMethod.POST)
    APIResult<APIPageList<SocketMessageVo>> queryMyUnreadReceive(@Valid @RequestBody(required = true) APIRequest curQuery);

    /**
     * Served at /markRead. The messageId parameter must be present and contain non-whitespace
     * text.
     */
    @RequestMapping(value = "/markRead", method = RequestMethod.POST)
    APIResult<Void> markDownloaded(@NotBlank(message = "{com.lc.ibps.socket.provider.public.messageId}") @RequestParam(name = "messageId", required = true) String messageId);
}
