/*
 * After the fragment's view is created, loads the bundled blurred portrait box-shot asset with
 * Glide into a BackgroundImageTarget built from the root view, so the image serves as the
 * fragment's background.
 */
package com.netflix.mediaclient.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.netflix.mediaclient.util.BackgroundImageTarget

open class NetflixFragment : Fragment() {
    companion object {
        const val TAG = "NetflixFragment_TAG"
        const val BG_IMAGE_URL = "file:///android_asset/BlurredBoxShot_Portrait.jpg"
        const val BG_LANDSCAPE_IMAGE_URL = "file:///android_asset/BlurredBoxShot_Landscape.jpg"
        const val SAMPLE_BG_IMAGE_URL = "file:///android_asset/Sample_BlurredBoxShot_Portrait.jpg"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception from the load is swallowed, so the view still appears, just without the
        // background image.
        try {
            Glide.with(this).load(BG_IMAGE_URL).into(BackgroundImageTarget.create(view))
        } catch (e: Exception) {
        }
    }
}
