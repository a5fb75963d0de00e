/*
 * Robolectric tests of the my-videos screen, which lists files from the app folder on external
 * storage and offers play, share and delete on each row. video() writes small files there.
 * button() idles the main looper so the grid lays out its rows before a row's button is clicked.
 * Deletion is checked after its background work lands, and the missing-folder and empty-folder
 * cases end on a dialog that closes the screen.
 */
package com.fast.hdvideo.converter.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fast.hdvideo.converter.pstr.ui.MyVideoActivity;
import com.kms.allvideoconverter.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** My videos: listing, play, delete and share. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

	private File folder;

	@Before
	public void folder() {
		// This is the folder that SessionHelper.check creates from home.
		folder = new File(Environment.getExternalStorageDirectory(),
				RuntimeEnvironment.getApplication().getString(R.string.folder_name));
	}

	private File video(String name) throws Exception {
		folder.mkdirs();
		// Three bytes give each listed file some content on disk.
		return Files.write(new File(folder, name).toPath(), new byte[] { 1, 2, 3 }).toFile();
	}

	/** A button of the grid's first row, once the grid is laid out. */
	private static View button(RecyclerView grid, int id) {
		// RecyclerView here extends GridView and builds a new row on each getView call, so rows
		// exist only after layout runs on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		return grid.getChildAt(0).findViewById(id);
	}

	@Test
	public void listsPlaysSharesAndDeletesAndRescansOnResume() throws Exception {
		File clip = video("clip.mp4");
		ActivityController<MyVideoActivity> controller = Robolectric.buildActivity(MyVideoActivity.class).setup();
		Activity videos = controller.get();
		RecyclerView grid = (RecyclerView) videos.findViewById(R.id.my_videos_recycler);
		assertEquals(1, grid.getAdapter().getCount());
		assertEquals(videos.getResources().getInteger(R.integer.grid_column_count), grid.getNumColumns());

		button(grid, R.id.play).performClick();
		Intent play = shadowOf(videos).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		// Play sends the file's Uri typed as any video, for a player to open.
		assertEquals("video/*", play.getType());
		assertEquals(Uri.fromFile(clip), play.getData());

		button(grid, R.id.share).performClick();
		// Share is wrapped in a chooser, whose EXTRA_INTENT holds the ACTION_SEND intent with the
		// file as EXTRA_STREAM.
		Intent send = shadowOf(videos).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(clip), send.getParcelableExtra(Intent.EXTRA_STREAM));

		video("other.mkv");
		// Pausing and resuming rescans the folder, so the file added after setup appears.
		controller.pause().resume();
		assertEquals(2, grid.getAdapter().getCount());

		// Delete drops the row from the adapter at once, while the file is removed by background
		// work that the test waits for under the deleting dialog.
		button(grid, R.id.delete).performClick();
		assertEquals(1, grid.getAdapter().getCount());
		Waits.until(() -> folder.list().length == 1);
		assertEquals(videos.getString(R.string.deleting),
				shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void shareWithoutANetworkSaysSo() throws Exception {
		video("clip.mp4");
		Activity videos = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
		ConnectivityManager connectivity = (ConnectivityManager) videos.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The network is dropped after setup, so the check happens when share is clicked.
		shadowOf(connectivity).setActiveNetworkInfo(null);

		button((RecyclerView) videos.findViewById(R.id.my_videos_recycler), R.id.share).performClick();
		assertEquals(videos.getString(R.string.dialog_title_no_connection), Waits.latestDialogTitle());
	}

	@Test
	public void missingOrEmptyFolderShowsTheNoFileDialogThatCloses() {
		// With no folder at all, the no-file dialog shows and its OK finishes the screen.
		Activity missing = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
		assertEquals(missing.getString(R.string.dialog_title_no_file), Waits.latestDialogTitle());
		Waits.pressOk();
		assertTrue(missing.isFinishing());

		// mkdirs returning true proves the folder was absent before; an empty folder also ends on
		// a dialog whose OK finishes the screen.
		assertTrue(folder.mkdirs());
		Activity empty = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
		Waits.pressOk();
		assertTrue(empty.isFinishing());
	}
}
