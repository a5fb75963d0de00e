package com.fast.hdvideo.converter.pstr;

import java.util.ArrayList;

/**
 * State kept for the whole run of the app.
 */
public class AppCache {

	/** True until the first interstitial is loaded. */
	public static boolean adPending = true;

	/** True until the more-apps list is fetched with a network. */
	public static boolean refreshNeeded = true;

	/** The fetched more-apps list; null until fetched. */
	public static ArrayList<MoreAppItem> cachedItems = null;
}
