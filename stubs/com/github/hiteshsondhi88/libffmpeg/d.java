package com.github.hiteshsondhi88.libffmpeg;

/**
 * Stand-in for the ffmpeg wrapper's run handler, called on the main thread in this order: b_()
 * start, c(line) per output line, b(output) success or a(output) failure, b() finish.
 */
public interface d {

	void b_();

	void c(String line);

	void b(String output);

	void a(String output);

	void b();
}
