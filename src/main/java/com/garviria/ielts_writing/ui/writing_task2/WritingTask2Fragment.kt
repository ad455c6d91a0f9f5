/*
 * Lists the Task 2 essay types from WritingTask2ViewModel with ads mixed in, and opens the lesson
 * screen for the tapped type. onCreateView inflates the binding and calls setUpList. setUpList
 * builds LessonsAdapter and observes the task list for the view's lifetime, and each emission
 * rebuilds the rows. With isAdMobOn() true, ad placeholder items are put into the adapter's own
 * data. Otherwise the plain list is wrapped in FBNativeAdAdapter. A tap reads category and type
 * from the adapter's data and passes them on as "CATEGORY" and "TITLE".
 */
package com.garviria.ielts_writing.ui.writing_task2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garviria.ielts_writing.ADS_ID
import com.garviria.ielts_writing.DEFAULT_AD_ITEM_INTERVAL
import com.garviria.ielts_writing.R
import com.garviria.ielts_writing.data.model.Task2Model
import com.garviria.ielts_writing.databinding.FragmentSampleBinding
import com.garviria.ielts_writing.isAdMobOn
import com.garviria.ielts_writing.util.FBNativeAdAdapter

class WritingTask2Fragment : Fragment() {

    private var _binding: FragmentSampleBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!
    /**
     * Lazy, so requireActivity runs on first use after attach; the ViewModel is scoped to this
     * fragment through ViewModelProvider(this).
     */
    private val writingTask2ViewModel by lazy {
        val activity = requireActivity()
        ViewModelProvider(
            this, WritingTask2ViewModel.Factory(activity.application)
        )[WritingTask2ViewModel::class.java]
    }
    private lateinit var rv: RecyclerView
    private lateinit var lessonsAdapter: LessonsAdapter
    private var lessons: List<Task2Model> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSampleBinding.inflate(inflater, container, false)
        val root: View = binding.root
        (activity as AppCompatActivity?)?.supportActionBar?.title =
            getString(R.string.writing_task_2)
        rv = binding.rv
        setUpList()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, while the fragment itself may live on.
        _binding = null
    }

    private fun setUpList() {

        lessonsAdapter = LessonsAdapter(requireContext(), object : LessonsAdapter.ClickListener {
            override fun onClickListener(position: Int) {
                navigateWithPosition(position)
            }
        })
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.setHasFixedSize(true)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not get duplicate callbacks.
        writingTask2ViewModel.getTask2().observe(viewLifecycleOwner) { response ->
            lessons = response
            if (isAdMobOn()) {
                setUpListWithMobAds(response)
            } else {
                setUpListWithFbAds(response)
            }
        }

    }

    /**
     * An ad placeholder is added before every DEFAULT_AD_ITEM_INTERVAL-th item; for example, with
     * interval 3 and 7 items the result is C0 C1 C2 Ad C3 C4 C5 Ad C6, and no ad is added after
     * the last item.
     */
    private fun setUpListWithMobAds(model: List<Task2Model>) {
        val ads: ArrayList<Task2Model> = ArrayList()
        var count = 0
        for (i in 0 until model.size) {
            if (count == DEFAULT_AD_ITEM_INTERVAL) {
                ads.add(Task2Model(true))
                count = 0
            }
            // Marks the repository's objects as content so the adapter's isAd!! check never sees
            // null for them.
            model[i].isAd = false
            ads.add(model[i])
            count++
        }
        // The data is set before the adapter is attached, so the first layout already has the full
        // list.
        lessonsAdapter.data = ads
        rv.adapter = lessonsAdapter
    }

    private fun setUpListWithFbAds(model: List<Task2Model>) {
        val ads: ArrayList<Task2Model> = ArrayList()
        for (i in 0 until model.size) {
            model[i].isAd = false
            ads.add(model[i])
        }
        lessonsAdapter.data = ads
        // Content items go in unchanged, and the wrapper is built with the same interval used by
        // the AdMob path.
        val adapter =
            FBNativeAdAdapter.Builder.with(ADS_ID, lessonsAdapter, DEFAULT_AD_ITEM_INTERVAL).build()
        // If the wrapper reports no items, the plain adapter is used instead.
        if (adapter.itemCount == 0) {
            rv.adapter = lessonsAdapter
        } else {
            rv.adapter = adapter
        }
    }

    private fun navigateWithPosition(position: Int) {
        // The position indexes lessonsAdapter.data, and category!! throws if that item has no
        // category.
        val category = lessonsAdapter.data[position].es_category
        val type = lessonsAdapter.data[position].es_type
        findNavController().navigate(
            R.id.action_writingTask2Fragment_to_lessons2Fragment,
            bundleOf("CATEGORY" to category!!, "TITLE" to type)

        )

    }

}
