package com.netflix.mediaclient.service.user

import android.os.Looper
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetworkError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.TestServiceProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.JSONException
import com.netflix.mediaclient.service.deviceauth.e.DeviceIdentityCheck
import com.netflix.mediaclient.service.deviceauth.e.Request
import com.netflix.mediaclient.service.deviceauth.esn.AuthFailureError
import com.netflix.mediaclient.service.deviceauth.esn.EsnHolder
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.ParseError
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.PlatformClientContext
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
 * The user agent signs in against the stand-in server over the MSL and network agents: a known
 * account's profiles arrive and a profile switch signs it in; a wrong password is refused.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordLoginTest {
    private val server = StandInServer().start()

    init {
        System.setProperty(com.netflix.mediaclient.service.deviceauth.valueOf.SERVER_PROPERTY, server.baseUrl())
    }

    @After
    fun stop() {
        // The profile switch opened a logging session in the process-wide logger: close every open one.
        val last = com.netflix.cl.Logger.startSession(com.netflix.cl.model.event.session.ProfileGuid(""))
        for (id in 1..last) com.netflix.cl.Logger.endSession(id)
        server.stop()
        System.clearProperty(com.netflix.mediaclient.service.deviceauth.valueOf.SERVER_PROPERTY)
    }

    private class Device(context: PlatformClientContext) : BaseAgent(context, null), DeviceAuthAgent {
        private var esn: AuthFailureError? = null
        override fun AuthFailureError() = "deviceAuth"
        override fun onInit() {
            esn = EsnHolder(appContext, ParseError.PHONE, DeviceIdentityCheck(Request.WIDEVINE_L3).apply { isAvailable() }).esn
            setStatus(NetworkError.valueOf)
        }
        override fun Request() = ParseError.PHONE
        override fun eventAdded(): String? = null
        override fun ParseError() = esn
        override fun send() = JSONException.DELAYED_VERIFY
        override fun NoConnectionError() = false
        override fun values(deviceId: String?) {}
        override fun valueOf(ssoToken: String?) {}
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun boot(): UserAgentImpl {
        val context = GameAppContext(RuntimeEnvironment.getApplication(), com.netflix.mediaclient.util.`Request$ResourceLocationType`.valueOf())
        val agents = listOf(
            Device(context),
            com.netflix.mediaclient.service.msl.valueOf(context, arrayOf("deviceAuth")),
            com.netflix.mediaclient.service.c.ClientAgent(context, arrayOf("deviceAuth", "msl"), com.netflix.mediaclient.net.values()),
            UserAgentImpl(context, arrayOf("msl", "network")),
        )
        TestServiceProvider(*agents.toTypedArray())
        for (agent in agents) {
            agent.init { _, _ -> }
            idleUntil { agent.ServerError() }
        }
        return agents.last() as UserAgentImpl
    }

    private fun login(user: UserAgentImpl, email: String, password: String): Status {
        var result: Status? = null
        user.loginUser(LoginParams(email, null, password, null, true, 0, null, null, AvatarSize.values()[0]),
            object : UserAgentCallback { override fun onLoginComplete(status: Status) { result = status } })
        idleUntil { result != null }
        return result!!
    }

    @Test
    fun knownAccountLogsInAndAProfileSwitchSignsItIn() {
        val user = boot()
        assertTrue(login(user, "player@example.com", "correct-horse").AuthFailureError())
        assertEquals(listOf("A1OWNER", "A1KID", "A1LOCKED"), user.allProfiles.map { it.profileGuid })
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, user.userState)

        var switched: Status? = null
        var profile: UserProfile? = null
        user.selectProfile("A1KID", null, object : UserAgentCallback {
            override fun onProfileSelectionResult(status: Status, p: UserProfile?) { switched = status; profile = p }
        })
        idleUntil { switched != null }
        assertTrue(switched!!.AuthFailureError())
        assertEquals("A1KID", user.currentProfileGuid)
        assertEquals(UserAgent.UserState.SignedIn, user.userState)
    }

    @Test
    fun wrongPasswordIsRefused() {
        val user = boot()
        assertEquals(StatusCode.USER_SIGNIN_FAILURE_WRONG_PASSWORD, login(user, "player@example.com", "wrong").valueOf())
        assertEquals(UserAgent.UserState.NotSignedIn, user.userState)
    }
}
