package com.netflix.nfgsdk.internal.cloudsave

/**
 * Exception raised by cloud save operations.
 *
 * @param message Message string explaining the issue.
 * @param throwable Underlying cause.
 */
class CloudSaveException(message: String, throwable: Throwable) : Exception(message, throwable)
