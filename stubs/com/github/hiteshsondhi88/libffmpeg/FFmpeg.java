package com.github.hiteshsondhi88.libffmpeg;

import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the ffmpeg wrapper: runs the machine's ffmpeg program off the main thread.
 */
public class FFmpeg {

	private static final String PROGRAM = "ffmpeg";

	private boolean running;

	/** Loads ffmpeg: the handler's onFailure when the program can't run. */
	public void loadBinary(LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
		try {
			// Unlike the library, this never throws FFmpegNotSupportedException, and it blocks the
			// caller until the version check ends.
			new ProcessBuilder(PROGRAM, "-version").start().waitFor();
		} catch (IOException | InterruptedException ex) {
			handler.onFailure();
		}
	}

	/**
	 * Runs ffmpeg with the given arguments; throws while another run goes on. Called on the main
	 * thread, where the run's end is posted too, so running needs no lock.
	 */
	public void execute(String[] command, final ExecuteBinaryResponseHandler handler)
			throws FFmpegCommandAlreadyRunningException {
		if (running) {
			throw new FFmpegCommandAlreadyRunningException();
		}
		running = true;
		handler.onStart();
		final Handler main = new Handler(Looper.getMainLooper());
		final List<String> args = new ArrayList<>();
		args.add(PROGRAM);
		args.addAll(Arrays.asList(command));
		new Thread(new Runnable() {
			@Override
			public void run() {
				StringBuilder output = new StringBuilder();
				int status;
				try {
					Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
					BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
					for (String line; (line = reader.readLine()) != null;) {
						output.append(line).append('\n');
						final String progress = line;
						main.post(new Runnable() {
							@Override
							public void run() {
								handler.onProgress(progress);
							}
						});
					}
					status = process.waitFor();
				} catch (IOException | InterruptedException ex) {
					output.append(ex);
					status = -1;
				}
				final boolean success = status == 0;
				final String result = output.toString();
				main.post(new Runnable() {
					@Override
					public void run() {
						running = false;
						if (success) {
							handler.onSuccess(result);
						} else {
							handler.onFailure(result);
						}
						handler.onFinish();
					}
				});
			}
		}).start();
	}
}
