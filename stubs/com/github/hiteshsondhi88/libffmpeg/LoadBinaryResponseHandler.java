package com.github.hiteshsondhi88.libffmpeg;

/**
 * Stand-in for the ffmpeg wrapper's load handler: onFailure when ffmpeg can't be loaded.
 */
public class LoadBinaryResponseHandler {

	/**
	 * The library's handler also has onSuccess, onStart and onFinish.
	 */
	public void onFailure() {
	}
}
