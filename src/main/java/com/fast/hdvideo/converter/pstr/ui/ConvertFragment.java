package com.fast.hdvideo.converter.pstr.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fast.hdvideo.converter.materialstepper.StepFragment;
import com.fast.hdvideo.converter.pstr.FastVideoConverterApp;
import com.fast.hdvideo.converter.pstr.b.Dialogs;
import com.github.hiteshsondhi88.libffmpeg.d;
import com.github.hiteshsondhi88.libffmpeg.e;
import com.github.hiteshsondhi88.libffmpeg.k;
import com.kms.allvideoconverter.R;

import javax.inject.Inject;

/**
 * Last step: asks for an output file name, then runs an ffmpeg command behind a progress dialog.
 */
public class ConvertFragment extends StepFragment {


    ProgressDialog progressDialog;
    @Inject
    e ffmpeg;

    /**
     * Both the callback and the caught exception shown here end in the unsupported dialog. No
     * other outcome is handled.
     */
    private void loadFfmpeg() {
        try {
            ffmpeg.a(new k() {
                @Override
                public void a() {
                    Dialogs.showUnsupportedDialog(getActivity());
                }
            });
        } catch (com.github.hiteshsondhi88.libffmpeg.a.b_2 exception) {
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
        // Passes this fragment to the file-name dialog. The step always reports complete, and
        // nothing is checked here.
        Dialogs.showFileNameDialog(getActivity(), ConvertFragment.this);
    }

    @Override
    public boolean isStepComplete() {
        return true;
    }

    @Override
    public String getErrorMessage() {
        return "<b>You must click!</b> <small>this is the condition!</small>";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_convert, container, false);
        ((FastVideoConverterApp) getActivity().getApplication()).getComponent().inject(ConvertFragment.this);

        return view;
    }


    @Override
    public String getSkipLabel() {
        return "You can skip";
    }

    /**
     * The last element of command must be the output file, because the failure dialog is given
     * that name. An empty array would throw when the failure callback runs.
     */
    public void runCommand(final String[] command) {

        try {
            ffmpeg.a(command, new d() {
                @Override
                public void a(String s) {
                    // The last argument of the command is the output file
                    String outputFileName = command[command.length - 1];
                    Dialogs.showConvertFailedDialog(getActivity(), outputFileName);
                }

                @Override
                public void b(String s) {
                    Dialogs.showConvertSuccessDialog(getActivity());
                }

                @Override
                public void c(String s) {

                }

                @Override
                public void b() {
                    progressDialog.dismiss();
                }

                @Override
                public void b_() {
                    // The dialog is created here and dismissed in b() through the same field. It
                    // cannot be cancelled, so the user waits until it is dismissed.
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage(getActivity().getResources().getText(R.string.converting));
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            });
        } catch (com.github.hiteshsondhi88.libffmpeg.a.a_2 e) {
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
