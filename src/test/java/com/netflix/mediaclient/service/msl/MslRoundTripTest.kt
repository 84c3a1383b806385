/*
 * Boots a Device agent, an MslAgent and the network ClientAgent against a StandInServer, then
 * sends GraphQL through the network agent over MSL. One test expects an unknown operation to fail
 * with SERVER_ERROR. The other runs an allocation mutation twice and expects the same single
 * allocation both times. Device builds its ESN in onInit from a Widevine L3 DeviceIdentityCheck
 * and holds no device id until one is set. boot wires the three agents through a
 * TestServiceProvider and starts them one by one on the main looper.
 */
package com.netflix.mediaclient.service.msl

import android.os.Looper
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.TestServiceProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.VerificationMode
import com.netflix.mediaclient.service.deviceauth.e.DeviceIdentityCheck
import com.netflix.mediaclient.service.deviceauth.e.DrmSecurityLevel
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider
import com.netflix.mediaclient.service.deviceauth.esn.EsnHolder
import com.netflix.mediaclient.util.DeviceType
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.d.SyntheticAllocationPayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * The MSL and network agents boot against the stand-in server and a GraphQL mutation makes the
 * round trip: the network agent's Apollo client, its MSL engine, the agent's queue with the MSL
 * stack, msl/client's edge wrapping, the MSL stand-in and back. (The device-auth agent is the
 * test's own Device: its ESN comes from EsnHolder.)
 */
@RunWith(RobolectricTestRunner::class)
class MslRoundTripTest {
    /**
     * Kotlin runs property initialisers and init blocks top to bottom, so the server starts and
     * the system property is set before context and network are built below.
     */
    private val server = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication()

    init {
        System.setProperty(com.netflix.mediaclient.service.deviceauth.ServiceUrlBuilder.SERVER_PROPERTY, server.baseUrl())
    }

    /**
     * JUnit makes a new instance, and so a new server, for each test; this stops that server and
     * clears the property.
     */
    @After
    fun stop() {
        server.stop()
        System.clearProperty(com.netflix.mediaclient.service.deviceauth.ServiceUrlBuilder.SERVER_PROPERTY)
    }

    /** The device: its ESN from the DRM device, no device id yet. */
    private class Device(context: PlatformClientContext) : BaseAgent(context, null), DeviceAuthAgent {
        /**
         * Null until onInit runs; getEsnProvider returns whatever is here at the time.
         */
        private var esn: EsnProvider? = null
        private var deviceId: String? = null
        override fun getAgentName() = "deviceAuth"
        override fun onInit() {
            // isAvailable is called before EsnHolder reads the check, in the same order
            // EsnFormatTest uses, and its result is not used.
            val check = DeviceIdentityCheck(DrmSecurityLevel.WIDEVINE_L3).apply { isAvailable() }
            esn = EsnHolder(appContext, DeviceType.PHONE, check).esn
            setStatus(CommonStatus.OK)
        }
        override fun getFormFactor() = DeviceType.PHONE
        override fun getDeviceId() = deviceId
        override fun getEsnProvider() = esn
        override fun getVerificationMode() = VerificationMode.DELAYED_VERIFY
        override fun isEsnMigrationRequired() = false
        override fun setDeviceId(deviceId: String?) { this.deviceId = deviceId }
        /**
         * Ignores the token, so nothing is stored.
         */
        override fun setSsoToken(ssoToken: String?) {}
    }

    /**
     * The same polling as SdkConfigTest: the main looper is idled every 10 ms for up to 20
     * seconds, then the condition is asserted once more.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private val context = GameAppContext(app, com.netflix.mediaclient.util.GsonHolder.getGson())

    /**
     * Built with the test instance rather than in boot, so both tests can use it after boot; its
     * array names deviceAuth and msl.
     */
    private val network = com.netflix.mediaclient.service.c.ClientAgent(context, arrayOf("deviceAuth", "msl"), com.netflix.mediaclient.net.NetworkConfig())

    /** Boots the device, MSL and network agents against the stand-in server. */
    private fun boot() {
        val device = Device(context)
        val msl = MslAgent(context, arrayOf("deviceAuth"))
        // The provider isn't kept: its constructor attaches itself to each agent, which is how
        // they reach one another.
        TestServiceProvider(device, msl, network)
        for (agent in listOf(device, msl, network)) {
            // Each agent is started and idled until ready before the next, in device, MSL, network
            // order.
            agent.init { _, _ -> }
            idleUntil { agent.isAgentReady }
        }
    }

    @Test
    fun unknownOperationFailsWithTheServersStatus() {
        boot()
        var failure: Status? = null
        // The anonymous request captures failure; onRequestFailed sets it, and the wait below ends
        // on that.
        network.sendRequest(object : com.netflix.mediaclient.service.msl.c.MslGraphQlRequest() {
            override fun getQuery() = "query NoSuchOperation { nothing }"
            override fun getOperationName() = "NoSuchOperation"
            override fun parseBody(response: String): Any = response
            override fun onResponse(result: Any?) {}
            override fun onRequestFailed(status: Status) { failure = status }
        })
        idleUntil { failure != null }
        // failure!! cannot throw here, since idleUntil's final assertion required a non-null
        // value.
        assertEquals(StatusCode.SERVER_ERROR, failure!!.statusCode)
    }

    @Test
    fun mutationMakesTheRoundTripOverMsl() {
        boot()
        val client = network.getGraphQlClient()
        val payload = SyntheticAllocationPayload(appVersion = Optional.Present("1.2"), sdkVersion = Optional.Present("7"))
        // mutate runs on Dispatchers.IO so the test thread stays free to idle the main looper
        // while the request is in flight.
        val first = GlobalScope.async(Dispatchers.IO) { client.mutate(com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation(payload)) }
        idleUntil { first.isCompleted }
        // getCompleted throws unless the Deferred is done, which idleUntil asserted; data!! fails
        // when the response carries no data, and single() demands exactly one allocation.
        val allocation = first.getCompleted().data!!.getAllocateSyntheticTests()!!.single()
        assertEquals(1, allocation.getTestId())
        // The cell must be 1, 2 or 3.
        assertTrue(allocation.getCell() in 1..3)

        // The server remembers the payload: the same one is answered with the same allocation.
        val second = GlobalScope.async(Dispatchers.IO) { client.mutate(com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation(payload)) }
        idleUntil { second.isCompleted }
        assertEquals(allocation, second.getCompleted().data!!.getAllocateSyntheticTests()!!.single())
    }
}
