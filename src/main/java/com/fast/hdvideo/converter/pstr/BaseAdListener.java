package com.fast.hdvideo.converter.pstr;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Base of the app's ad listeners.
 */
public class BaseAdListener extends AdListener {

	protected final Context context;

	public BaseAdListener(Context context) {
		this.context = context;
	}
}
