/*
 * Collects static helpers for networking, DRM, keyboard handling, stream reading and MSL device
 * authentication. Volley errors become a NetflixStatus through toNetflixStatus, which checks
 * specific error types first and falls back to toStatusCode, which looks only at the cause. The
 * companion keeps one shared UserEventLogger created on first request. createAppIdAuthData turns a
 * MslDevice into AppIdAuthData, using the private toBytesOrNull so that a bad device id yields
 * null rather than an exception.
 */
package com.netflix.mediaclient.d

import android.content.Context
import android.media.UnsupportedSchemeException
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.android.volley.Cache
import com.android.volley.NoConnectionError
import com.android.volley.Request
import com.android.volley.ServerError
import com.android.volley.VolleyError
import com.android.volley.Network
import com.android.volley.NetworkDispatcher
import com.android.volley.ResponseDelivery
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.d.c.MediaDrmApi
import com.netflix.mediaclient.service.user.UserEventLogger
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.AndroidUtils
import com.netflix.msl.MslCryptoException
import com.netflix.msl.MslEntityAuthException
import com.netflix.msl.client.d.MslDevice
import com.netflix.msl.d.AppIdAuthData
import com.netflix.msl.d.EntityAuthData
import com.netflix.msl.g.AppIdentity
import com.netflix.msl.i.Base64Util
import com.netflix.nfgsdk.internal.graphql.data.c.HmacCryptoContext
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.BlockingQueue

open class NetworkHelpers {
    /**
     * Builds a Volley NetworkDispatcher over the given queue, network, cache and delivery, passed
     * as they are, and sets its thread name to name.
     */
    fun createNetworkDispatcher(
            requestQueue: BlockingQueue<Request<*>>?,
            network: Network?,
            cache: Cache?,
            delivery: ResponseDelivery?,
            name: String
    ): NetworkDispatcher {
        return NetworkDispatcher(requestQueue, network, cache, delivery).apply { this.name = name }
    }

    companion object {
        /**
         * Shared logger, null until the first getUserEventLogger call.
         */
        private var userEventLogger: UserEventLogger? = null
        @JvmStatic
        @Synchronized
        fun getUserEventLogger(context: Context): UserEventLogger {
            // Created once and then reused; @Synchronized stops two first callers from each
            // building a UserEventLogger.
            userEventLogger?.let { return it }
            return UserEventLogger(context).also { userEventLogger = it }
        }

        @JvmStatic
        @Throws(UnsupportedSchemeException::class)
        fun createNetworkDrm(uuid: UUID): MediaDrmApi {
            // Below API 28 (P) the MediaDrmWrapper implementation is returned, otherwise MediaDrmWrapperImpl.
            return if (AndroidUtils.apiLevel() < Build.VERSION_CODES.P) MediaDrmWrapper(uuid) else MediaDrmWrapperImpl(
                uuid
            )
        }

        /**
         * Makes the same choice as createNetworkDrm, but synchronized on the companion, so
         * concurrent calls run one after another.
         */
        @JvmStatic
        @Synchronized
        @Throws(UnsupportedSchemeException::class)
        fun createDrm(uuid: UUID): MediaDrmApi {
            return if (AndroidUtils.apiLevel() < Build.VERSION_CODES.P) MediaDrmWrapper(uuid) else MediaDrmWrapperImpl(
                uuid
            )
        }

        /**
         * Hides keyboard from fragment and returns true if it was hidden
         */
        @JvmStatic
        fun Fragment.hideKeyboard(): Boolean {
            // The fragment must be attached: with a null context the cast to a non-null
            // InputMethodManager throws.
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            val view = activity?.currentFocus ?: View(context)
            //And hide the keyboard
            return imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * Returns null when there is no cause or the cause is none of the three mapped exceptions;
         * for example, a SocketTimeoutException cause gives NET_SOCKET_TIMEOUT_EXCEPTION.
         */
        @JvmStatic
        fun toStatusCode(e: VolleyError): StatusCode? =
            // Common network related volley failures, we cannot directly tell what they are, but their causes explain them
            e.cause?.let {
                when (it) {
                    is UnknownHostException -> StatusCode.NET_UNKNOWN_HOST_EXCEPTION
                    is ConnectException -> StatusCode.NET_CONNECTION_EXCEPTION
                    is SocketTimeoutException -> StatusCode.NET_SOCKET_TIMEOUT_EXCEPTION
                    else -> null
                }
            }

        @JvmStatic
        fun toNetflixStatus(
            e: VolleyError,
            defaultStatusCode: StatusCode
        ):
            NetflixStatus {
            val message = e.message
            // The first matching branch wins, so ParsingException is tested before ParseException
            // and the rest; a null from any branch, such as toStatusCode finding no known cause,
            // falls back to defaultStatusCode.
            val statusCode = when (e) {
                is ParsingException -> ParsingException.toStatusCode(message)
                is ParseException -> StatusCode.RESPONSE_PARSE_ERROR
                is ServerError -> StatusCode.SERVER_ERROR
                is NoConnectionError -> StatusCode.NO_CONNECTIVITY
                is StatusCodeError -> e.getStatusCode()
                else -> toStatusCode(e)
            } ?: defaultStatusCode
            return NetflixStatus(statusCode)
        }

        /**
         * Runs block with the three values smart-cast to non-null only when all are non-null and
         * returns its result; otherwise block is not called and null is returned. A block that
         * itself returns null looks the same as a skipped one.
         */
        @JvmStatic
        fun <T1, T2, T3, R> ifAllNotNull(first: T1?, second: T2?, third: T3?, block: (T1, T2, T3) -> R): R? {
            return if (first != null && second != null && third != null) {
                block(first, second, third)
            } else {
                null
            }
        }

        /**
         * Builds the [AppIdAuthData] of [device] from its identity source, unique id and device id token.
         */
        @JvmStatic
        @Throws(MslEntityAuthException::class, MslCryptoException::class)
        fun createAppIdAuthData(device: MslDevice): EntityAuthData {
            val identitySource = device.identitySource
            // The identity source's id and key version name the app identity, and its key backs
            // the HMAC crypto context.
            val appIdentity = AppIdentity(identitySource.id, identitySource.keyVersion)
            val cryptoContext = HmacCryptoContext(identitySource.key)
            // The unique id bytes are passed on Base64-encoded, while the device id goes the other
            // way and is decoded to bytes.
            val deviceUniqueId = Base64Util.encode(device.deviceUniqueId)
            // A device id that cannot be decoded gives null instead of failing the whole conversion.
            val deviceToken = device.toBytesOrNull()
            return AppIdAuthData(
                device.esn,
                deviceUniqueId,
                appIdentity,
                cryptoContext,
                deviceToken
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun InputStream.readText(): String {
            // Reads line by line with the platform default charset and appends a newline after
            // each line, so the result always ends with a newline when there is any text, and CR
            // LF endings come out as LF.
            val text = StringBuilder()
            val reader = BufferedReader(InputStreamReader(this))
            try {
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    text.append("$line\n")
                }
            } finally {
                try {
                    // The stream is closed in finally even when reading throws; an IOException
                    // from close is dropped so it cannot replace the read error or the result.
                    close()
                } catch (ignored: IOException) {
                }
            }
            return text.toString()
        }

        /**
         * Null when getDeviceId() is null or the conversion throws.
         */
        private fun MslDevice.toBytesOrNull(): ByteArray? =
            this.deviceId?.let {
                try {
                    // Any exception from decoding is caught, not only decoding-specific ones, and
                    // turned into null.
                    Base64Util.decode(it)
                } catch (e: Exception) {
                    null
                }
            }
    }
}
