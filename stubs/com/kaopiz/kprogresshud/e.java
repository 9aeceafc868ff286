package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the KProgressHUD library's progress HUD, which no registry serves: only the members
 * the app calls. A small dialog with a progress bar and a label.
 */
public final class e {

    /** The HUD's look; the app asks only for a bar with a known end. */
    public enum b_2 {
        a
    }

    private final Dialog dialog;
    private final ProgressBar progressBar;
    private final TextView label;

    private e(Context context) {
        dialog = new Dialog(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        label = new TextView(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        layout.addView(progressBar);
        layout.addView(label);
        dialog.setContentView(layout);
    }

    /** A new, hidden HUD. */
    public static e a(Context context) {
        return new e(context);
    }

    /** Sets the look. */
    public e a(b_2 style) {
        progressBar.setIndeterminate(false);
        return this;
    }

    /** Sets the label. */
    public e a(String text) {
        label.setText(text);
        return this;
    }

    /** Sets the progress at which the bar is full. */
    public e b(int max) {
        progressBar.setMax(max);
        return this;
    }

    /** Shows the HUD. */
    public e a() {
        dialog.show();
        return this;
    }

    /** Sets the progress. */
    public void c(int progress) {
        progressBar.setProgress(progress);
    }

    /** Whether the HUD is showing. */
    public boolean b() {
        return dialog.isShowing();
    }

    /** Whether back or a tap outside may close the HUD. */
    public e a(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /** Closes the HUD. */
    public void c() {
        dialog.dismiss();
    }
}
