/*
 * Deletes one file off the UI thread behind a non-cancelable progress dialog. onPreExecute shows
 * the dialog, doInBackground deletes the first path passed to execute if it exists, and
 * onPostExecute dismisses the dialog; the result is always null.
 */
package com.fast.hdvideo.converter.pstr.b;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.kms.allvideoconverter.R;

import java.io.File;

public class DeleteFileTask extends AsyncTask<String, Integer, String> {

	Context context;
	ProgressDialog progressDialog;

	public DeleteFileTask(Context context) {
		this.context = context;
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
		progressDialog = new ProgressDialog(context);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(context.getResources().getString(
				R.string.deleting));
		progressDialog.show();

	}

	@Override
	protected String doInBackground(String... params) {
		return deleteFile(params);
	}

	protected String deleteFile(String... params) {

		// Only params[0] is used: extra paths are ignored, and a call with none throws.
		File file = new File(params[0]);
		if (file.exists()) {
			file.delete();
		}

		return null;
	}

	@Override
	protected void onPostExecute(String result) {

		dismissProgress(result);
	}

	protected void dismissProgress(String result) {
		progressDialog.dismiss();

	}

}
