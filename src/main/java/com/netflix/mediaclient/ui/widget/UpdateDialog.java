/*
 * AlertDialog whose Builder records a title, message, up to two buttons and cancelability, then
 * applies them to a new dialog in create(). Each setter returns the builder for chaining. Nothing
 * reaches a dialog until create() runs, so a builder can be changed or reused before then.
 */
package com.netflix.mediaclient.ui.widget;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The SDK's alert window; built by its Builder.
 */
public class UpdateDialog extends AlertDialog {

    /**
     * Protected, so dialogs come from the Builder or from subclasses.
     */
    protected UpdateDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveLabel;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeLabel;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Unless setCancelable(false) is called, the back key can close the dialog.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence label, DialogInterface.OnClickListener listener) {
            this.positiveLabel = label;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence label, DialogInterface.OnClickListener listener) {
            this.negativeLabel = label;
            this.negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public UpdateDialog create() {
            final UpdateDialog dialog = new UpdateDialog(context);
            if (title != null) {
                dialog.setTitle(title);
            }
            // The message is set even when null, unlike the title.
            dialog.setMessage(message);
            // A button is added only with a label; a listener set without one is dropped.
            if (positiveLabel != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveLabel, positiveListener);
            }
            if (negativeLabel != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeLabel, negativeListener);
            }
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
