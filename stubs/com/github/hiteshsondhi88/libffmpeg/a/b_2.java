package com.github.hiteshsondhi88.libffmpeg.a;

/**
 * Stand-in for the ffmpeg wrapper's "ffmpeg is not supported here" exception.
 */
public class b_2 extends Exception {
}
