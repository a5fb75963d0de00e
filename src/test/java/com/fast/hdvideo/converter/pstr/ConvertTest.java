/*
 * Robolectric tests that drive the conversion flow: home's pick button, the picker result, the
 * two-step stepper and the convert step's dialogs. Each test starts from the launcher activity
 * with the storage permission granted. pick turns home's result into a built TabClassicSample,
 * started the way home starts it. The input clip is made with an ffmpeg binary on the host.
 * Conversion results arrive asynchronously, so they are awaited with Waits.until, and outputs are
 * looked for in the app folder that output() names.
 */
package com.fast.hdvideo.converter.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fast.hdvideo.converter.pstr.ui.MainActivity;
import com.fast.hdvideo.converter.pstr.ui.TabClassicSample;
import com.kms.allvideoconverter.R;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Picking a video, choosing the format, converting, and the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class ConvertTest {

	/**
	 * Holds the generated input clip, and JUnit deletes it after each test.
	 */
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private Activity home;

	/** Stands in for the picker's provider: each row's _data is a path under /picked. */
	public static class Picker extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { "_data" });
			cursor.addRow(new Object[] { "/picked/" + uri.getLastPathSegment() });
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void startHome() throws Exception {
		// The flag is static and outlives any one activity, so it is reset to start each test
		// before the first interstitial load.
		AppCache.adPending = true;
		// With the permission, SessionHelper.check makes the app folder instead of showing the
		// storage warning, so no warning dialog becomes the latest dialog.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		home = HomeTest.launch();
	}

	/** Picks the Uri on home and starts the stepper that home opens. */
	private Activity pick(Uri uri) {
		home.findViewById(R.id.start_convert).performClick();
		// Home asks for a result, and answering with the Uri as data makes home store its path and
		// start the stepper, whose intent is then built into a real activity.
		IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
		shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
		return Robolectric.buildActivity(TabClassicSample.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Makes a short AVI video with ffmpeg, picks it, chooses the format and goes to the convert step. */
	private Activity convertStep(int format) throws Exception {
		File video = new File(temp.getRoot(), "in.avi");
		// lavfi's testsrc generates a one-second 64x48 clip at 5 frames per second, encoded as
		// mpeg4 into the AVI container that the file name picks; waitFor blocks until the process
		// ends.
		new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=1:size=64x48:rate=5",
				"-c:v", "mpeg4", video.getPath()).inheritIO().start().waitFor();
		Activity stepper = pick(Uri.fromFile(video));
		stepper.findViewById(format).performClick();
		stepper.findViewById(R.id.step_next).performClick();
		return stepper;
	}

	private static File output(String name) {
		// This is the folder that SessionHelper.check creates, so outputs are looked for where
		// conversions write.
		return new File(new File(Environment.getExternalStorageDirectory(),
				RuntimeEnvironment.getApplication().getString(R.string.folder_name)), name);
	}

	/** Runs the convert step's action, names the output and presses OK. */
	private static void convertTo(Activity stepper, String name) {
		// Next on the convert step runs its action, which opens the file name dialog that the
		// following line fills.
		stepper.findViewById(R.id.step_next).performClick();
		((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.fileName)).setText(name);
		Waits.pressOk();
	}

	@Test
	public void pickAsksForAVideoAndStoresItsPath() {
		home.findViewById(R.id.start_convert).performClick();
		IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
		// Home asks for any video through ACTION_GET_CONTENT, with request code 4.
		assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
		assertEquals("video/*", request.intent.getType());
		assertEquals(4, request.requestCode);

		// Idling the main looper lets the interstitial load, which clears adPending and logs once
		// under the Interstitial tag.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(AppCache.adPending);
		assertEquals(1, ShadowLog.getLogsForTag("Interstitial").size());

		shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///movies/clip.avi")));
		assertEquals(TabClassicSample.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertEquals("/movies/clip.avi", FastVideoConverterApp.getVideoPath());

		// Registers Picker under the picker authority, so the content Uri below resolves through
		// its query.
		Robolectric.setupContentProvider(Picker.class, "picker");
		Activity stepper = pick(Uri.parse("content://picker/media/clip.mp4"));
		assertEquals("/picked/clip.mp4", FastVideoConverterApp.getVideoPath());
		// The format step shows the source extension without its dot.
		assertEquals("mp4", text(stepper, R.id.source_ext));
	}

	@Test
	public void formatStepRefusesTheSourceFormatAndKeepsTheChoice() {
		FastVideoConverterApp.setVideoPath("/movies/clip.3gp");
		ActivityController<TabClassicSample> controller = Robolectric.buildActivity(TabClassicSample.class);
		Activity stepper = controller.setup().get();
		assertEquals("Extension", text(stepper, R.id.step_title));

		// With nothing chosen yet, next is refused with a toast and the step stays.
		stepper.findViewById(R.id.step_next).performClick();
		assertEquals(stepper.getString(R.string.select_extension_warning), ShadowToast.getTextOfLatestToast());

		// 3gp matches the source clip's extension, so the choice is refused and no destination is
		// shown.
		stepper.findViewById(R.id.tgp).performClick();
		assertEquals(stepper.getString(R.string.video_already_in_format_warning), ShadowToast.getTextOfLatestToast());
		assertEquals("", text(stepper, R.id.destination_ext));

		stepper.findViewById(R.id.mkv).performClick();
		// The chosen extension is stored app-wide with its leading dot.
		assertEquals(".mkv", FastVideoConverterApp.getOutputExtension());

		// After recreation the format step still shows its choice, here without the dot.
		stepper = controller.recreate().get();
		assertEquals("mkv", text(stepper, R.id.destination_ext));
		stepper.findViewById(R.id.step_next).performClick();
		assertEquals("File name", text(stepper, R.id.step_title));
	}

	@Test
	public void convertsIntoTheAppFolderUnderANewName() throws Exception {
		Activity stepper = convertStep(R.id.mkv);

		// A name made of a single space is refused with a warning dialog, and that dialog's OK
		// reopens the name dialog.
		convertTo(stepper, " ");
		assertEquals(stepper.getString(R.string.dialog_title_file_name_warning), Waits.latestDialogTitle());
		Waits.pressOk();
		assertEquals(stepper.getString(R.string.dialog_title_get_file_name), Waits.latestDialogTitle());

		convertTo(stepper, "clip");
		String success = stepper.getString(R.string.dialog_title_convert_success);
		// Waits.until polls up to 600 times at 50 ms, 30 seconds in all, for the success dialog.
		Waits.until(() -> success.equals(Waits.latestDialogTitle()));
		// The output is the typed name plus the chosen extension, inside the app folder.
		assertTrue(output("clip.mkv").length() > 0);
		Waits.pressOk();
		assertEquals(MainActivity.class.getName(), shadowOf(stepper).getNextStartedActivity().getComponent().getClassName());

		// A name that is already taken brings the file-exists dialog at once, with no wait.
		convertTo(stepper, "clip");
		assertEquals(stepper.getString(R.string.dialog_title_file_exist), Waits.latestDialogTitle());
	}

	@Test
	public void failedConversionNamesBothFormatsAndRemovesItsOutput() throws Exception {
		Activity stepper = convertStep(R.id.flv);

		convertTo(stepper, "clip");
		String failed = stepper.getString(R.string.dialog_title_convert_failed);
		Waits.until(() -> failed.equals(Waits.latestDialogTitle()));
		// The failure message names the source and output extensions, each with its dot.
		assertEquals(stepper.getString(R.string.dialog_desc_convert_failed, ".avi", ".flv"),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The output file stays on disk while the failure dialog shows; pressing OK removes it and
		// returns to MainActivity.
		assertTrue(output("clip.flv").exists());

		Waits.pressOk();
		assertFalse(output("clip.flv").exists());
		assertEquals(MainActivity.class.getName(), shadowOf(stepper).getNextStartedActivity().getComponent().getClassName());

		// A source path with no dot gives an empty source extension in the message, while the
		// output extension stays .flv.
		File dotless = new File(temp.getRoot(), "in");
		assertTrue(new File(temp.getRoot(), "in.avi").renameTo(dotless));
		FastVideoConverterApp.setVideoPath(dotless.getPath());
		convertTo(stepper, "clip");
		Waits.until(() -> failed.equals(Waits.latestDialogTitle()));
		assertEquals(stepper.getString(R.string.dialog_desc_convert_failed, "", ".flv"),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
