/*
 * Shows a list of video file paths, each row with a thumbnail and play, delete and share buttons.
 * The adapter works on the list it is given, so removing a row also removes the path from the
 * caller's list. Glide decodes thumbnails from the file, with a placeholder while loading and a
 * fallback image on error. Play and share pass the file to other apps through implicit intents,
 * and delete starts a DeleteFileTask while dropping the row at once.
 */
package com.fast.hdvideo.converter.pstr.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fast.hdvideo.converter.pstr.FastVideoConverterApp;
import com.fast.hdvideo.converter.pstr.b.DeleteFileTask;
import com.fast.hdvideo.converter.pstr.b.Dialogs;
import com.fast.hdvideo.converter.pstr.b.FilePathUtils;
import com.kms.allvideoconverter.R;

import java.io.File;
import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter {

	/**
	 * The empty list is replaced by the constructor argument, which may be null; getItemCount then
	 * reports zero.
	 */
	private ArrayList<String> paths = new ArrayList<String>();

	public VideoListAdapter(ArrayList<String> paths) {
		this.paths = paths;

	}

	@Override
	public int getItemCount() {
		return paths == null ? 0 : paths.size();
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createViewHolder(parent, viewType);
	}

	/**
	 * Holds the row's views and the context of the inflated view, used both for Glide and for
	 * starting activities.
	 */
	public static class VideoViewHolder extends RecyclerView.ViewHolder {
		ImageView thumbnail;
		ImageView playButton;
		ImageView deleteButton;
		ImageView shareButton;
		Context context;

		VideoViewHolder(View view) {
			super(view);
			thumbnail = (ImageView) view.findViewById(R.id.img_thumbnail);
			playButton = (ImageView) view.findViewById(R.id.play);
			deleteButton = (ImageView) view.findViewById(R.id.delete);
			shareButton = (ImageView) view.findViewById(R.id.share);
			this.context = view.getContext();
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindVideo((VideoViewHolder) holder, position);
	}

	/**
	 * Each click handler reads paths.get(position) at click time, using the position fixed when
	 * the row was bound.
	 */
	public void bindVideo(final VideoViewHolder holder, final int position) {

		Glide.with(holder.context).load(new File(paths.get(position)))
				.placeholder(R.drawable.loading).error(R.drawable.no_preview).centerCrop()
				.into(holder.thumbnail);

		holder.playButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(new File(paths.get(position))), "video/*");
				holder.context.startActivity(intent);
			}
		});

		holder.deleteButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The file is deleted on the task's background thread, and the row is removed
				// right away without waiting for the task to finish.
				new DeleteFileTask(holder.context).execute(paths.get(position));
				removeItem(position);
			}
		});

		holder.shareButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Sharing depends on connectivity, checked against the application context;
				// offline, a dialog is shown instead of the chooser.
				if (FilePathUtils.isNetworkAvailable(FastVideoConverterApp.getAppContext())) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_SEND);
					intent.setType("video/*");
					intent.putExtra(Intent.EXTRA_STREAM,
							Uri.fromFile(new File(paths.get(position))));
					holder.context.startActivity(Intent.createChooser(intent,
							"Send to"));
				} else {
					Dialogs.showNoConnectionDialog(holder.context);
				}

			}
		});

	}

	public VideoViewHolder createViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.videos_recycler_item, parent, false);

		VideoViewHolder vh = new VideoViewHolder(v);

		return vh;
	}

	/**
	 * Removes the path from the shared list, then signals both the single removal and a full data
	 * change.
	 */
	public void removeItem(int position) {
		paths.remove(position);
		notifyItemRemoved(position);
		notifyDataSetChanged();
	}

}
