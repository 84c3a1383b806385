/*
 * Shows a welcome dialog whose single button passes the call to action to an SdkAuthViewModel
 * scoped to the activity and then closes the dialog. The view binding exists from onCreateView to
 * onDestroyView, and the click listener is wired in onViewCreated, which runs between the two.
 */
package com.netflix.mediaclient.ui.auth.welcome

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.databinding.WelcomeGamesLayoutBinding

class WelcomeDialogFragment : AppCompatDialogFragment() {

    private var binding: WelcomeGamesLayoutBinding? = null
    private var viewModel: SdkAuthViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WelcomeGamesLayoutBinding.inflate(inflater, container)
        // A transparent window background means only the inflated layout is drawn, not the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        activity?.let {
            // Scoped to the hosting activity, so this is the same instance that the activity's
            // provider hands out elsewhere. With no activity it stays null, and the button then
            // only dismisses the dialog.
            viewModel = ViewModelProvider(
                it,
                SdkAuthViewModelFactory()
            )[SdkAuthViewModel::class.java]
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.button.setOnClickListener { onCtaClick(this, it) }
    }

    companion object {
        val TAG = "WelcomeFragment_TAG"

        @Suppress("UNUSED_PARAMETER")
        private fun onCtaClick(fragment: WelcomeDialogFragment, view: View) {
            // The view model is notified before the dialog closes; a null view model skips the
            // notification.
            fragment.viewModel?.handleWelcomeCta()
            fragment.dismiss()
        }
    }
}
