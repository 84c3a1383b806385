/*
 * Immutable value for one alert: its title, message, and a single positive button's label and the
 * Runnable it runs. All four are fixed in the constructor and only read afterwards, with no null
 * checks.
 */
package com.netflix.mediaclient.service.error;

/**
 * What an alert shows: a title, a message and one button with the work it runs.
 */
public class AlertDialogDescriptor {
    private final String title;
    private final String message;
    private final String positiveLabel;
    /**
     * Never run by this class; whoever shows the alert runs it.
     */
    private final Runnable positiveHandler;

    public AlertDialogDescriptor(String title, String message, String positiveLabel, Runnable positiveHandler) {
        this.title = title;
        this.message = message;
        this.positiveLabel = positiveLabel;
        this.positiveHandler = positiveHandler;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveLabel() {
        return positiveLabel;
    }

    public Runnable getPositiveHandler() {
        return positiveHandler;
    }
}
