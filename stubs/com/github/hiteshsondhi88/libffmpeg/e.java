package com.github.hiteshsondhi88.libffmpeg;

import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.a.a_2;
import com.github.hiteshsondhi88.libffmpeg.a.b_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the ffmpeg wrapper: runs the machine's ffmpeg program off the main thread.
 */
public class e {

	private static final String PROGRAM = "ffmpeg";

	private boolean running;

	/** Loads ffmpeg: k.a() when the program can't run. */
	public void a(k handler) throws b_2 {
		try {
			new ProcessBuilder(PROGRAM, "-version").start().waitFor();
		} catch (IOException | InterruptedException ex) {
			handler.a();
		}
	}

	/**
	 * Runs ffmpeg with the given arguments; throws a_2 while another run goes on. Called on the main
	 * thread, where the run's end is posted too, so running needs no lock.
	 */
	public void a(String[] command, final d handler) throws a_2 {
		if (running) {
			throw new a_2();
		}
		running = true;
		handler.b_();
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
								handler.c(progress);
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
							handler.b(result);
						} else {
							handler.a(result);
						}
						handler.b();
					}
				});
			}
		}).start();
	}
}
