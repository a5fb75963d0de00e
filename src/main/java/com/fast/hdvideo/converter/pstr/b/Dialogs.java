/*
 * Static helpers that each build and show one non-cancelable alert dialog with a single button.
 * Several work together in the file-name flow. showFileNameDialog asks for a name; an empty name
 * leads to showFileNameWarningDialog and an existing target to showFileExistsDialog, and both
 * reopen the prompt until a new path is given and the fragment runs a command on it. The success
 * and failure dialogs then open MainActivity, the failure one first deleting the output file if
 * present.
 */
package com.fast.hdvideo.converter.pstr.b;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.fast.hdvideo.converter.pstr.FastVideoConverterApp;
import com.fast.hdvideo.converter.pstr.InterstitialAds;
import com.fast.hdvideo.converter.pstr.ui.ConvertFragment;
import com.fast.hdvideo.converter.pstr.ui.MainActivity;
import com.kms.allvideoconverter.R;

import java.io.File;

/**
 * Convenience class for showing dialogs in the program
 */

public class Dialogs {

	/**
	 * The button has no listener, so tapping it only closes the dialog.
	 */
	public static void showUnsupportedDialog(final Activity activity) {

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder
				.setTitle(activity.getString(R.string.dialog_title_unsupported))
				.setMessage(activity.getString(R.string.dialog_desc_unsupported))
				.setPositiveButton(activity.getString(R.string.ok), null).setCancelable(false).create().show();

	}

	/**
	 * Also starts loading an interstitial ad with the application context each time the prompt
	 * opens, including when the warning or exists dialogs reopen it.
	 */
	public static void showFileNameDialog(final Activity activity,
			final ConvertFragment fragment) {

		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View dialogView = inflater.inflate(
				R.layout.get_file_name_dialog_layout, null);

		InterstitialAds.loadInterstitial(activity.getApplicationContext());

		final EditText fileNameInput = (EditText) dialogView
				.findViewById(R.id.fileName);

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.dialog_title_get_file_name))
				.setView(dialogView)
				.setPositiveButton(activity.getString(R.string.ok),
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {

								// A name of only spaces counts as empty, but a non-empty name is
								// used untrimmed, so leading or trailing spaces stay in the file
								// name.
								if (fileNameInput.getText().toString().trim()
										.isEmpty()) {
									showFileNameWarningDialog(activity,
											fragment);
								} else {

									// Builds external storage root, then the folder_name string,
									// then the typed name plus the output extension. For example,
									// if getOutputExtension() returns ".mp4", the name "clip"
									// gives "<storage>/<folder_name>/clip.mp4".
									String filePathAndName = new File(
											Environment
													.getExternalStorageDirectory()
													.getAbsolutePath()
													+ "/"
													+ activity
															.getResources()
															.getString(
																	R.string.folder_name))
											.getAbsolutePath()
											+ "/"
											+ fileNameInput.getText()
											+ FastVideoConverterApp
													.getOutputExtension();

									if (new File(filePathAndName).exists()) {
										showFileExistsDialog(activity, fragment);
									} else {
										// The input path comes from FastVideoConverterApp and the
										// new output path goes last; the fragment is given the
										// whole argument array to run.
										String cmd[] = { "-y", "-i",
												FastVideoConverterApp.getVideoPath(),
												"-codec", "copy",
												filePathAndName };
										fragment.runCommand(cmd);

									}
								}
							}
						}).setCancelable(false).create().show();

	}

	/**
	 * Fills the convert-failed format string with the input extension and then the output
	 * extension. For example, input "/x/movie.avi" and output ".mp4" pass ".avi" and ".mp4" in
	 * that order.
	 */
	public static void showConvertFailedDialog(final Activity activity,
			final String filePathAndName) {
		// Takes everything from the last "." in the input path, dot included: "/x/movie.avi" gives
		// ".avi". A path without "." gives "".
		int dot = FastVideoConverterApp.getVideoPath().lastIndexOf(".");
		String inputFileExtension = dot < 0 ? "" : FastVideoConverterApp.getVideoPath()
				.substring(dot);
		String outputFileExtension = FastVideoConverterApp.getOutputExtension();

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.dialog_title_convert_failed))
				.setMessage(String
						.format(FastVideoConverterApp
								.getAppContext().getResources()
								.getString(R.string.dialog_desc_convert_failed),
								inputFileExtension, outputFileExtension))
				.setPositiveButton(activity.getString(R.string.ok),
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {

								// Removes the file at filePathAndName, if present, before
								// returning to MainActivity.
								if (new File(filePathAndName).exists()) {
									new File(filePathAndName).delete();
								}
								Intent closeFragmentIntent = new Intent(
										activity, MainActivity.class);
								activity.startActivity(closeFragmentIntent);
							}
						}).setCancelable(false).create().show();

	}

	/**
	 * Takes a plain Context rather than an Activity, so a view's context can be passed, as the
	 * video list's share button does.
	 */
	public static void showNoConnectionDialog(Context context) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.dialog_title_no_connection))
				.setMessage(context.getString(R.string.dialog_desc_no_connection))
				.setPositiveButton(context.getString(R.string.ok), null).setCancelable(false).create().show();

	}

	public static void showStorageWarningDialog(final Activity activity) {

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(
				activity
						.getString(R.string.dialog_title_external_storage_warning))
				.setMessage(activity
						.getString(R.string.dialog_desc_external_storage_warning))
				.setPositiveButton(activity.getString(R.string.settings),
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								// Opens this app's details page in system settings, addressed by a
								// package URI built from the app's own package name; NEW_TASK
								// starts it in its own task.
								Intent intent = new Intent(
										Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
										Uri.fromParts(
												"package", activity.getPackageName(), null));
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								activity.startActivity(intent);
							}
						}).setCancelable(false).create().show();
	}

	public static void showFileNameWarningDialog(final Activity activity,
			final ConvertFragment fragment) {

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder
				.setTitle(activity.getString(R.string.dialog_title_file_name_warning))
				.setMessage(activity.getString(R.string.dialog_desc_file_name_warning))
				.setPositiveButton(activity.getString(R.string.ok),
						new DialogInterface.OnClickListener() {

							// Reopens the name prompt so a non-blank name can be entered.
							public void onClick(DialogInterface dialog,
									int which) {
								showFileNameDialog(activity, fragment);

							}
						}).setCancelable(false).create().show();
	}

	/**
	 * Opens MainActivity on confirmation without finishing the current activity.
	 */
	public static void showConvertSuccessDialog(final Activity activity) {

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder
				.setTitle(activity.getString(R.string.dialog_title_convert_success))
				.setMessage(activity.getString(R.string.dialog_desc_convert_success))
				.setPositiveButton(activity.getString(R.string.ok),
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								Intent closeFragmentIntent = new Intent(
										activity, MainActivity.class);
								activity.startActivity(closeFragmentIntent);
							}
						}).setCancelable(false).create().show();
	}

	public static void showFileExistsDialog(final Activity activity,
			final ConvertFragment fragment) {

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.dialog_title_file_exist))
				.setMessage(activity.getString(R.string.dialog_desc_file_exist))
				.setPositiveButton(activity.getString(R.string.ok),
						new DialogInterface.OnClickListener() {

							// Reopens the name prompt so a different name can be entered.
							public void onClick(DialogInterface dialog,
									int which) {
								showFileNameDialog(activity, fragment);
							}
						}).setCancelable(false).create().show();

	}

	/**
	 * Since the dialog cannot be cancelled, its button is the only way out, and it finishes the
	 * activity.
	 */
	public static void showNoFileDialog(final Activity activity) {

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.dialog_title_no_file))
				.setMessage(activity.getString(R.string.dialog_desc_no_file))
				.setPositiveButton(activity.getString(R.string.ok),
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {

								activity.finish();
							}
						}).setCancelable(false).create().show();

	}

}
