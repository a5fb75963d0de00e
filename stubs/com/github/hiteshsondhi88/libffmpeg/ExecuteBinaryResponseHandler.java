package com.github.hiteshsondhi88.libffmpeg;

/**
 * Stand-in for the ffmpeg wrapper's run handler, called on the main thread in this order:
 * onStart, onProgress per output line, onSuccess or onFailure with the whole output, onFinish.
 */
public class ExecuteBinaryResponseHandler {

	public void onStart() {
	}

	public void onProgress(String message) {
	}

	public void onSuccess(String message) {
	}

	public void onFailure(String message) {
	}

	public void onFinish() {
	}
}
