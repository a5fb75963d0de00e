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

	public void setAdapter(a_2 adapter) {
		adapter.a(this);
		super.setAdapter(adapter);
	}

	/** The adapter: a() counts the rows, a(ViewGroup, int) creates one, a(u, int) binds it. */
	public abstract static class a_2 extends BaseAdapter {

		public abstract int a();

		public abstract u a(ViewGroup parent, int viewType);

		public abstract void a(u holder, int position);

		/** Attached to a RecyclerView. */
		public void a(RecyclerView recyclerView) {
		}

		/** The item at position was removed. */
		public void c(int position) {
			notifyDataSetChanged();
		}

		/** All items changed. */
		public void c() {
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return a();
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
			u holder = convertView == null ? a(parent, 0) : (u) convertView.getTag();
			a(holder, position);
			return holder.itemView;
		}
	}

	/** The view holder of one row. */
	public static class u {

		public final View itemView;

		public u(View itemView) {
			this.itemView = itemView;
			itemView.setTag(this);
		}
	}
}
