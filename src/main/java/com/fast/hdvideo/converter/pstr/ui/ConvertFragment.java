/*
 * Stepper step that runs an ffmpeg command and reports the outcome in dialogs. The ffmpeg instance
 * is injected when the view is created, and its binary is loaded on each resume. A failed or
 * unsupported load shows the unsupported dialog. The step action opens a file-name dialog that is
 * given this fragment. runCommand executes an argument array asynchronously, showing a
 * non-cancellable progress dialog from start to finish, then a success or failure dialog. A
 * command issued while another is running is dropped.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fast.hdvideo.converter.materialstepper.StepFragment;
import com.fast.hdvideo.converter.pstr.FastVideoConverterApp;
import com.fast.hdvideo.converter.pstr.b.Dialogs;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.kms.allvideoconverter.R;

import javax.inject.Inject;

public class ConvertFragment extends StepFragment {


    ProgressDialog progressDialog;
    /**
     * Null until onCreateView injects it through the application's component. onResume runs after
     * onCreateView in the fragment lifecycle, so loadFfmpeg finds it set.
     */
    @Inject
    FFmpeg ffmpeg;

    /**
     * An asynchronous load failure and a device the library rejects up front both lead to the same
     * unsupported dialog. A successful load shows nothing.
     */
    private void loadFfmpeg() {
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    Dialogs.showUnsupportedDialog(getActivity());
                }
            });
        } catch (FFmpegNotSupportedException exception) {
            Dialogs.showUnsupportedDialog(getActivity());
        }
    }

    @Override
    public String getTitle() {
        return "File name";
    }

    @Override
    public boolean isSkippable() {
        return false;
    }

    @Override
    public void onStepAction() {
        // The dialog receives this fragment itself as its second argument.
        Dialogs.showFileNameDialog(getActivity(), ConvertFragment.this);
    }

    @Override
    public boolean isStepComplete() {
        // Always true, so the step reports itself complete whatever the user has done.
        return true;
    }

    @Override
    public String getErrorMessage() {
        return "<b>You must click!</b> <small>this is the condition!</small>";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Injection happens here rather than in onCreate, so ffmpeg is only usable once the view
        // has been created.
        View view = inflater.inflate(R.layout.fragment_convert, container, false);
        ((FastVideoConverterApp) getActivity().getApplication()).getComponent().inject(ConvertFragment.this);

        return view;
    }


    @Override
    public String getSkipLabel() {
        return "You can skip";
    }

    /**
     * The array holds the ffmpeg arguments with the output file last: for {"-i", "in.mp4",
     * "out.mkv"} a failure dialog names out.mkv. An empty array would fail at that lookup.
     */
    public void runCommand(final String[] command) {

        try {
            ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {
                @Override
                public void onFailure(String message) {
                    // The last argument of the command is the output file
                    String outputFileName = command[command.length - 1];
                    Dialogs.showConvertFailedDialog(getActivity(), outputFileName);
                }

                @Override
                public void onSuccess(String message) {
                    Dialogs.showConvertSuccessDialog(getActivity());
                }

                @Override
                public void onProgress(String message) {

                }

                @Override
                public void onFinish() {
                    progressDialog.dismiss();
                }

                @Override
                public void onStart() {
                    // The dialog is created here and dismissed in onFinish() through the same field. It
                    // cannot be cancelled, so the user waits until it is dismissed.
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage(getActivity().getResources().getText(R.string.converting));
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            // The command is skipped silently
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // ffmpeg is loaded on each resume, after the superclass call.
        loadFfmpeg();
    }
}
