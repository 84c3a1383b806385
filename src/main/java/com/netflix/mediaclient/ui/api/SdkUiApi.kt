package com.netflix.mediaclient.ui.api

/**
 * The SDK's screens as the platform reaches them.
 */
interface SdkUiApi
