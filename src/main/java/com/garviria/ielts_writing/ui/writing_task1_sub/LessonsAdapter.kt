/*
 * Shows lesson rows mixed with native-ad rows in a RecyclerView. getItemViewType reads each item's
 * isAd flag, onCreateViewHolder inflates the matching layout and onBindViewHolder fills it. A
 * lesson row renders its HTML title and a drawable looked up by name, and it observes the view
 * model's bookmark lookup so its icon and tap action follow the stored bookmark. Assigning data or
 * calling filter redraws the whole list.
 */
package com.garviria.ielts_writing.ui.writing_task1_sub

import android.content.Context
import android.content.res.Resources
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
import java.util.Locale

class LessonsAdapter(
    private val context: Context,
    private val lessonsViewModel: LessonsViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val clickListener: ClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes from getItemViewType; onCreateViewHolder inflates an ad row for any type
     * other than CONTENT_TYPE.
     */
    companion object {
        const val CONTENT_TYPE = 1
        const val AD_TYPE = 2
    }

    /**
     * Holds the template of the most recently bound ad row and is overwritten on each ad bind.
     */
    private var template: TemplateView? = null

    /**
     * The setter swaps the list reference and redraws every row. filter clears and refills this
     * same list object in place.
     */
    var data: MutableList<LessonsModel> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    interface ClickListener {
        fun onClickListener(position: Int)
    }

    /**
     * With empty text, data is refilled with all of allLessons. Otherwise it keeps the lessons
     * whose q_contentText contains text, ignoring case under Locale.ROOT. For example, "BAR"
     * matches "Line and bar charts". A null q_contentText throws once text is non-empty.
     */
    fun filter(text: String, allLessons: List<LessonsModel>) {
        data.clear()
        if (text.isEmpty()) {
            data.addAll(allLessons)
        } else {
            for (m in allLessons) {
                if (m.q_contentText!!.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT)))
                    data.add(m)
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // isAd must be non-null on every item, ad placeholders included.
        return if (data[position].isAd!!) AD_TYPE else CONTENT_TYPE
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == CONTENT_TYPE) {
            val itemBinding = ItemLessonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(itemBinding)
        } else {
            val adBinding = ItemAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AdViewHolder(adBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == CONTENT_TYPE) {
            (holder as ViewHolder).bind(position)
        } else if (getItemViewType(position) == AD_TYPE) {
            template = (holder as AdViewHolder).adTemplate
            // Each bind picks a random loaded ad, so scrolling back to the same row can show a
            // different ad. With no loaded ads the template is left unchanged.
            if (nativeAds.isNotEmpty()){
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
                HtmlCompat.fromHtml(data[position].q_contentText.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)

            val imageName = data[position].q_contentImage
            val resources: Resources = context.resources
            var favFlag: Int? = null
            // A missing or empty image name falls back to the drawable named general.
            // getIdentifier returns 0 when no drawable has that name.
            if (imageName.isNullOrEmpty()) {
                val resourceId = resources.getIdentifier(
                    "drawable/general", null,
                    context.packageName
                )
                binding.imageView.setImageResource(resourceId)
            } else {
                val resourceId =
                    resources.getIdentifier(
                        "drawable/$imageName", null,
                        context.packageName
                    )
                binding.imageView.setImageResource(resourceId)
            }
            // Reports the position given to bind. The fragment uses it to index data.
            binding.cardView.setOnClickListener { clickListener.onClickListener(position) }
            // Lesson rows must carry a non-null q_id.
            val itemId = data[position].q_id!!
            // A non-null lookup result means itemId is bookmarked. The icon and favFlag follow
            // each later change in that result. A recycled row stops following its earlier lesson.
            favLookup?.removeObservers(lifecycleOwner)
            // Every bind asks checkFav for a fresh lookup for the current lesson's id.
            favLookup = lessonsViewModel.checkFav(itemId)
            favLookup!!.observe(lifecycleOwner) {
                if (it != null) {
                    binding.bookmark.setImageResource(R.drawable.ic_baseline_bookmark_24)
                    favFlag = 1
                } else {
                    binding.bookmark.setImageResource(R.drawable.ic_baseline_bookmark_border_24)
                    favFlag = 0
                }
            }
            // favFlag is null until the first lookup result arrives, so a tap before then inserts
            // a bookmark. Once a result has arrived, a bookmarked lesson is deleted.
            binding.bookmark.setOnClickListener {
                if (favFlag == 1) {
                    lessonsViewModel.deleteFav(itemId)
                } else {
                    lessonsViewModel.insertFav(itemId)
                }
            }
        }
    }

    inner class AdViewHolder(private val binding: ItemAdsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Exposed so onBindViewHolder can put a native ad into this row.
         */
        val adTemplate: TemplateView = binding.myTemplate
    }


}
