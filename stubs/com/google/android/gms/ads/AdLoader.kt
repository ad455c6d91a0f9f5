// Stand-in for the AdMob SDK (play-services-ads isn't served with this package here): no ad
// service is reached; loadAds hands back plain placeholder ads, as a test ad unit would.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(
    private val adUnitId: String,
    private val listener: NativeAd.OnNativeAdLoadedListener?
) {
    /** Delivers [count] ads to the listener on the main thread, later, as a network answer would. */
    fun loadAds(request: AdRequest, count: Int) {
        Handler(Looper.getMainLooper()).post {
            for (i in 1..count) listener?.onNativeAdLoaded(NativeAd("Ad $i", "Placeholder ad of unit $adUnitId"))
        }
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var listener: NativeAd.OnNativeAdLoadedListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { this.listener = listener }

        fun build() = AdLoader(adUnitId, listener)
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
