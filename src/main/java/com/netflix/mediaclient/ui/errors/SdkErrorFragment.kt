/*
 * Shows an error's status code after a generic message, with four buttons that each forward to the
 * host activity through Listener. Create it with newInstance. onViewCreated reads the status code
 * from the arguments that newInstance sets, and requireArguments throws without them. It also
 * casts the activity to Listener, so a host that does not implement Listener fails with a
 * ClassCastException when the view is created.
 */
package com.netflix.mediaclient.ui.errors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.util.SdkErrorArgs
import com.netflix.nfgsdk.R

/**
 * The error screen's content: the message with its code, and the buttons that retry, close,
 * go to the store or quit the game. The host activity does the work.
 */
class SdkErrorFragment : NetflixFragment() {

    interface Listener {
        fun onRetry()
        fun onFinish()
        fun onGoPlayStoreAndRetry()
        fun onKillApp(reason: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sdk_error_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listener = activity as Listener
        // getInt gives 0 when the key is absent, so a missing code shows as 0.
        val code = requireArguments().getInt(SdkErrorArgs.EXTRA_STATUS_CODE)
        view.findViewById<TextView>(R.id.error_message)!!.text =
            getString(R.string.error_sdk_message) + " " + getString(R.string.error_code, code.toString())
        // The store is offered only when the game must be updated.
        view.findViewById<View>(R.id.error_store)!!.visibility =
            if (code == StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED.getValue()) View.VISIBLE else View.GONE
        // The store button gets its listener even while hidden; a GONE view takes no clicks.
        view.findViewById<View>(R.id.error_retry)!!.setOnClickListener { listener.onRetry() }
        view.findViewById<View>(R.id.error_finish)!!.setOnClickListener { listener.onFinish() }
        view.findViewById<View>(R.id.error_store)!!.setOnClickListener { listener.onGoPlayStoreAndRetry() }
        // The reason carries the code: code 5 gives "Error 5".
        view.findViewById<View>(R.id.error_kill)!!.setOnClickListener { listener.onKillApp("Error $code") }
    }

    companion object {
        fun newInstance(error: SdkErrorArgs): SdkErrorFragment = SdkErrorFragment().apply {
            // Only the status code is copied into the arguments.
            arguments = SdkErrorArgs.createExtras(error.getStatusCode())
        }
    }
}
