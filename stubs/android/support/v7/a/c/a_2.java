package android.support.v7.a.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the support library's alert dialog builder, on the framework's AlertDialog.Builder.
 */
public class a_2 extends AlertDialog.Builder {

	public a_2(Context context) {
		super(context);
	}

	/** Title. */
	public a_2 a(CharSequence title) {
		setTitle(title);
		return this;
	}

	/** Message. */
	public a_2 b(CharSequence message) {
		setMessage(message);
		return this;
	}

	/** Custom content view. */
	public a_2 b(View view) {
		setView(view);
		return this;
	}

	/** Positive button. */
	public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
		setPositiveButton(text, listener);
		return this;
	}

	public a_2 a(boolean cancelable) {
		setCancelable(cancelable);
		return this;
	}

	/** Creates the dialog. */
	public AlertDialog b() {
		return create();
	}
}
