/*
 * Declares the REST contract under /socket/file for looking up, deleting, paging and downloading
 * socket file records, and for flagging one as downloaded. Each operation returns its payload
 * wrapped in APIResult. Implementing controllers inherit these mappings together with the
 * parameter constraints.
 */
package com.lc.ibps.socket.api;

import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.socket.model.entity.SocketFileVo;
import com.lc.ibps.socket.model.persistence.entity.SocketFilePo;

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
@RequestMapping("/socket/file")
@RestController
public interface ISocketFileService {

    @RequestMapping(value = "/get", method = RequestMethod.GET)
    APIResult<SocketFilePo> get(@NotBlank(message = "{com.lc.ibps.socket.provider.public.id}") @RequestParam(name = "id", required = true) String id);

    @RequestMapping(value = "/remove", method = RequestMethod.POST)
    APIResult<Void> remove(@NotEmpty(message = "{com.lc.ibps.socket.provider.public.ids}") @RequestParam(name = "ids", required = true) String[] ids);

    @RequestMapping(value = "/query", method = RequestMethod.POST)
    APIResult<APIPageList<SocketFilePo>> query(@Valid @RequestBody(required = true) APIRequest curQuery);

    @RequestMapping(value = "/query/my/receive", method = RequestMethod.POST)
    APIResult<APIPageList<SocketFilePo>> queryMyReceive(@Valid @RequestBody(required = true) APIRequest curQuery);

    @RequestMapping(value = "/query/my/unread/receive", method = RequestMethod.POST)
    APIResult<APIPageList<SocketFileVo>> queryMyUnreadReceive(@Valid @RequestBody(required = true) APIRequest curQuery);

    @RequestMapping(value = "/markDownloaded", method = RequestMethod.POST)
    APIResult<Void> markDownloaded(@NotBlank(message = "{com.lc.ibps.socket.provider.public.fileId}") @RequestParam(name = "fileId", required = true) String fileId);

    /**
     * link must contain a non-whitespace character, so an empty or all-space value fails
     * validation instead of reaching the implementation.
     */
    @RequestMapping(value = "/download", method = RequestMethod.POST)
    APIResult<String> download(@NotBlank(message = "{com.lc.ibps.socket.provider.public.link}") @RequestParam(name = "link", required = true) String link);


}
