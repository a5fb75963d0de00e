package com.b.a.a;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Stand-in for the HTTP client's request parameters: toString() gives them URL-encoded as a query.
 */
public class o {

	private final StringBuilder query = new StringBuilder();

	public void a(String key, String value) {
		try {
			query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8"))
					.append('=').append(URLEncoder.encode(value, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String toString() {
		return query.toString();
	}
}
