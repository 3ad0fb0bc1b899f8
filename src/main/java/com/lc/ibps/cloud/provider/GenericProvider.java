// Stand-in for the platform's sign-in, which is not rebuilt: the current user is the X-User-Id request header.
package com.lc.ibps.cloud.provider;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.*;

import com.lc.ibps.cloud.entity.*;

public abstract class GenericProvider {

	@Autowired
	protected JdbcTemplate jdbcTemplate;

	@Autowired
	private HttpServletRequest httpRequest;

	protected String getCurrentUserId() {
		return httpRequest.getHeader("X-User-Id");
	}

	/**
	 * Maps columns to properties by name (create_time to createTime) and returns null when no row
	 * has that id.
	 */
	protected <T> T get(Class<T> type, String table, String id) {
		return jdbcTemplate.query("select * from " + table + " where id = ?", new BeanPropertyRowMapper<>(type), id).stream().findFirst().orElse(null);
	}

	/**
	 * Issues one delete per id; an id that matches no row is passed over without error, and an
	 * empty array does nothing.
	 */
	protected void remove(String table, String[] ids) {
		for (String id : ids) {
			jdbcTemplate.update("delete from " + table + " where id = ?", id);
		}
	}

	/**
	 * from is a table name, optionally followed by a where clause whose ? placeholders are bound
	 * from args in both the count and the page query; rows come newest first, and the offset is
	 * (pageNo - 1) * limit, so pageNo 3 with limit 20 skips 40 rows.
	 */
	protected <T> APIPageList<T> query(Class<T> type, APIRequest request, String from, Object... args) {
		APIPageList<T> page = new APIPageList<>();
		page.setTotalCount(jdbcTemplate.queryForObject("select count(*) from " + from, Long.class, args));
		page.setDataResult(jdbcTemplate.query("select * from " + from + " order by create_time desc limit " + request.getLimit()
				+ " offset " + (request.getPageNo() - 1) * request.getLimit(), new BeanPropertyRowMapper<>(type), args));
		return page;
	}
}
