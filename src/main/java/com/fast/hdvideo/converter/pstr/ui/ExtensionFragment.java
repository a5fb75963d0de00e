/*
 * Stepper step where the user picks the output container for the video whose path
 * FastVideoConverterApp holds. onCreateView shows the source extension and wires six format labels
 * to onClick. onClick routes each label to selectExtension, except 3gp, which it handles inline
 * with the same checks. A valid pick updates the destination label, marks the step complete and
 * stores the extension app-wide with a leading dot. The label and the flag survive recreation
 * through the saved-state bundle.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fast.hdvideo.converter.materialstepper.StepFragment;
import com.fast.hdvideo.converter.pstr.AppCache;
import com.fast.hdvideo.converter.pstr.FastVideoConverterApp;
import com.fast.hdvideo.converter.pstr.InterstitialAds;
import com.fast.hdvideo.converter.pstr.b.FilePathUtils;
import com.kms.allvideoconverter.R;

public class ExtensionFragment extends StepFragment implements View.OnClickListener {

    private TextView sourceExt;
    private TextView destinationExt;
    private TextView mp4Text;
    private TextView tgpText;
    private TextView mkvText;
    private TextView aviText;
    private TextView flvText;
    private TextView movText;
    /**
     * Starts false and becomes true only after a choice that differs from the source extension, or
     * when restored from saved state. isStepComplete returns it directly.
     */
    private boolean extensionSelected = false;

    /**
     * Compares case-insensitively against the trimmed source extension: a source of MP4 with
     * extension mp4 shows the already-in-format toast and changes nothing, keeping any earlier
     * pick. Otherwise mkv sets the label to mkv and the output extension to .mkv, overwriting any
     * earlier pick.
     */
    private void selectExtension(String extension) {
        String sourceExtension = FilePathUtils.getExtension(FastVideoConverterApp.getVideoPath()).trim();
        if (sourceExtension.equalsIgnoreCase(extension)) {
            Toast.makeText(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.video_already_in_format_warning), Toast.LENGTH_SHORT).show();
            return;
        }

        destinationExt.setText(extension);
        extensionSelected = true;
        FastVideoConverterApp.setOutputExtension("." + extension);
    }

    @Override
    public String getTitle() {
        return "Extension";
    }

    @Override
    public boolean isSkippable() {
        return false;
    }

    @Override
    public void onStepAction() {

    }

    @Override
    public boolean isStepComplete() {
        return extensionSelected;
    }

    @Override
    public String getErrorMessage() {
        return getActivity().getResources().getString(R.string.select_extension_warning);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.extension_fragment, container, false);

        // The flag is cleared before loading, so the interstitial is requested on the first view
        // creation after the flag was set, and not again until something sets it again.
        // MainActivity consumes the same flag.
        if (AppCache.adPending) {
            AppCache.adPending = false;
            InterstitialAds.loadInterstitial(getContext());
        }

        sourceExt = (TextView) view.findViewById(R.id.source_ext);
        destinationExt = (TextView) view.findViewById(R.id.destination_ext);

        mp4Text = (TextView) view.findViewById(R.id.mp4);
        tgpText = (TextView) view.findViewById(R.id.tgp);
        mkvText = (TextView) view.findViewById(R.id.mkv);
        aviText = (TextView) view.findViewById(R.id.avi);
        flvText = (TextView) view.findViewById(R.id.flv);
        movText = (TextView) view.findViewById(R.id.mov);

        mp4Text.setOnClickListener(this);
        tgpText.setOnClickListener(this);
        mkvText.setOnClickListener(this);
        aviText.setOnClickListener(this);
        flvText.setOnClickListener(this);
        movText.setOnClickListener(this);

        // Shows the text after the last dot: for /videos/clip.mp4 this is mp4. A path with no dot
        // gives -1 + 1 = 0, so the whole path is shown. This label uses its own split, not
        // FilePathUtils.
        String sourceExtensionName = FastVideoConverterApp.getVideoPath().substring(FastVideoConverterApp.getVideoPath().lastIndexOf(".") + 1);

        sourceExt.setText(sourceExtensionName);

        // Keys must match those written in onSaveInstanceState. Restoring sets only the label and the flag,
        // not the app-wide output extension.
        if (savedInstanceState != null) {
            destinationExt.setText(savedInstanceState.getString("ext"));
            extensionSelected = savedInstanceState.getBoolean("is_ext_selected");
        }
        return view;
    }

    @Override
    public String getSkipLabel() {
        return "You can skip";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("ext", destinationExt.getText().toString());
        outState.putBoolean("is_ext_selected", extensionSelected);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mp4:
                selectExtension("mp4");
                break;

            case R.id.tgp:
                // Same check and updates as selectExtension, written out for 3gp.
                String sourceExtension = FilePathUtils.getExtension(FastVideoConverterApp.getVideoPath()).trim();
                if (sourceExtension.equalsIgnoreCase("3gp")) {
                    Toast.makeText(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.video_already_in_format_warning), Toast.LENGTH_SHORT).show();
                    return;
                }
                destinationExt.setText("3gp");
                extensionSelected = true;
                FastVideoConverterApp.setOutputExtension(".3gp");
                break;

            case R.id.mkv:
                selectExtension("mkv");
                break;

            case R.id.avi:
                selectExtension("avi");
                break;

            case R.id.flv:
                selectExtension("flv");
                break;

            case R.id.mov:
                selectExtension("mov");
                break;
        }
    }
}
