/*
 * Parses a JSON string once, in the constructor, into a notification id and a scheduled time that
 * cannot change afterwards.
 */
package com.netflix.msl.client.i;

import org.json.JSONObject;

/**
 * The payload of a scheduled local notification: its id and the time it is scheduled for. A
 * payload that does not parse, or lacks a member, leaves that value null.
 */
public final class LocalNotificationPayload {
    private final String notificationId;
    private final Long scheduledTime;

    public LocalNotificationPayload(String json) {
        JSONObject payload;
        try {
            payload = new JSONObject(json);
        } catch (org.json.JSONException | NullPointerException e) {
            payload = new JSONObject();
        }
        // has is checked first because optString returns an empty string, not null, for a missing
        // member.
        notificationId = payload.has("notificationId") ? payload.optString("notificationId") : null;
        // optDouble gives NaN when the member is missing or not numeric, which maps to null;
        // otherwise optLong reads it, so 1500.0 becomes 1500 and 12.9 is cut to 12.
        scheduledTime = Double.isNaN(payload.optDouble("scheduledTime")) ? null : payload.optLong("scheduledTime");
    }

    /** The notification id, or null. */
    public String getNotificationId() {
        return notificationId;
    }

    /** The scheduled time in ms, or null. */
    public Long getScheduledTime() {
        return scheduledTime;
    }
}
