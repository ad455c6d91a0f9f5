/*
 * Binds a mixed list of lesson rows and ad rows, choosing the view type from each row's isAd flag.
 * Lesson rows show the HTML question text and an icon chosen by es_category, and they report taps
 * back through ClickListener. They also follow the lesson's bookmark through
 * LessonsViewModel.checkFav and toggle it with insertFav or deleteFav. Ad rows show a random entry
 * from the shared nativeAds list. filter rewrites `data` in place from a full lesson list supplied
 * by the caller.
 */
package com.garviria.ielts_writing.ui.writing_task2_sub

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.ads.nativetemplates.TemplateView
import com.garviria.ielts_writing.R
import com.garviria.ielts_writing.data.database.Favourite
import com.garviria.ielts_writing.data.model.LessonsModel
import com.garviria.ielts_writing.databinding.ItemAdsBinding
import com.garviria.ielts_writing.databinding.ItemLessonBinding
import com.garviria.ielts_writing.nativeAds
import com.garviria.ielts_writing.ui.writing_task1_sub.LessonsViewModel
import java.util.Locale

class LessonsAdapter(
    private val context: Context,
    private val lessonsViewModel: LessonsViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val clickListener: ClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list always redraws every row; filter instead changes the assigned list in
     * place.
     */
    var data = mutableListOf<LessonsModel>()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Matching ignores case, and Locale.ROOT keeps it independent of the device language: "AGREE"
     * matches "Do you agree?". An empty query restores allLessons in full. A lesson whose
     * q_contentText is null throws when the query is not empty.
     */
    fun filter(text: String, allLessons: List<LessonsModel>) {
        data.clear()
        if (text.isEmpty()) {
            data.addAll(allLessons)
        } else {
            allLessons.forEach {
                if (it.q_contentText!!.lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                ) {
                    data.add(it)
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Any row whose isAd is null throws here.
        return if (data[position].isAd!!) {
            AD_TYPE
        } else {
            CONTENT_TYPE
        }
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type other than CONTENT_TYPE gets an ad holder.
        return if (viewType == CONTENT_TYPE) {
            ViewHolder(ItemLessonBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            AdViewHolder(ItemAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    private var template: TemplateView? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == CONTENT_TYPE) {
            val viewHolder = holder as ViewHolder
            viewHolder.bind(position)
        } else if (getItemViewType(position) == AD_TYPE) {
            val viewHolder = holder as AdViewHolder
            template = viewHolder.adTemplate
            // With no loaded ads the template stays empty; because a random ad is picked on every
            // bind, a scrolled-back ad row may show a different ad.
            if (nativeAds.isNotEmpty()) {
                template!!.setNativeAd(nativeAds.random())
            }
        }
    }

    inner class ViewHolder(private val binding: ItemLessonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // The bookmark lookup of the lesson this row showed last.
        private var favLookup: LiveData<Favourite>? = null

        fun bind(position: Int) {
            binding.txtTitle.text =
                HtmlCompat.fromHtml(
                    data[position].q_contentText.toString(),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            // Values 1 to 4 have their own drawables; any other value, null included, falls back
            // to "cause".
            val resourceName = when(data[position].es_category){
                1->"agree"
                2->"discuss"
                3->"advan"
                4->"problem"
                else->"cause"
            }

            val resourceId: Int = context.resources
                .getIdentifier("drawable/$resourceName", null, context.packageName)
            binding.imageView.setImageResource(resourceId)
            binding.cardView.setOnClickListener {
                // Reports the position from bind time, which is the index into `data` at that
                // moment.
                clickListener.onClickListener(position)
            }

            // Stays null until the first lookup result arrives, so a tap before then is treated as
            // not bookmarked and inserts a favourite.
            var favState: Int? = null
            val itemId = data[position].q_id!!
            // Each bind replaces this row's observer, so a recycled row follows only its new lesson.
            favLookup?.removeObservers(lifecycleOwner)
            favLookup = lessonsViewModel.checkFav(itemId)
            favLookup!!.observe(lifecycleOwner, {
                if (it == null) {
                    binding.bookmark.setImageResource(R.drawable.ic_baseline_bookmark_border_24)
                    favState = 0
                } else {
                    binding.bookmark.setImageResource(R.drawable.ic_baseline_bookmark_24)
                    favState = 1
                }
            })
            binding.bookmark.setOnClickListener {
                // Toggles from the last observed state: 1 removes the bookmark, 0 or null adds it.
                if (favState == 1) lessonsViewModel.deleteFav(itemId)
                else lessonsViewModel.insertFav(itemId)
            }
        }
    }

    inner class AdViewHolder(private val binding: ItemAdsBinding) : RecyclerView.ViewHolder(binding.root) {
        val adTemplate: TemplateView = binding.myTemplate
    }

    interface ClickListener {
        fun onClickListener(position: Int)
    }

    companion object {
        /**
         * The two values only need to differ; getItemViewType and onCreateViewHolder compare
         * against them.
         */
        const val AD_TYPE = 2
        const val CONTENT_TYPE = 1
    }
}
