/*
 * Sends the app's requests to the site through the session's HttpClient and returns the body as
 * text or bytes. Each public call either runs buildRequest or builds a multipart post, resolves
 * the path with buildUrl, and then hands the request to execute, which turns any status but 200
 * into HttpStatusCodeException. No state is held here: the base URL is read from AppConfig on each
 * call.
 */
package ru.cydatra.android.model.network;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import ru.cydatra.android.config.AppConfig;
import ru.cydatra.android.model.SessionData;

/**
 * The legacy client: every call goes over the DefaultHttpClient of the session, so the cookies of
 * the sign-in are sent with it. A path is joined to the base that getBaseUrl gives; a path that
 * already starts with "http" is taken as a whole URL.
 */
public class CydatraClient2 {

	private static final String CHARSET = "UTF-8";

	/**
	 * Base of every path: the site host of UrlList (the test host when AppConfig.useTestServer),
	 * unless AppConfig.serverUrl names another server. Built on each call so that a changed
	 * setting takes effect at once.
	 */
	private static String getBaseUrl() {
		return AppConfig.serverUrl("https://" + (AppConfig.useTestServer ? UrlList.CYDATRA_TEST_HOST : UrlList.CYDATRA_BASE_HOST));
	}

	private static String buildUrl(String path) {
		return path.startsWith("http") ? path : getBaseUrl() + path;
	}

	/**
	 * A null varargs array gives an empty list. Order is kept, so form fields and query pairs go
	 * out in the order given.
	 */
	private static List<NameValuePair> toNameValuePairs(KeyValuePair... params) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		if (params != null) {
			for (KeyValuePair param : params) {
				pairs.add(new BasicNameValuePair(param.getKey(), param.getValue()));
			}
		}
		return pairs;
	}

	private static HttpUriRequest buildRequest(String path, HttpMethod method, KeyValuePair... params) throws IOException {
		List<NameValuePair> pairs = toNameValuePairs(params);
		String url = buildUrl(path);
		// For Post the pairs become a UTF-8 form body, and the URL is used exactly as built.
		if (method == HttpMethod.Post) {
			HttpPost post = new HttpPost(url);
			post.setEntity(new UrlEncodedFormEntity(pairs, CHARSET));
			return post;
		}
		if (!pairs.isEmpty()) {
			// Appends with "&" when the path already holds a query, so "/list?p=1" with the pair
			// s=2 gives "/list?p=1&s=2". Names and values are form-encoded.
			url += (url.contains("?") ? "&" : "?") + URLEncodedUtils.format(pairs, CHARSET);
		}
		return new HttpGet(url);
	}

	/**
	 * Sends the request and hands back the body; any status but 200 throws
	 * HttpStatusCodeException after the body has been consumed.
	 */
	private static HttpEntity execute(SessionData session, HttpUriRequest request) throws IOException {
		HttpResponse response = session.getHttpClient().execute(request);
		int statusCode = response.getStatusLine().getStatusCode();
		if (statusCode != 200) {
			// Consuming the body before throwing lets the connection go back to the client for the
			// next request.
			EntityUtils.consume(response.getEntity());
			throw new HttpStatusCodeException(statusCode);
		}
		return response.getEntity();
	}

	/**
	 * The body of the reply as text, in the charset the server names, else UTF-8; an empty reply
	 * gives "".
	 */
	public static String executeRequest(SessionData session, String path, HttpMethod method, KeyValuePair... params) throws IOException {
		HttpEntity entity = execute(session, buildRequest(path, method, params));
		return entity == null ? "" : EntityUtils.toString(entity, CHARSET);
	}

	/**
	 * The body of the reply as raw bytes, for files such as a saved line-up.
	 */
	public static byte[] executeRequestByteArray(SessionData session, String path, HttpMethod method, KeyValuePair... params) throws IOException {
		HttpEntity entity = execute(session, buildRequest(path, method, params));
		// A reply with no entity gives an empty array, not null.
		return entity == null ? new byte[0] : EntityUtils.toByteArray(entity);
	}

	/**
	 * Posts the file as a multipart form under fileField, with the pairs as text fields before it.
	 */
	public static String executeFileUploadRequest(SessionData session, String path, String fileField, File file, KeyValuePair... params) throws IOException {
		// The boundary must not appear inside any part; the current time makes it differ from one
		// call to the next.
		String boundary = "----CydatraBoundary" + System.currentTimeMillis();
		// The whole body, file included, is built in memory before sending, so memory use grows
		// with the file size.
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (NameValuePair pair : toNameValuePairs(params)) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pair.getName() + "\"\r\n\r\n"
					+ pair.getValue() + "\r\n").getBytes(CHARSET));
		}
		body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileField + "\"; filename=\"" + file.getName()
				+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(CHARSET));
		// The file is closed in finally, even when a read throws.
		FileInputStream in = new FileInputStream(file);
		try {
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				body.write(buffer, 0, read);
			}
		} finally {
			in.close();
		}
		// The last boundary ends in "--", which closes the multipart body.
		body.write(("\r\n--" + boundary + "--\r\n").getBytes(CHARSET));
		ByteArrayEntity entity = new ByteArrayEntity(body.toByteArray());
		entity.setContentType("multipart/form-data; boundary=" + boundary);
		HttpPost post = new HttpPost(buildUrl(path));
		post.setEntity(entity);
		HttpEntity response = execute(session, post);
		return response == null ? "" : EntityUtils.toString(response, CHARSET);
	}
}
