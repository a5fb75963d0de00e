/*
 * RecyclerView adapter that shows each MoreAppItem as a thumbnail from the row_grid layout.
 * bindView loads the logo through Glide from a fixed base address plus the item's logo path, with
 * a loading placeholder, and makes a tap open the item's link. The list passed to the constructor
 * is stored as is, not copied.
 */
package com.fast.hdvideo.converter.pstr;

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
import com.kms.allvideoconverter.R;

import java.util.ArrayList;

public class MoreAppsAdapter extends RecyclerView.Adapter  {

	ArrayList<MoreAppItem> items = null;
	Context context;

	public MoreAppsAdapter(ArrayList<MoreAppItem> file, Context context) {
		this.items = file;
		this.context = context;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindView((AppViewHolder) holder, position);
	}

	public void bindView(AppViewHolder holder, final int position) {

	
		Glide.with(context)
				.load("http://moreapps.example/More%20Apps/" + items.get(position).getLogo())
				.placeholder(R.drawable.loading).centerCrop().into(holder.thumbnail);

		holder.thumbnail.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing component and selector keeps the intent implicit, so the system picks a
				// handler, and the browsable category limits it to activities that accept links.
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(items.get(position).getLink()));
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.setComponent(null);
				intent.setSelector(null);
				context.startActivity(intent);

			}
		});

	}

	/**
	 * Inflates without attaching to the parent, since RecyclerView adds the view itself.
	 */
	public AppViewHolder createViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.row_grid, parent, false);

		AppViewHolder vh = new AppViewHolder(v);
		return vh;
	}

	public class AppViewHolder extends RecyclerView.ViewHolder  {

		public ImageView thumbnail;

		public AppViewHolder(View v) {
			super(v);

			
			thumbnail = (ImageView) v.findViewById(R.id.more_app_thumbnail);


		}

	}

	/**
	 * items must be non-null, because size() is called on it directly.
	 */
	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createViewHolder(parent, viewType);
	}
}
