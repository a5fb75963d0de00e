package com.github.hiteshsondhi88.libffmpeg.exceptions;

/**
 * Stand-in for the ffmpeg wrapper's "ffmpeg is not supported here" exception.
 */
public class FFmpegNotSupportedException extends Exception {
}
