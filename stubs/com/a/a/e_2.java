package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the image loader: shows the placeholder, then loads off the main thread an http
 * image or a local video's frame, and shows it, or the error image when that fails.
 */
public class e_2 {

	private String url;
	private File file;
	private int placeholder;
	private int error;
	private boolean crop;

	public static e_2 b(Context context) {
		return new e_2();
	}

	public e_2 a(String url) {
		this.url = url;
		return this;
	}

	public e_2 a(File file) {
		this.file = file;
		return this;
	}

	/** Placeholder. */
	public e_2 a(int placeholder) {
		this.placeholder = placeholder;
		return this;
	}

	/** Error image. */
	public e_2 b(int error) {
		this.error = error;
		return this;
	}

	/** Crops to fill the view. */
	public e_2 c() {
		crop = true;
		return this;
	}

	/** Loads into the view. */
	public void a(final ImageView view) {
		if (crop) {
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		if (placeholder != 0) {
			view.setImageResource(placeholder);
		}
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					if (url != null) {
						try (InputStream in = new URL(url).openStream()) {
							bitmap = BitmapFactory.decodeStream(in);
						}
					} else {
						bitmap = ThumbnailUtils.createVideoThumbnail(file.getPath(),
								MediaStore.Images.Thumbnails.MINI_KIND);
					}
				} catch (Exception e) {
					bitmap = null;
				}
				final Bitmap loaded = bitmap;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (loaded != null) {
							view.setImageBitmap(loaded);
						} else if (error != 0) {
							view.setImageResource(error);
						}
					}
				});
			}
		}).start();
	}
}
