/*
 * A message-carrying Throwable, not an Exception, with an optional cause.
 */
package com.netflix.mediaclient.service.deviceauth.e

class DeviceAuthException : Throwable {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
