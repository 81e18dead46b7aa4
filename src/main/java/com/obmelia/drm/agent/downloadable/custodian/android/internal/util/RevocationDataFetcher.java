/*
 * Downloads revocation data with a GET request and returns the whole body. When a redirect reaches
 * the code, it calls itself on the Location header.
 */
package com.obmelia.drm.agent.downloadable.custodian.android.internal.util;

import com.obmelia.drm.agent.downloadable.custodian.android.CustodianError;
import com.obmelia.drm.agent.downloadable.custodian.android.exceptions.CustodianException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class RevocationDataFetcher {

	/**
	 * Every failure, including the unhandled-status CustodianException thrown inside, is caught at
	 * the end and rethrown as a new CustodianException with IO_ERROR and the original as cause.
	 */
	public static byte[] fetchRevocationData(String url) {
		final long start = System.currentTimeMillis();
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.setDoOutput(false);
			conn.setInstanceFollowRedirects(true);
			conn.connect();
			new StringBuilder().append("Connected in ").append(System.currentTimeMillis() - start).append(" ms");
			try {
				byte[] revocationData;
				int responseCode = conn.getResponseCode();
				new StringBuilder().append("Got response ").append(responseCode).append(" from remote server in ").append(System.currentTimeMillis() - start).append(" ms");
				// 200 and 204 return the body, which is empty for 204. A 302 or 303 that the
				// connection didn't follow itself is fetched again from Location. Any other status
				// fails.
				switch (responseCode) {
					case HttpURLConnection.HTTP_OK:
					case HttpURLConnection.HTTP_NO_CONTENT:
						final ByteArrayOutputStream baos = new ByteArrayOutputStream();
						final InputStream is = conn.getInputStream();
						try {
							// Reads 16 KB chunks until end of stream; the body is bounded only by
							// memory.
							byte[] buffer = new byte[16 * 1024];
							int read = is.read(buffer, 0, buffer.length);
							while (read != -1) {
								baos.write(buffer, 0, read);
								read = is.read(buffer, 0, buffer.length);
							}

							baos.flush();

						} finally {
							is.close();
						}
						baos.close();
						revocationData = baos.toByteArray();
						new StringBuilder().append("Retrieved revocation data: ").append(revocationData.length).append(" bytes");
						break;
					case HttpURLConnection.HTTP_MOVED_TEMP:
					case HttpURLConnection.HTTP_SEE_OTHER:
						// Follow redirection
						revocationData = fetchRevocationData(conn.getHeaderField("Location"));
						break;
					default:
						throw new CustodianException("Unhandled response code: " + responseCode, CustodianError.IO_ERROR);
				}
				return revocationData;
			} finally {
				// Runs after the body is read or the redirected fetch returns, and also when an
				// exception leaves the block.
				conn.disconnect();
			}
		} catch (Exception e) {
			throw new CustodianException("Error while handling secure time update: " + e.getMessage(), CustodianError.IO_ERROR, e);
		}
	}
}
