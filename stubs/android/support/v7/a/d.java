package android.support.v7.a;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's activity base, on the framework's Activity.
 */
public class d extends Activity {

	/** Sets the toolbar as this activity's action bar. */
	public void a(Toolbar toolbar) {
		setActionBar(toolbar);
	}
}
