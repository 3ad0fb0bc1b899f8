/*
 * Starts the whole application on a random port and drives it over HTTP, acting as a given user
 * through the X-User-Id header. All tests share one database, so their counts rely on each test
 * using different user names; only pushes creates tokens, which keeps the broadcast recipients
 * down to ann.
 */
package com.lc.ibps.socket;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.*;

import com.jayway.jsonpath.*;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class SocketApplicationTests {

	@Autowired
	private TestRestTemplate rest;

	/**
	 * A null body sends GET and anything else sends POST; single quotes in the body become double
	 * quotes so JSON can be written inline.
	 */
	private DocumentContext call(String user, String path, String body) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("X-User-Id", user);
		headers.setContentType(MediaType.APPLICATION_JSON);
		return JsonPath.parse(rest.exchange("/socket/" + path, body == null ? HttpMethod.GET : HttpMethod.POST,
				new HttpEntity<>(body == null ? null : body.replace('\'', '"'), headers), String.class).getBody());
	}

	private Object count(String user, String query) {
		return call(user, query, "{}").read("$.data.totalCount");
	}

	@Test
	void enabled() {
		assertEquals(true, call(null, "enabled", null).read("$.data"));
	}

	@Test
	void pushes() {
		String token = call(null, "push/getToken?userId=ann", null).read("$.data");
		assertEquals(token, call(null, "push/getToken?userId=ann", null).read("$.data"));
		call(null, "push/getToken?userId=zed", null);
		call(null, "push/removeToken?userId=zed", "{}");
		// Only ann holds a token now that zed's was removed, so both messages go to ann alone; zed
		// and ben then get one each, leaving sam with four sent rows.
		call("sam", "push/pushEverybodyMessages", "[{'content':'a'},{'content':'b'}]");
		call("sam", "push/pushSomebodiesMessage", "{'toUserIds':['zed','ben'],'message':{'content':'c'}}");
		assertEquals(2, count("ann", "message/query/my/receive"));
		assertEquals(1, count("zed", "message/query/my/receive"));
		assertEquals(4, count("sam", "message/query/my/send"));
	}

	@Test
	void messages() {
		call("sue", "push/pushSomebodyMessages?toUserId=mia", "[{'content':'a'},{'content':'b'}]");
		assertEquals(2, count("mia", "message/query/my/unread/receive"));
		// A limit of 1 caps the page at one row while the total count stays at 2.
		assertEquals(1, call("mia", "message/query/my/receive", "{'limit':1}").read("$.data.dataResult.length()", Integer.class));
		String id = call("mia", "message/query/my/receive", "{}").read("$.data.dataResult[0].id");
		call(null, "message/markRead?messageId=" + id, "{}");
		assertEquals(1, count("mia", "message/query/my/unread/receive"));
		call(null, "message/remove?ids=" + id, "{}");
		assertNull(call(null, "message/get?id=" + id, null).read("$.data"));
		assertEquals("get.id: id is required", call(null, "message/get?id=", null).read("$.message"));
	}

	@Test
	void files() throws Exception {
		String link = Files.writeString(Files.createTempFile("socket", ".txt"), "hello").toUri().toString();
		// The second file points at a path that does not exist, so fox has two unread files and
		// downloading that link fails once it is opened.
		call("sue", "push/pushSomebodyFiles?toUserId=fox", "[{'name':'a.txt','link':'" + link + "'},{'link':'file:/none'}]");
		// Expects the Base64 text of the file written above.
		assertEquals("aGVsbG8=", call(null, "file/download?link=" + link, "{}").read("$.data"));
		String id = call("fox", "file/query/my/unread/receive", "{}").read("$.data.dataResult[0].id");
		call(null, "file/markDownloaded?fileId=" + id, "{}");
		assertEquals(1, count("fox", "file/query/my/unread/receive"));
		// A stored but unreadable link reports the I/O error; a link that was never pushed has no
		// row, so the lookup itself fails.
		assertTrue(call(null, "file/download?link=file:/none", "{}").read("$.message", String.class).contains("/none"));
		assertNotNull(call(null, "file/download?link=file:pom.xml", "{}").read("$.message"));
	}
}
