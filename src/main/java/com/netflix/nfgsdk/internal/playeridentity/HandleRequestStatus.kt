/*
 * Lists success plus seven kinds of failure, from validation and moderation errors to network and
 * server errors.
 */
package com.netflix.nfgsdk.internal.playeridentity

/**
 * Outcome of a handle availability check or a set-handle request.
 */
enum class HandleRequestStatus {
    Ok,
    UnavailableError,
    ModerationError,
    ValidationError,
    NetworkError,
    ServerUnavailableError,
    ServerInternalError,
    Unknown
}
