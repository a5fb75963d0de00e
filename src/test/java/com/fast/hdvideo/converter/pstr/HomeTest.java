/*
 * Robolectric tests of the first screen as the launcher opens it, with and without the storage
 * permission. launch() finds the activity through the package's launch intent, so both tests
 * follow the manifest rather than a fixed class.
 */
package com.fast.hdvideo.converter.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.kms.allvideoconverter.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The app as its launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Builds and sets up the activity that the launch intent names, passing that intent to it.
	 */
	static Activity launch() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class), launcher).setup().get();
	}

	@Test
	public void launcherShowsHomeAndWarnsWithoutStoragePermission() throws Exception {
		// No permission is granted here, so home shows the storage warning dialog.
		Activity home = launch();

		assertTrue(home.getApplication() instanceof FastVideoConverterApp);
		assertEquals(View.VISIBLE, home.findViewById(R.id.start_convert).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.my_video).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
		// Home logs one analytics event when it starts.
		assertEquals(1, ShadowLog.getLogsForTag("Analytics").size());
		assertEquals(home.getString(R.string.dialog_title_external_storage_warning), Waits.latestDialogTitle());

		// OK on the warning opens the app's details settings screen.
		Waits.pressOk();
		assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				shadowOf(home).getNextStartedActivity().getAction());
	}

	@Test
	public void withStoragePermissionMakesTheFolderAndBackOpensMoreApps() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Activity home = launch();

		// With the permission there is no dialog, and the app folder exists as a directory.
		assertNull(Waits.latestDialogTitle());
		assertTrue(new File(Environment.getExternalStorageDirectory(), home.getString(R.string.folder_name)).isDirectory());

		// Back opens MoreApps and finishes home.
		home.onBackPressed();
		assertEquals(MoreApps.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.isFinishing());
	}
}
