/*
 * Home screen that tracks an analytics event, loads a native ad and offers two buttons. One button
 * opens the system content picker for videos; the other opens MyVideoActivity. A picked item is
 * resolved to a file path, stored app-wide through setVideoPath, and TabClassicSample is launched.
 * The extension step later reads that stored path. Pressing back leads to MoreApps.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.fast.hdvideo.converter.pstr.AnalyticsHelper;
import com.fast.hdvideo.converter.pstr.AppCache;
import com.fast.hdvideo.converter.pstr.FastVideoConverterApp;
import com.fast.hdvideo.converter.pstr.InterstitialAds;
import com.fast.hdvideo.converter.pstr.MoreApps;
import com.fast.hdvideo.converter.pstr.b.FilePathUtils;
import com.fast.hdvideo.converter.pstr.b.SessionHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.kms.allvideoconverter.R;

import java.io.File;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView startConvertButton;
    private ImageView myVideoButton;
    private Toolbar toolbar;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is tested. A cancelled pick leaves the stored path unchanged and
        // opens nothing.
        if (resultCode == RESULT_OK) {

            // The content URI is turned into a filesystem path and stored before the converter
            // screen starts, so the path is already set when that screen's steps read it.
            Uri uri = data.getData();
            File file = new File(FilePathUtils.getPath(this, uri));

            String path = file.getAbsolutePath();
            FastVideoConverterApp.setVideoPath(path);

            Intent intent = new Intent(this, TabClassicSample.class);
            startActivity(intent);

        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then MoreApps is started and this activity finished.
        super.onBackPressed();
        startActivity(new Intent(this, MoreApps.class));
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.start_convert:

                // Consumes the shared ad flag before opening the picker. The interstitial load
                // therefore happens at most once each time the flag is set, whether here or in the
                // extension step.
                if (AppCache.adPending) {
                    AppCache.adPending = false;
                    InterstitialAds.loadInterstitial(getApplicationContext());
                }
                Intent intent = new Intent();
                intent.setType("video/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, 4);

                break;

            case R.id.my_video:

                startActivity(new Intent(this, MyVideoActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AnalyticsHelper.track(MainActivity.this, "demoAVC", "ALL Video Converter (Demo)");

        NativeExpressAdView adView = (NativeExpressAdView)findViewById(R.id.adView);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        adView.loadAd(request);

        startConvertButton = (ImageView) findViewById(R.id.start_convert);
        myVideoButton = (ImageView) findViewById(R.id.my_video);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        startConvertButton.setOnClickListener(this);
        myVideoButton.setOnClickListener(this);

        setSupportActionBar(toolbar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SessionHelper.check(this);
    }
}
