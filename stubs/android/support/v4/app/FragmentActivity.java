package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentActivity, which Glide's overloads name; the app's
 * activities don't extend it, so Glide keeps its requests in framework fragments.
 */
public class FragmentActivity extends Activity {
}
