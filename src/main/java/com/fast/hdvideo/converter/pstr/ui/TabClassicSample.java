package com.fast.hdvideo.converter.pstr.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fast.hdvideo.converter.materialstepper.StepFragment;
import com.kms.allvideoconverter.R;

/**
 * Stepper over the two steps: the output format, then the conversion. The fragment manager keeps
 * the step that shows across recreation, and each step keeps its own state.
 */
public class TabClassicSample extends AppCompatActivity implements View.OnClickListener {

    private TextView title;
    private Button skipButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stepper);
        title = (TextView) findViewById(R.id.step_title);
        skipButton = (Button) findViewById(R.id.step_skip);
        skipButton.setOnClickListener(this);
        findViewById(R.id.step_next).setOnClickListener(this);

        // Only a fresh start adds the first step; on recreation the fragment manager restores the
        // shown step, and adding again would replace it.
        if (savedInstanceState == null) {
            showStep(new ExtensionFragment());
        } else {
            // The restored step's title and skip button are not kept by the views, so they are set
            // again.
            showHeader();
        }
    }

    private StepFragment currentStep() {
        // Null before the first step is committed; a fragment that is not a StepFragment fails the
        // cast.
        return (StepFragment) getFragmentManager().findFragmentById(R.id.step_container);
    }

    private void showStep(StepFragment step) {
        // commitNow, not commit, so that currentStep in showHeader already finds the new step
        // rather than the old one or null.
        getFragmentManager().beginTransaction().replace(R.id.step_container, step).commitNow();
        showHeader();
    }

    private void showHeader() {
        StepFragment step = currentStep();
        title.setText(step.getTitle());
        skipButton.setText(step.getSkipLabel());
        skipButton.setVisibility(step.isSkippable() ? View.VISIBLE : View.GONE);
    }

    /**
     * The next button leaves a complete step after its action; the skip button leaves a skippable
     * one as it is. The last step has no next one.
     */
    @Override
    public void onClick(View v) {
        StepFragment step = currentStep();
        if (v.getId() == R.id.step_next) {
            if (!step.isStepComplete()) {
                Toast.makeText(this, Html.fromHtml(step.getErrorMessage()), Toast.LENGTH_SHORT).show();
                return;
            }
            step.onStepAction();
        }
        // Any step but the convert step moves on to the convert step, whichever button was
        // pressed; on the convert step nothing follows.
        if (!(step instanceof ConvertFragment)) {
            showStep(new ConvertFragment());
        }
    }
}
