// Stand-in for Google's native ads template view (not served): it shows an ad's headline and body
// as plain text.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

class TemplateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val text = TextView(context).also { addView(it) }

    fun setNativeAd(nativeAd: NativeAd) {
        text.text = "${nativeAd.headline}\n${nativeAd.body}"
    }
}
