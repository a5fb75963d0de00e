/*
 * Robolectric tests of the more-apps screen, which fills its grid either from AppCache or from a
 * fetch over the network. Each test empties the static cache first, so the screen has to fetch
 * unless the test fills the cache itself.
 */
package com.fast.hdvideo.converter.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.fast.hdvideo.converter.pstr.ui.MainActivity;
import com.kms.allvideoconverter.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** More apps, from the server (the stand-in in stubs/, which the tests' hosts file names). */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

	@Before
	public void emptyCache() {
		AppCache.refreshNeeded = true;
		AppCache.cachedItems = null;
	}

	private static RecyclerView grid(MoreApps moreApps) {
		return (RecyclerView) moreApps.findViewById(R.id.recycler_more);
	}

	/** The bitmap Glide shows, also while it fades in over the placeholder; null before. */
	private static Bitmap shown(ImageView view) {
		// While Glide cross-fades, the view holds a TransitionDrawable whose layer 1 is the
		// incoming bitmap over the placeholder.
		Drawable drawable = view.getDrawable();
		if (drawable instanceof TransitionDrawable) {
			drawable = ((TransitionDrawable) drawable).getDrawable(1);
		}
		return drawable instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) drawable).getBitmap() : null;
	}

	@Test
	public void fetchesTheListShowsTheLogosAndOpensALink() throws Exception {
		MoreApps moreApps = Robolectric.buildActivity(MoreApps.class).setup().get();
		// The list arrives from the network off the main thread, so the test polls until both
		// entries have rows.
		Waits.until(() -> grid(moreApps).getChildCount() == 2);
		assertEquals(3, grid(moreApps).getNumColumns());
		// The fetched list is also kept in AppCache.
		assertEquals("player.png", AppCache.cachedItems.get(0).getLogo());

		ImageView logo = (ImageView) grid(moreApps).getChildAt(0);
		// The click waits until the first logo's bitmap is shown.
		Waits.until(() -> shown(logo) != null);
		logo.performClick();
		Intent link = shadowOf(moreApps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		// A click on a logo opens its link with ACTION_VIEW.
		assertEquals("https://play.example/store/apps/details?id=com.kms.player", link.getDataString());

		// The no button goes back to MainActivity and finishes this screen.
		moreApps.findViewById(R.id.iv_no).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(moreApps).getNextStartedActivity().getComponent().getClassName());
		assertTrue(moreApps.isFinishing());
	}

	@Test
	public void offlineShowsOnlyTheCache() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes FilePathUtils.isNetworkAvailable false, so no adapter is set
		// and refreshNeeded stays true.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		MoreApps offline = Robolectric.buildActivity(MoreApps.class).setup().get();
		assertNull(grid(offline).getAdapter());
		assertTrue(AppCache.refreshNeeded);

		// With the cache marked as fetched and holding one empty item, that one entry shows even
		// though the network is still off.
		AppCache.refreshNeeded = false;
		AppCache.cachedItems = new ArrayList<>();
		AppCache.cachedItems.add(new MoreAppItem());
		MoreApps cached = Robolectric.buildActivity(MoreApps.class).setup().get();
		assertEquals(1, grid(cached).getAdapter().getCount());

		// The yes button finishes the screen without starting any activity.
		cached.findViewById(R.id.iv_yes).performClick();
		assertTrue(cached.isFinishing());
		assertNull(shadowOf(cached).getNextStartedActivity());
	}
}
