/*
 * Serves stored file records from the ibps_socket_file table: lookup by id, deletion, paged
 * listings of all files, of those the current user received, and of those received but not yet
 * downloaded, marking a file downloaded, and fetching a file's bytes as Base64. Lookups and
 * listings go through the shared provider helpers, and the push provider writes new rows into the
 * same table.
 */
package com.lc.ibps.socket.provider;

import java.io.*;
import java.net.URL;
import java.util.Base64;

import org.springframework.stereotype.Service;
import org.springframework.util.FileCopyUtils;

import com.lc.ibps.cloud.entity.*;
import com.lc.ibps.cloud.provider.GenericProvider;
import com.lc.ibps.socket.api.ISocketFileService;
import com.lc.ibps.socket.model.entity.SocketFileVo;
import com.lc.ibps.socket.model.persistence.entity.SocketFilePo;

@Service
public class SocketFileProvider extends GenericProvider implements ISocketFileService {

	static final String TABLE = "ibps_socket_file";

	@Override
	public APIResult<SocketFilePo> get(String id) {
		return new APIResult<>(get(SocketFilePo.class, TABLE, id));
	}

	@Override
	public APIResult<Void> remove(String[] ids) {
		remove(TABLE, ids);
		return new APIResult<>();
	}

	@Override
	public APIResult<APIPageList<SocketFilePo>> query(APIRequest curQuery) {
		return new APIResult<>(query(SocketFilePo.class, curQuery, TABLE));
	}

	@Override
	public APIResult<APIPageList<SocketFilePo>> queryMyReceive(APIRequest curQuery) {
		return new APIResult<>(query(SocketFilePo.class, curQuery, TABLE + " where to_user_id = ?", getCurrentUserId()));
	}

	@Override
	public APIResult<APIPageList<SocketFileVo>> queryMyUnreadReceive(APIRequest curQuery) {
		// Unread here means download_time is null; markDownloaded fills it from the database
		// clock, which drops the file from this listing.
		return new APIResult<>(query(SocketFileVo.class, curQuery, TABLE + " where to_user_id = ? and download_time is null", getCurrentUserId()));
	}

	@Override
	public APIResult<Void> markDownloaded(String fileId) {
		jdbcTemplate.update("update " + TABLE + " set download_time = current_timestamp where id = ?", fileId);
		return new APIResult<>();
	}

	@Override
	public APIResult<String> download(String link) {
		try {
			// The link is first looked up in the table, so only a stored link is opened; no
			// matching row makes queryForObject throw, and distinct folds several rows sharing one
			// link into a single value. Read failures are rethrown as UncheckedIOException.
			return new APIResult<>(Base64.getEncoder().encodeToString(FileCopyUtils.copyToByteArray(new URL(jdbcTemplate.queryForObject("select distinct link from " + TABLE + " where link = ?", String.class, link)).openStream())));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
