// Stand-in for the maker's client-side event log mobile game events (com.netflix.cl.model.event.discrete.game.mobile).
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.cl.model.game.mobile.CloudSaveDbRecord
import com.netflix.cl.model.game.mobile.CloudSaveReadType
import com.netflix.cl.model.game.mobile.CloudSaveRequestStatus
import com.netflix.cl.model.game.mobile.CloudSaveWriteType
import com.netflix.cl.model.game.mobile.StatDbRecord

class SignedInFailedWithErrors(private val error: ErrorDetails?, private val authType: AuthType?) : DiscreteEvent()

class SummarizeStatDB(private val records: Array<StatDbRecord>?) : DiscreteEvent()

class SummarizeCloudSaveDB(private val records: Array<CloudSaveDbRecord>?) : DiscreteEvent()

class CloudSaveWriteRequest(
    private val guid: String?,
    private val dataSize: Double?,
    private val byteSize: Double?,
    private val status: CloudSaveRequestStatus?,
    private val writeType: CloudSaveWriteType?,
    private val cloudId: String?,
    private val responseCode: String?,
) : DiscreteEvent()

class CloudSaveReadRequest(
    private val guid: String?,
    private val dataSize: Double?,
    private val byteSize: Double?,
    private val status: CloudSaveRequestStatus?,
    private val readType: CloudSaveReadType?,
    private val cloudId: String?,
    private val responseCode: String?,
) : DiscreteEvent()
