/*
 * Builder setters store values and return the builder, so calls can be chained. create then copies
 * them onto a new dialog on each call, so one builder can make several dialogs with the same
 * settings.
 */
package com.example.xcs_android_med.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Confirmation dialog with a title and a positive and a negative button, made through
 * {@link Builder}.
 */
public class CoustomerDialog extends AlertDialog {

    public CoustomerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        /**
         * Stored for create, which builds the dialog with it.
         */
        private final Context context;
        private String title;
        private String positiveButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private String negativeButtonText;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Calling it again replaces both the text and the listener. The button is still added when
         * the listener is null, as long as the text is non-null.
         */
        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Makes the dialog; the caller shows it. A button without text is left out.
         */
        public CoustomerDialog create() {
            CoustomerDialog dialog = new CoustomerDialog(context);
            // title is null here if setTitle was never called.
            dialog.setTitle(title);
            // Only a null text omits the button; an empty string still adds it.
            if (positiveButtonText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveButtonText, positiveButtonClickListener);
            }
            if (negativeButtonText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeButtonText, negativeButtonClickListener);
            }
            return dialog;
        }
    }
}
