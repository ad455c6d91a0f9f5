/*
 * Interleaves ad rows into another adapter's rows by arithmetic on positions. getItemCount,
 * getItemViewType and onBindViewHolder map each outer position either to an ad row or, through
 * innerPosition, to the wrapped adapter's position. Ad view holders fetch and fill their own ad.
 * Instances come only from Builder.with(...).build(), since the constructor is private.
 */
package com.garviria.ielts_writing.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.garviria.ielts_writing.R

/**
 * Wraps a list's adapter and puts a Facebook native ad row (item_facebook_native_ad_out) after
 * every [interval] of its rows, never at the end. An ad row stays hidden until its ad loads.
 */
class FBNativeAdAdapter private constructor(
    private val placementId: String,
    private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val interval: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // The wrapped adapter's changes (a search, say) are this adapter's too.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // A whole-list refresh is used because any change in the wrapped list's size moves
            // every ad row after it.
            override fun onChanged() = notifyDataSetChanged()
        })
    }

    /**
     * A row is an ad when its 1-based number is a multiple of interval + 1. With interval 3,
     * positions 3, 7 and 11 are ads.
     */
    private fun isAd(position: Int) = (position + 1) % (interval + 1) == 0

    /** The wrapped adapter's position of a row that isn't an ad. */
    private fun innerPosition(position: Int) = position - position / (interval + 1)

    /**
     * Adds one ad row per full interval among all but the last row, so no ad ever follows the last
     * row. With interval 3, 5 rows give 5 + 4 / 3 = 6: the ad is at 3, and positions 4 and 5 are
     * inner 3 and 4. 6 rows give 6 + 5 / 3 = 7, ending on inner 5. interval must be above zero, or
     * the division throws once there are rows.
     */
    override fun getItemCount(): Int {
        val count = adapter.itemCount
        return if (count == 0) 0 else count + (count - 1) / interval
    }

    /**
     * The wrapped adapter must not use AD_TYPE as a view type of its own, or its rows would be
     * built as ad rows.
     */
    override fun getItemViewType(position: Int): Int =
        if (isAd(position)) AD_TYPE else adapter.getItemViewType(innerPosition(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == AD_TYPE) {
            AdViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_facebook_native_ad_out, parent, false) as NativeAdLayout)
        } else adapter.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad rows get no per-position binding. Each ad holder keeps the ad it loaded when it was
        // created, whichever position it is recycled to.
        if (holder !is AdViewHolder) adapter.onBindViewHolder(holder, innerPosition(position))
    }

    private inner class AdViewHolder(private val adLayout: NativeAdLayout) : RecyclerView.ViewHolder(adLayout) {
        /**
         * One NativeAd per holder, requested in init as soon as the holder is made.
         */
        private val nativeAd = NativeAd(adLayout.context, placementId)

        init {
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(object : NativeAdListener {
                override fun onAdLoaded(ad: Ad) = show()
                override fun onError(ad: Ad, adError: AdError) {}
                override fun onMediaDownloaded(ad: Ad) {}
                override fun onAdClicked(ad: Ad) {}
                override fun onLoggingImpression(ad: Ad) {}
            }).build())
        }

        private fun show() {
            adLayout.visibility = View.VISIBLE
            adLayout.findViewById<TextView>(R.id.native_ad_title).text = nativeAd.advertiserName
            adLayout.findViewById<TextView>(R.id.native_ad_body).text = nativeAd.adBodyText
            val callToAction = adLayout.findViewById<Button>(R.id.native_ad_call_to_action)
            callToAction.text = nativeAd.adCallToAction
            // Only the call-to-action button is passed as a clickable view, alongside the media
            // and icon views.
            nativeAd.registerViewForInteraction(adLayout, adLayout.findViewById<MediaView>(R.id.native_ad_media),
                adLayout.findViewById<MediaView>(R.id.native_ad_icon), listOf<View>(callToAction))
        }
    }

    class Builder private constructor(
        private val placementId: String,
        private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        private val interval: Int
    ) {
        fun build() = FBNativeAdAdapter(placementId, adapter, interval)

        companion object {
            fun with(placementId: String, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, interval: Int) =
                Builder(placementId, adapter, interval)
        }
    }

    companion object {
        private const val AD_TYPE = 900
    }
}
