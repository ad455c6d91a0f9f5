/*
 * Loads the lessons chosen by the host activity's intent and lists them with ads and search. A
 * non-zero CATEGORY extra selects loading by category; otherwise the TITLE extra selects loading
 * by title. Each emission from the view model replaces lessons and builds a new adapter. isAdMobOn
 * decides between inserting ad placeholders here and wrapping the adapter in FBNativeAdAdapter.
 * Tapping a row opens DetailTaskActivity with that lesson's id.
 */
package com.garviria.ielts_writing.ui.writing_task1_sub

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garviria.ielts_writing.ADS_ID
import com.garviria.ielts_writing.DEFAULT_AD_ITEM_INTERVAL
import com.garviria.ielts_writing.DetailTaskActivity
import com.garviria.ielts_writing.R
import com.garviria.ielts_writing.data.model.LessonsModel
import com.garviria.ielts_writing.databinding.FragmentLessonBinding
import com.garviria.ielts_writing.isAdMobOn
import com.garviria.ielts_writing.util.FBNativeAdAdapter
import com.garviria.ielts_writing.util.hideKeyboard

class LessonsFragment : Fragment() {
    /**
     * Latest lessons from the view model, without ad rows. Search filters against this list.
     */
    private var lessons: List<LessonsModel> = emptyList()
    private lateinit var lessonsAdapter: LessonsAdapter
    private lateinit var searchView: SearchView

    /**
     * Read from the CATEGORY extra. 0, which is also the value when the extra is absent, switches
     * to loading by title.
     */
    private var category = 0

    private var _binding: FragmentLessonBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var rv: RecyclerView


    /**
     * Created on first use, which happens in onCreateView, and scoped to this fragment.
     */
    private val lessonsViewModel by lazy {
        ViewModelProvider(
            this,
            LessonsViewModel.Factory(
                requireActivity().application
            )
        )[LessonsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        category = requireActivity().intent.getIntExtra("CATEGORY", 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call, onCreateOptionsMenu is not invoked and search has no menu item.
        setHasOptionsMenu(true)
        val topic = requireActivity().intent.getStringExtra("TITLE")
        Log.d("tagg", "onCreateView: $topic")
        _binding = FragmentLessonBinding.inflate(inflater, container, false)
        val view = binding.root
        rv = binding.rv
        // Every emission calls setUpList, which rebuilds the adapter from the full list, so the
        // shown list no longer reflects the current search text.
        if (category != 0) {
            lessonsViewModel.getLesson(category).observe(viewLifecycleOwner) {
                lessons = it
                setUpList()
            }
        } else {
            // If TITLE is missing, toString() passes the text "null".
            lessonsViewModel.getLessonG(topic.toString()).observe(viewLifecycleOwner) {
                lessons = it
                setUpList()
            }
        }

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.option_menu_search, menu)
        val searchItem: MenuItem = menu.findItem(R.id.search_item_view)
        searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Filters against lessons, which has no ad rows, so search results contain only
                // lessons. Before the lessons first load there is no list to filter.
                if (::lessonsAdapter.isInitialized) lessonsAdapter.filter(query, lessons)
                // Hides the soft keyboard once a query is submitted.
                activity?.let { hideKeyboard(it, activity!!.findViewById(R.id.search_item_view)) }
                return true
            }

            // Filters on every keystroke. An empty query shows all lessons again.
            override fun onQueryTextChange(query: String): Boolean {
                if (::lessonsAdapter.isInitialized) lessonsAdapter.filter(query, lessons)
                return true
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held.
        _binding = null
    }

    /**
     * Passes viewLifecycleOwner so the bookmark observers in rows end together with this
     * fragment's view.
     */
    private fun setUpList() {
        lessonsAdapter =
            LessonsAdapter(
                requireContext(),
                lessonsViewModel,
                viewLifecycleOwner,
                object : LessonsAdapter.ClickListener {
                    override fun onClickListener(position: Int) {

                        // Here position indexes adapter data, which includes ad placeholders on
                        // the AdMob path, so it matches the row that was tapped.
                        Log.d("tagg", "onClickListener: ${lessonsAdapter.data[position].q_id}")
                        navigateWithPosition(position)
                    }

                })
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.setHasFixedSize(true)
        if (isAdMobOn()){
            setUpListWithMobAds(lessons)
        }else{
            setUpListWithFbAds(lessons)
        }
    }

    /**
     * Worked example with an interval of 3 and seven lessons: L1 L2 L3 Ad L4 L5 L6 Ad L7. No ad
     * follows the last lesson, and fewer lessons than the interval give no ads.
     */
    private fun setUpListWithMobAds(model: List<LessonsModel>) {
        val itemsWithAd = mutableListOf<LessonsModel>()
        // Insert an ad placeholder after every DEFAULT_AD_ITEM_INTERVAL lessons.
        var interval = 0 // lessons added since the last ad
        for (i in model.indices) {
            if (interval == DEFAULT_AD_ITEM_INTERVAL) {
                itemsWithAd.add(LessonsModel(true))
                interval = 0 // reset the counter after adding an ad
            }
            // Clears the flag on the shared lesson objects so getItemViewType treats them as
            // content.
            model[i].isAd = false
            itemsWithAd.add(model[i])
            interval++
        }
        lessonsAdapter.data = itemsWithAd
        rv.adapter = lessonsAdapter
    }

    private fun setUpListWithFbAds(model: List<LessonsModel>) {
        val itemsWithAd = mutableListOf<LessonsModel>()
        for (i in model.indices) {
            model[i].isAd = false
            itemsWithAd.add(model[i])
        }
        lessonsAdapter.data = itemsWithAd
        // The wrapper is given lessonsAdapter, the list of lessons only, and the interval. If it
        // reports no items, the plain adapter is attached instead.
        val added = FBNativeAdAdapter.Builder.with(ADS_ID, lessonsAdapter, DEFAULT_AD_ITEM_INTERVAL).build()
        if (added.itemCount == 0) {
            rv.adapter = lessonsAdapter
        } else {
            rv.adapter = added
        }
        // Replaces the layout manager already set in setUpList.
        rv.layoutManager = LinearLayoutManager(context)
    }

    private fun navigateWithPosition(position: Int) {
        //Navigate to detail task
        val intent = Intent(requireContext(), DetailTaskActivity::class.java)
        // DetailTaskActivity receives the lesson's q_id under the "ID" extra.
        intent.putExtra("ID", lessonsAdapter.data[position].q_id)
        startActivity(intent)
    }

}
