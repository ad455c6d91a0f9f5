// Stand-in for the AdMob SDK (play-services-ads isn't served with this package here): no ad
// service is reached; see AdLoader.
package com.google.android.gms.ads.nativead

/** A native ad: only the text that TemplateView shows. */
class NativeAd(val headline: String?, val body: String?) {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
