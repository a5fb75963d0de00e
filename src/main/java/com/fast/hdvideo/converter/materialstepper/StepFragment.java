package com.fast.hdvideo.converter.materialstepper;

import android.support.v4.app.Fragment;

/**
 * One step of the stepper in TabClassicSample.
 */
public abstract class StepFragment extends Fragment {

	public abstract String getTitle();

	/**
	 * True shows the skip button, labelled by getSkipLabel.
	 */
	public abstract boolean isSkippable();

	/** Runs when the step is left with its button, once it is complete. */
	public abstract void onStepAction();

	public abstract boolean isStepComplete();

	/** Shown, as HTML, when the step is left before it is complete. */
	public abstract String getErrorMessage();

	public abstract String getSkipLabel();
}
