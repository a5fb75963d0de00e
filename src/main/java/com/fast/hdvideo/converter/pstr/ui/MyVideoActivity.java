/*
 * Shows the files in the app's folder on external storage as a grid. onCreate sets the layout,
 * loads an ad, binds the views and installs the toolbar. onResume calls refreshVideoList, which
 * reloads videoPaths and attaches a new VideoListAdapter, so the grid matches the folder each time
 * the activity returns.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.fast.hdvideo.converter.pstr.a.VideoListAdapter;
import com.fast.hdvideo.converter.pstr.b.Dialogs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.kms.allvideoconverter.R;

import java.io.File;
import java.util.ArrayList;

public class MyVideoActivity extends AppCompatActivity {
    VideoListAdapter adapter;
    private Toolbar toolbar;

    RecyclerView videosRecycler;

    private ArrayList<String> videoPaths = new ArrayList<>();

    /**
     * The recycler is looked up through the given activity and the toolbar through this one;
     * onCreate passes itself, so both come from the same layout. This must run before
     * setSupportActionBar, which uses the toolbar field.
     */
    private void bindViews(Activity activity) {

        videosRecycler = (RecyclerView) activity.findViewById(R.id.my_videos_recycler);
        toolbar = (Toolbar) findViewById(R.id.toolbar);


    }

    private void loadVideoFiles() {

        videoPaths.clear();
        try {
            String convertedVideosDirPath =
                    Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.folder_name);

            File convertedVideosDir = new File(convertedVideosDirPath);
            File[] files = convertedVideosDir.listFiles();

            // A missing or empty folder both end in the no-file dialog
            if(files.length == 0){
                throw new NullPointerException();
            }
            // Only the top level is read and subdirectories are skipped, so a folder holding only
            // subfolders leaves the list empty without any dialog.
            for (int i = 0; i < files.length; i++) {
                if (!files[i].isDirectory()) {
                    videoPaths.add(files[i].getAbsolutePath());
                }
            }
        } catch (NullPointerException ex) {
            Dialogs.showNoFileDialog(this);
        }
    }

    public void refreshVideoList(){
        loadVideoFiles();
        videosRecycler.setHasFixedSize(true);
        videosRecycler.setLayoutManager(new GridLayoutManager(this,
                getResources().getInteger(R.integer.grid_column_count)));

        // Each refresh builds a new adapter around the same list, which loadVideoFiles has just
        // cleared and refilled.
        adapter = new VideoListAdapter(videoPaths);
        videosRecycler.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_video);

        NativeExpressAdView adView = (NativeExpressAdView)findViewById(R.id.adView);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        adView.loadAd(request);

        bindViews(MyVideoActivity.this);
        setSupportActionBar(toolbar);

    }

    @Override
    public void onResume(){
        super.onResume();
        refreshVideoList();
    }
}
