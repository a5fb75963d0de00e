package com.fast.hdvideo.converter.pstr.b;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

/**
 * Helpers for picked files and the network.
 */
public class FilePathUtils {

	/** The file path of a file:// Uri, or of the row that a content:// Uri names. */
	public static String getPath(Context context, Uri uri) {
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			try (Cursor cursor = context.getContentResolver().query(uri,
					new String[] { "_data" }, null, null, null)) {
				if (cursor != null && cursor.moveToFirst()) {
					// getColumnIndexOrThrow throws when the provider's cursor has no _data column.
					return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
				}
			}
			// Null when the query gives no cursor or no row.
			return null;
		}
		return uri.getPath();
	}

	/** The text after the last dot: "/x/clip.avi" gives "avi". */
	public static String getExtension(String path) {
		// With no dot, lastIndexOf gives -1 and the whole path comes back: "/x/in" gives "/x/in";
		// "/a.b/c" gives "b/c".
		return path.substring(path.lastIndexOf('.') + 1);
	}

	/** True when there is an active network that is available and connected. */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isAvailable() && info.isConnected();
	}
}
