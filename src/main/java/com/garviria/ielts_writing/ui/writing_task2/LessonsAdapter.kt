/*
 * Shows a list of Task2Model entries in a RecyclerView that mixes content rows and ad rows, chosen
 * per item by its isAd flag. Assigning data swaps the whole list and redraws every row. Content
 * rows show the essay type, the question count and an image picked by category, and they report
 * taps through ClickListener. Ad rows take a random native ad from the shared nativeAds list when
 * that list has entries.
 */
package com.garviria.ielts_writing.ui.writing_task2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.ads.nativetemplates.TemplateView
import com.garviria.ielts_writing.data.model.Task2Model
import com.garviria.ielts_writing.databinding.ItemAdsBinding
import com.garviria.ielts_writing.databinding.ItemPart1Binding
import com.garviria.ielts_writing.nativeAds

class LessonsAdapter(
    private val context: Context,
    private val clickListener: ClickListener

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The setter forces a full redraw with no diffing, so each assignment rebinds every visible
     * row.
     */
    @SuppressLint("NotifyDataSetChanged")
    var data: List<Task2Model> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private var template: TemplateView? = null

    override fun getItemViewType(position: Int): Int {
        // Every item must have isAd set, because a null value throws NullPointerException here.
        return when (data[position].isAd!!) {
            true -> {
                AD_TYPE
            }
            else -> {
                CONTENT_TYPE
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemViewHolder: RecyclerView.ViewHolder

        // Any view type other than CONTENT_TYPE gets the ad layout.
        if (viewType == CONTENT_TYPE) {
            val view = ItemPart1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            itemViewHolder = ViewHolder(view)
        } else {
            val view = ItemAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            itemViewHolder = AdViewHolder(view)
        }
        return itemViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == CONTENT_TYPE) {
            (holder as ViewHolder).bind(position)
        } else if (getItemViewType(position) == AD_TYPE) {
            // Only the template of the most recently bound ad row is kept in this field.
            template = (holder as AdViewHolder).adTemplate
            if (nativeAds.isNotEmpty()) {
                template!!.setNativeAd(nativeAds.random())
            }
        }

    }

    inner class ViewHolder(private val binding: ItemPart1Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {

            binding.apply {
                txtTitle.text = data[position].es_type
                txtDesc.text = "${data[position].numQuestion} Questions"
                // The category picks a drawable name: for example, 3 gives "advan", and any value
                // outside 1 to 4, including null, gives "cause".
                val imgName: String = when (data[position].es_category) {
                    1 -> "agree"
                    2 -> "discuss"
                    3 -> "advan"
                    4 -> "problem"
                    else -> "cause"
                }
                // The drawable is looked up by name at runtime, and getIdentifier returns 0 when
                // no resource with that name exists.
                val resId = context.resources.getIdentifier(
                    "drawable/$imgName",
                    null,
                    context.packageName
                )
                imageView.setImageResource(resId)

                // The click reports the position captured at bind time, which is an index into
                // data.
                cardView.setOnClickListener {
                    clickListener.onClickListener(position)
                }

            }

        }
    }

    inner class AdViewHolder(private val binding: ItemAdsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adTemplate: TemplateView = binding.myTemplate
    }

    /**
     * Implemented by the host screen to handle a tap on a content row.
     */
    interface ClickListener {
        fun onClickListener(position: Int)
    }

    companion object {
        /**
         * View type ids returned by getItemViewType and checked in onCreateViewHolder and
         * onBindViewHolder.
         */
        const val CONTENT_TYPE = 1
        const val AD_TYPE = 2
    }

}
