/*
 * Keeps one interstitial ad in a static field; loadInterstitial replaces it with a new one built
 * from the string resource and a fresh request, then attaches a listener.
 */
package com.fast.hdvideo.converter.pstr;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kms.allvideoconverter.R;

public class InterstitialAds {

	static InterstitialAd interstitial;

	public static void loadInterstitial(Context context) {

		interstitial = new InterstitialAd(context);
		interstitial.a(context.getResources().getString(
				R.string.admob_intersitials));
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		interstitial.a(adRequest);
		interstitial.a(new BaseAdListener(context) {
			@Override
			public void a() {
				super.a();
				// Shows the ad only once isLoaded() reports true.
				if (interstitial.isLoaded())
					interstitial.show();
			}

			@Override
			public void a(int i) {
				super.a(i);
			}
		});

	}

}
