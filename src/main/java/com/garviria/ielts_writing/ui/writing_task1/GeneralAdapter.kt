/*
 * Shows General task entries in a RecyclerView, interleaving content cards with native-ad cards.
 * getItemViewType reads each item's isAd flag, onCreateViewHolder inflates the card or ad layout
 * to match, and onBindViewHolder either fills a card or puts a randomly picked ad from the shared
 * nativeAds collection into the ad template. Every content card uses the same image, and taps go
 * to the ClickListener passed in.
 */
package com.garviria.ielts_writing.ui.writing_task1

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.ads.nativetemplates.TemplateView
import com.garviria.ielts_writing.data.model.GeneralModel
import com.garviria.ielts_writing.databinding.ItemAdsBinding
import com.garviria.ielts_writing.databinding.ItemPart1Binding
import com.garviria.ielts_writing.nativeAds
import androidx.recyclerview.widget.RecyclerView

class GeneralAdapter(
    private val context: Context,
    private val clickListener: ClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var template: TemplateView? = null

    companion object {
        const val CONTENT_TYPE = 1
        const val AD_TYPE = 2
    }

    /**
     * Replacing the list redraws every row, since no per-item change is worked out.
     */
    var data: List<GeneralModel> = ArrayList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        // A null isAd fails the non-null assertion and throws; only true selects the ad layout.
        return if (data[position].isAd!!) {
            AD_TYPE
        } else {
            CONTENT_TYPE
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder = if (viewType == CONTENT_TYPE) {
            val binding = ItemPart1Binding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ViewHolder(binding)
        } else {
            val binding = ItemAdsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            AdViewHolder(binding)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == CONTENT_TYPE) {
            (holder as ViewHolder).bind(
                position
            )
            return
        }

        if (getItemViewType(position) == AD_TYPE) {
            template = (holder as AdViewHolder).adTemplate
            // When nativeAds is empty, nothing is set, so a recycled template keeps its earlier
            // ad.
            if (nativeAds.isNotEmpty()) {
                val nativeAd = nativeAds.random()
                template!!.setNativeAd(nativeAd)
            }
            return
        }
    }

    inner class ViewHolder(private val binding: ItemPart1Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            position: Int
        ) {

            binding.txtTitle.text = data[position].ls_type
            binding.txtDesc.text = "${data[position].numQuestion} Questions"

            // The drawable is looked up by name on each bind, whatever the item's contents.
            val idImage: Int = context.resources.getIdentifier(
                "drawable/general",
                null,
                context.packageName
            )

            binding.imageView.setImageResource(
                idImage
            )

            // The click reports the position this holder was bound with, which is also the index
            // the caller reads from data.
            binding.cardView.setOnClickListener {
                clickListener.onClickListener(
                    position
                )
            }
        }
    }

    inner class AdViewHolder(private val binding: ItemAdsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adTemplate: TemplateView = binding.myTemplate
    }

    interface ClickListener {
        fun onClickListener(position: Int)
    }
}
