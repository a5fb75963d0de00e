/*
 * Full-screen activity that shows a three-column grid of linked logos and two image buttons. The
 * items come from a JSON response whose "frontlink" array entries give "logo" and "link_path".
 * They are kept in the static AppCache.cachedItems so later launches can reuse them without a
 * request. onCreate wires the buttons, then picks between fetching and reusing the cache using
 * AppCache.refreshNeeded and connectivity, and populateRecycler rebuilds the adapter from the
 * cache each time. The "no" button opens MainActivity and closes this screen, while "yes" only
 * closes it.
 */
package com.fast.hdvideo.converter.pstr;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.fast.hdvideo.converter.pstr.ui.MainActivity;
import com.kms.allvideoconverter.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreApps extends Activity implements OnClickListener {

	ImageView noButton;
	ImageView yesButton;
	private RecyclerView recyclerView;
	private MoreAppsAdapter adapter;
	ArrayList<MoreAppItem> apps;

	/**
	 * Fetches only when there is no cache and a network is connected. With a cache it just fills
	 * the grid, and with neither it does nothing, so the grid stays empty.
	 */
	private void loadMoreApps() {

		if (AppCache.cachedItems == null && isNetworkAvailable() == true) {

			AsyncHttpClient client = new AsyncHttpClient();
			RequestParams params = new RequestParams();
			params.put("categoryName", "kms");
			client.get(
					"http://moreapps.example/More%20Apps/json.php",
					params, new TextHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								String responseBody) {
							try {
								JSONObject jObjMain = new JSONObject(
										responseBody);
								JSONArray jArrayItem = jObjMain
										.getJSONArray("frontlink");

								// The cache is assigned before the loop, so an entry without
								// "logo" or "link_path" ends parsing with the items read so far
								// kept in AppCache, and the grid is not filled.
								AppCache.cachedItems = new ArrayList<MoreAppItem>();

								for (int i = 0; i < jArrayItem.length(); i++) {

									JSONObject jobjecti = jArrayItem
											.getJSONObject(i);
									MoreAppItem ai = new MoreAppItem();
									ai.setLogo(jobjecti.getString("logo"));
									ai.setLink(jobjecti.getString("link_path"));
									AppCache.cachedItems.add(ai);

								}
								populateRecycler();
							} catch (Exception e) {

							}
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								String responseBody, Throwable error) {

						}

					});
		} else if (AppCache.cachedItems != null) {

			populateRecycler();
		}

	}

	/**
	 * Copies every cached item, in order, into a fresh list for the adapter. AppCache.cachedItems
	 * must be non-null, and each caller checks or sets it first.
	 */
	private void populateRecycler() {
		apps = new ArrayList<MoreAppItem>();
		for (int i = 0; i < AppCache.cachedItems.size(); i++) {
			if (i < AppCache.cachedItems.size())
				apps.add(AppCache.cachedItems.get(i));
		}

		recyclerView = (RecyclerView) findViewById(R.id.recycler_more);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

		adapter = new MoreAppsAdapter(apps, this);
		recyclerView.setAdapter(adapter);
	}

	/**
	 * True only when there is an active network that reports both available and connected; with no
	 * active network it is false.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) this
				.getSystemService(getApplicationContext().CONNECTIVITY_SERVICE);
		return connectivityManager.getActiveNetworkInfo() != null
				&& connectivityManager.getActiveNetworkInfo().isAvailable()
				&& connectivityManager.getActiveNetworkInfo().isConnected();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_no) {
			Intent s = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(s);
			finish();
		}
		if (v.getId() == R.id.iv_yes) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.moreapps);
		noButton = (ImageView) findViewById(R.id.iv_no);
		yesButton = (ImageView) findViewById(R.id.iv_yes);
		noButton.setOnClickListener(this);
		yesButton.setOnClickListener(this);

		// A pending refresh is cleared only when online, so it stays pending for a later launch if
		// the device is offline now; offline, nothing is shown.
		if (AppCache.refreshNeeded) {
			if (isNetworkAvailable()) {
				AppCache.refreshNeeded = false;
				loadMoreApps();
			}
		} else {
			// With no refresh pending, the outcome is the same online or off: the cached grid is
			// shown if a cache exists, and no request is made.
			if (isNetworkAvailable() == false && AppCache.cachedItems != null) {
				populateRecycler();

			} else {
				if (AppCache.refreshNeeded) {
					try {
						AppCache.refreshNeeded = false;
						loadMoreApps();

					} catch (Exception e) {

					}

				} else {
					try {
						if (AppCache.cachedItems != null) {
							populateRecycler();

						}
					} catch (Exception e) {

					}

				}

			}
		}

	}

}
