package com.fast.hdvideo.converter.pstr;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context, the picked video's path and the chosen output extension, and
 * the injection component.
 */
public class FastVideoConverterApp extends Application {

	/**
	 * Set in onCreate, so it is null before the application is created.
	 */
	private static Context appContext;
	/**
	 * Static, so both stay null until set and are lost when the process dies.
	 */
	private static String videoPath;
	private static String outputExtension;

	private AppComponent component;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		component = DaggerAppComponent.create();
	}

	public AppComponent getComponent() {
		return component;
	}

	public static Context getAppContext() {
		return appContext;
	}

	public static String getVideoPath() {
		return videoPath;
	}

	public static void setVideoPath(String path) {
		videoPath = path;
	}

	/** The output extension with its leading dot, e.g. ".mkv". */
	public static String getOutputExtension() {
		return outputExtension;
	}

	public static void setOutputExtension(String extension) {
		outputExtension = extension;
	}
}
