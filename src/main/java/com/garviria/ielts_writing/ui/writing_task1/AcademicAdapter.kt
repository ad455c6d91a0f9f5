/*
 * Shows Academic task entries in a RecyclerView, mixing content cards with native-ad cards. Each
 * item's isAd flag picks the view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder either fills a card with title, question count and a category image, or hands
 * the ad template a random entry from the shared nativeAds collection. Assigning data redraws the
 * whole list, and tapping a card reports its position to the ClickListener.
 */
package com.garviria.ielts_writing.ui.writing_task1

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.ads.nativetemplates.TemplateView
import com.garviria.ielts_writing.data.model.AcademicModel
import com.garviria.ielts_writing.databinding.ItemAdsBinding
import com.garviria.ielts_writing.databinding.ItemPart1Binding
import com.garviria.ielts_writing.nativeAds
import androidx.recyclerview.widget.RecyclerView

class AcademicAdapter(
    private val context: Context,
    private val clickListener: ClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the template of the most recently bound ad row and is overwritten on every ad bind.
     */
    private var template: TemplateView? = null

    /**
     * View type codes; onCreateViewHolder gives the ad layout to any value other than
     * CONTENT_TYPE.
     */
    companion object {
        const val CONTENT_TYPE = 1
        const val AD_TYPE = 2
    }

    /**
     * Every assignment redraws all rows, because no per-item differences are computed.
     */
    var data: List<AcademicModel> = ArrayList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun getItemViewType(position: Int): Int {
        // isAd is asserted non-null, so an item whose isAd is null throws here.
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
            (holder as ViewHolder).bind(position)
            return
        }

        if (getItemViewType(position) == AD_TYPE) {
            template = (holder as AdViewHolder).adTemplate
            // With no ads loaded, the ad row keeps whatever its recycled template last showed.
            if (nativeAds.isNotEmpty()) {
                val nativeAd = nativeAds.random()
                template!!.setNativeAd(nativeAd)
            }
            return
        }
    }

    inner class ViewHolder(private val binding: ItemPart1Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.txtTitle.text = data[position].gs_type
            binding.txtDesc.text = "${data[position].numQuestion} Questions"

            // gs_category values 1 to 4 select the bar chart, line graph, pie chart and process
            // images. Any other value, such as 0 or 5, falls back to the table image.
            val idImage: Int = when (data[position].gs_category) {
                1 -> context.resources.getIdentifier(
                    "drawable/barchart",
                    null,
                    context.packageName
                )
                2 -> context.resources.getIdentifier(
                    "drawable/linegraph",
                    null,
                    context.packageName
                )
                3 -> context.resources.getIdentifier(
                    "drawable/piechart",
                    null,
                    context.packageName
                )
                4 -> context.resources.getIdentifier(
                    "drawable/process",
                    null,
                    context.packageName
                )
                else -> context.resources.getIdentifier(
                    "drawable/table",
                    null,
                    context.packageName
                )
            }

            binding.imageView.setImageResource(
                idImage
            )

            // The listener receives the position captured at bind time.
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
        fun onClickListener(
            position: Int
        )
    }
}
