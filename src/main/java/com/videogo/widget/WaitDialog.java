/*
 * The text view is made in the constructor and the spinner-plus-text layout is built in onCreate,
 * so setWaitText may be called before or after the dialog is first shown.
 */
package com.videogo.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.oblatix.R;

/** A small modal dialog with a spinner and a line of text, shown while work runs. */
public class WaitDialog extends Dialog {

    private final TextView mText;

    public WaitDialog(Context context) {
        super(context);
        mText = new TextView(context);
        mText.setText(R.string.frame_waiting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // 16dp converted to pixels by the screen density, truncated.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(getContext()));
        // Left padding only, to space the text from the spinner.
        mText.setPadding(padding, 0, 0, 0);
        layout.addView(mText);
        setContentView(layout);
    }

    public void setWaitText(CharSequence text) {
        mText.setText(text);
    }
}
