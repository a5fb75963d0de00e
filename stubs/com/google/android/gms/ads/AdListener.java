package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener: a() when an ad loaded, a(int) when it failed.
 */
public abstract class AdListener {

	public void a() {
	}

	public void a(int errorCode) {
	}
}
