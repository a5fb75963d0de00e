package com.github.hiteshsondhi88.libffmpeg.a;

/**
 * Stand-in for the ffmpeg wrapper's "a command is already running" exception.
 */
public class a_2 extends Exception {
}
