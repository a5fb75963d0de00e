package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment, on the framework's Fragment: its lifecycle calls
 * a(...) for the view, e(Bundle) to save state and p() on resume.
 */
public class Fragment extends android.app.Fragment {

	/** The activity. */
	public Activity h() {
		return getActivity();
	}

	/** The context. */
	public Context g() {
		return getContext();
	}

	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	public void e(Bundle outState) {
	}

	public void p() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater, container, savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		e(outState);
	}

	@Override
	public void onResume() {
		super.onResume();
		p();
	}
}
