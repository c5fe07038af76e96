package com.oblatix.stub.qrcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stands in for the QR scanner's camera preview and decoder, which can't be had here: the text a
 * code holds is typed into a field, and "Scan" hands it on as the decoded code.
 */
public class QrScanView extends LinearLayout {

    public interface OnDecodedListener {
        void onDecoded(String text);
    }

    private final EditText mCode;

    public QrScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mCode = new EditText(context);
        mCode.setHint("QR code");
        addView(mCode);
        Button scan = new Button(context);
        scan.setText("Scan");
        addView(scan);
        scan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDecoded(mCode.getText().toString().trim());
                }
            }
        });
    }

    private OnDecodedListener mListener;

    public void setOnDecodedListener(OnDecodedListener listener) {
        mListener = listener;
    }

    /** The code the camera sees (the typed text). */
    public void setCode(String text) {
        mCode.setText(text);
    }
}
