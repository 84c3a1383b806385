/*
 * Builds an UpdateDialog.Builder from an AlertDialogDescriptor. Title, message and positive button
 * are always set, and a negative button is added only for a TwoButtonAlertDialogDescriptor. Every
 * button dismisses the dialog first, then runs its Runnable, which is posted to the handler when
 * one is given. The builder is returned without calling create(), so callers can still change it.
 */
package com.netflix.mediaclient.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.netflix.mediaclient.service.error.AlertDialogDescriptor;

/**
 * Turns an alert descriptor into a dialog builder; button work runs through the given handler.
 */
public final class AlertDialogFactory {

    /**
     * Only static members; no instances.
     */
    private AlertDialogFactory() {
    }

    /** An alert with a second (negative) button. */
    public static class TwoButtonAlertDialogDescriptor extends AlertDialogDescriptor {
        private final String negativeLabel;
        private final Runnable negativeHandler;

        public TwoButtonAlertDialogDescriptor(String title, String message, String positiveLabel,
                                              Runnable positiveHandler, String negativeLabel, Runnable negativeHandler) {
            super(title, message, positiveLabel, positiveHandler);
            this.negativeLabel = negativeLabel;
            this.negativeHandler = negativeHandler;
        }

        public String getNegativeLabel() {
            return negativeLabel;
        }

        public Runnable getNegativeHandler() {
            return negativeHandler;
        }
    }

    public static UpdateDialog.Builder createDialog(Context context, Handler handler, AlertDialogDescriptor descriptor) {
        final UpdateDialog.Builder builder = new UpdateDialog.Builder(context);
        builder.setTitle(descriptor.getTitle());
        builder.setMessage(descriptor.getMessage());
        builder.setPositiveButton(descriptor.getPositiveLabel(), listener(handler, descriptor.getPositiveHandler()));
        // Any other descriptor type gets a single button.
        if (descriptor instanceof TwoButtonAlertDialogDescriptor) {
            final TwoButtonAlertDialogDescriptor two = (TwoButtonAlertDialogDescriptor) descriptor;
            builder.setNegativeButton(two.getNegativeLabel(), listener(handler, two.getNegativeHandler()));
        }
        return builder;
    }

    private static DialogInterface.OnClickListener listener(final Handler handler, final Runnable work) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismissal comes first, so it happens even when there is no work or the work
                // throws.
                dialog.dismiss();
                if (work == null) {
                    return;
                }
                if (handler != null) {
                    // Posting runs the work later on the handler's thread, after this click
                    // returns; without a handler it runs at once on the click's thread.
                    handler.post(work);
                } else {
                    work.run();
                }
            }
        };
    }
}
