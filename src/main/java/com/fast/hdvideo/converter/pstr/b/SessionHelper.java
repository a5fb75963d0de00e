package com.fast.hdvideo.converter.pstr.b;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.kms.allvideoconverter.R;

import java.io.File;

/**
 * Checks, on each return to home, that the app can write its folder on external storage.
 */
public class SessionHelper {

	/**
	 * Without the storage permission shows the storage warning; with it, makes the app folder
	 * that conversions write into when it is missing.
	 */
	public static void check(Activity activity) {
		// Activity.checkSelfPermission needs API 23.
		if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			Dialogs.showStorageWarningDialog(activity);
			return;
		}
		// mkdirs also makes missing parents; its false result for an existing folder is ignored.
		new File(Environment.getExternalStorageDirectory(),
				activity.getString(R.string.folder_name)).mkdirs();
	}
}
