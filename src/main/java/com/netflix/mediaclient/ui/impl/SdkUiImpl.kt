package com.netflix.mediaclient.ui.impl

import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The SDK's screens, opened for the game whose context this holds.
 */
class SdkUiImpl(private val clientContext: PlatformClientContext) : SdkUiApi
