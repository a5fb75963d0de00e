package com.fast.hdvideo.converter.pstr;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowAlertDialog;

/** Runs the main looper until work from other threads (ffmpeg, HTTP, file tasks) has landed. */
final class Waits {

	static void until(BooleanSupplier condition) throws InterruptedException {
		// At most 600 rounds of 50 ms, about 30 seconds, before failing.
		for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Checked once more after the loop, so a timeout fails with "timed out".
		assertTrue("timed out", condition.getAsBoolean());
	}

	static String latestDialogTitle() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Null when no dialog was shown; a dialog with a null title gives "null".
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getTitle());
	}

	/** Presses the positive button of the latest dialog. */
	static void pressOk() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work that the click posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
