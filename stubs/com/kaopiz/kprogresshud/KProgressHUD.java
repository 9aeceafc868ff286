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
public final class KProgressHUD {

    /** The HUD's look; the app asks only for a bar with a known end. */
    public enum Style {
        ANNULAR_DETERMINATE
    }

    private final Dialog dialog;
    private final ProgressBar progressBar;
    private final TextView label;

    private KProgressHUD(Context context) {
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
    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** Sets the look. */
    public KProgressHUD setStyle(Style style) {
        progressBar.setIndeterminate(false);
        return this;
    }

    /** Sets the label. */
    public KProgressHUD setLabel(String text) {
        label.setText(text);
        return this;
    }

    /** Sets the progress at which the bar is full. */
    public KProgressHUD setMaxProgress(int max) {
        progressBar.setMax(max);
        return this;
    }

    /** Shows the HUD. */
    public KProgressHUD show() {
        dialog.show();
        return this;
    }

    /** Sets the progress. */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    /** Whether the HUD is showing. */
    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Whether back or a tap outside may close the HUD. */
    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /** Closes the HUD. */
    public void dismiss() {
        dialog.dismiss();
    }
}
