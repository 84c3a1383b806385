/*
 * Holds a handle's length bounds, pattern and required flag, with isHandleRequired defaulting to
 * false.
 */
package com.netflix.mediaclient.servicemgr.interface_.user

data class HandleConfiguration(
    val minLength: Int,
    val maxLength: Int,
    val pattern: String,
    val isHandleRequired: Boolean = false
)
