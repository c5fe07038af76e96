/*
 * Builder stores the title, message, custom view, cancelable flag, and each button slot's text and
 * listener. show() copies whichever were set into a new EZDialog, shows it and returns it.
 */
package com.videogo.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/** The app's alert dialog, put together by its Builder. */
public class EZDialog extends AlertDialog {

    public EZDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Public and true by default, so the dialog can be dismissed with the back key unless the
         * caller clears it.
         */
        public boolean cancelable = true;
        public CharSequence message;
        private CharSequence title;
        private View view;
        /** Button text and listener by DialogInterface.BUTTON_POSITIVE / NEGATIVE / NEUTRAL. */
        private final Map<Integer, CharSequence> buttonTexts = new LinkedHashMap<>();
        /**
         * Both maps are keyed by the same which value, so show() reads each slot's text and
         * listener together.
         */
        private final Map<Integer, DialogInterface.OnClickListener> buttonListeners = new LinkedHashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int resId) {
            // getText keeps any styling in the string resource.
            title = context.getText(resId);
            return this;
        }

        public Builder setMessage(int resId) {
            message = context.getText(resId);
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /** A null listener makes the button just close the dialog. */
        public Builder setButtonText(int which, CharSequence text, DialogInterface.OnClickListener listener) {
            // A second call for the same which replaces that slot's text and listener.
            buttonTexts.put(which, text);
            buttonListeners.put(which, listener);
            return this;
        }

        public Builder setButton(int which, int textId, DialogInterface.OnClickListener listener) {
            return setButtonText(which, context.getText(textId), listener);
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEGATIVE, textId, listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return setButtonText(DialogInterface.BUTTON_NEGATIVE, text, listener);
        }

        /**
         * Each call builds and shows a new dialog from the current settings.
         */
        public EZDialog show() {
            EZDialog dialog = new EZDialog(context);
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (view != null) {
                dialog.setView(view);
            }
            for (Map.Entry<Integer, CharSequence> button : buttonTexts.entrySet()) {
                // Each slot set on the builder becomes one dialog button; a which value that
                // AlertDialog does not know makes setButton throw.
                dialog.setButton(button.getKey(), button.getValue(), buttonListeners.get(button.getKey()));
            }
            dialog.setCancelable(cancelable);
            dialog.show();
            return dialog;
        }
    }
}
