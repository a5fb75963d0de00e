/*
 * Dagger generates this component, and each ConvertFragment injected through it receives the same
 * FFmpeg instance, which the static singleton-scoped provider builds once per component.
 */
package com.fast.hdvideo.converter.pstr;

import com.fast.hdvideo.converter.pstr.ui.ConvertFragment;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import javax.inject.Singleton;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

/**
 * Injects the ffmpeg runner into the convert step.
 */
@Singleton
@Component(modules = AppComponent.FfmpegModule.class)
public interface AppComponent {

	void inject(ConvertFragment fragment);

	@Module
	class FfmpegModule {

		@Provides
		@Singleton
		static FFmpeg provideFfmpeg() {
			return new FFmpeg();
		}
	}
}
