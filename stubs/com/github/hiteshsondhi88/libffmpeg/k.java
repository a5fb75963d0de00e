package com.github.hiteshsondhi88.libffmpeg;

/**
 * Stand-in for the ffmpeg wrapper's load handler: a() when ffmpeg can't be loaded.
 */
public interface k {

	void a();
}
