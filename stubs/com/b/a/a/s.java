package com.b.a.a;

import a.a.a.a.e_2;

/**
 * Stand-in for the HTTP client's text response handler, called on the main thread.
 */
public abstract class s {

	/** Success (2xx). */
	public abstract void a(int statusCode, e_2[] headers, String responseBody);

	/** Failure: another status, or no answer (status 0). */
	public abstract void a(int statusCode, e_2[] headers, String responseBody, Throwable error);
}
