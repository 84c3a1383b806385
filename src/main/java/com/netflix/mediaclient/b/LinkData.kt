/*
 * Holds a link's url, title and error, each readable from outside but settable only inside the
 * class. Its companion gives TextView an extension that shows a Spannable with its URL links still
 * clickable but drawn without underline.
 */
package com.netflix.mediaclient.b

import android.text.Spannable
import android.text.TextPaint
import android.text.style.URLSpan
import android.widget.TextView

class LinkData {
    var url: String? = null
        private set
    var title: String? = null
        private set
    var error: Throwable? = null
        private set

    companion object {
        @JvmStatic
        fun TextView.setTextWithoutUnderline(link: Spannable) {
            val spans = link.getSpans(0, link.length, URLSpan::class.java)
            spans.forEach {
                val start = link.getSpanStart(it)
                val end = link.getSpanEnd(it)
                link.removeSpan(it)
                // Each URLSpan is swapped for a subclass with the same url and the same start and
                // end, which applies the default styling and then turns underlining off; the new
                // span gets flags 0.
                link.setSpan(object : URLSpan(it.url) {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }, start, end, 0)
            }
            text = link
        }
    }
}
