package com.b.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import a.a.a.a.e_2;

/**
 * Stand-in for the async HTTP client: a GET off the main thread, answered on the main thread.
 */
public class a_2 {

	public void a(final String url, final o params, final s handler) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				int status = 0;
				String body = null;
				Throwable error = null;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + params)
							.openConnection();
					status = connection.getResponseCode();
					InputStream in = status < 400 ? connection.getInputStream()
							: connection.getErrorStream();
					body = in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
					connection.disconnect();
				} catch (IOException e) {
					error = e;
				}
				final int code = status;
				final String text = body;
				final Throwable failure = error;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (failure == null && code / 100 == 2) {
							handler.a(code, new e_2[0], text);
						} else {
							handler.a(code, new e_2[0], text, failure);
						}
					}
				});
			}
		}).start();
	}
}
