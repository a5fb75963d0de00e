package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * Stand-in for the support library's RecyclerView: a grid on the framework's GridView, whose rows
 * the adapter's own calls create and bind.
 */
public class RecyclerView extends GridView {

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHasFixedSize(boolean hasFixedSize) {
	}

	public void setLayoutManager(GridLayoutManager layout) {
		setNumColumns(layout.spanCount);
	}

	public void setAdapter(Adapter adapter) {
		adapter.onAttachedToRecyclerView(this);
		super.setAdapter(adapter);
	}

	/**
	 * The adapter, on BaseAdapter: getView creates a row and binds it, and leaves the row's tag to
	 * the image loader.
	 */
	public abstract static class Adapter extends BaseAdapter {

		public abstract int getItemCount();

		public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(ViewHolder holder, int position);

		public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		}

		public void notifyItemRemoved(int position) {
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return getItemCount();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Ignores convertView and makes a new row on each call, unlike RecyclerView, which
			// reuses holders.
			ViewHolder holder = onCreateViewHolder(parent, 0);
			onBindViewHolder(holder, position);
			return holder.itemView;
		}
	}

	/** The view holder of one row. */
	public static class ViewHolder {

		public final View itemView;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}
	}
}
