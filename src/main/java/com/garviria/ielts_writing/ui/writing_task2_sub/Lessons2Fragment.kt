/*
 * Shows the task-2 lessons of one category, passed in the fragment arguments, as a searchable list
 * in which each row opens that lesson's detail screen. The lessons arrive as LiveData from
 * LessonsViewModel, and each emission is stored in `lessons` and turned into a new LessonsAdapter
 * by setUpList. When isAdMobOn() is true, ad placeholder rows are mixed into the adapter's data.
 * Otherwise the plain lesson rows are handed to FBNativeAdAdapter together with
 * DEFAULT_AD_ITEM_INTERVAL. The search box filters the adapter against `lessons`, so the adapter
 * only needs to exist once the first load has finished.
 */
package com.garviria.ielts_writing.ui.writing_task2_sub

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garviria.ielts_writing.DetailTaskActivity
import com.garviria.ielts_writing.DEFAULT_AD_ITEM_INTERVAL
import com.garviria.ielts_writing.ADS_ID
import com.garviria.ielts_writing.R
import com.garviria.ielts_writing.data.model.LessonsModel
import com.garviria.ielts_writing.databinding.FragmentLessonBinding
import com.garviria.ielts_writing.isAdMobOn
import com.garviria.ielts_writing.ui.writing_task1_sub.LessonsViewModel
import com.garviria.ielts_writing.util.FBNativeAdAdapter
import com.garviria.ielts_writing.util.hideKeyboard

private const val CATEGORY = "CATEGORY"
private const val TITLE = "TITLE"

class Lessons2Fragment : Fragment() {
    private var _binding: FragmentLessonBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var category: Int = 0
    private var lessons: List<LessonsModel> = emptyList()
    private lateinit var lessonsAdapter: LessonsAdapter
    private lateinit var searchView: SearchView
    private lateinit var rv: RecyclerView
    /**
     * Lazy, so requireActivity() is called only on first use, after the fragment is attached; the
     * ViewModel is scoped to this fragment.
     */
    private val lessonsViewModel by lazy {
        ViewModelProvider(this, LessonsViewModel.Factory(requireActivity().application))[LessonsViewModel::class.java]
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call, onCreateOptionsMenu is never invoked and no search box appears.
        setHasOptionsMenu(true)
        // Throws if the fragment has no arguments at all; when the CATEGORY key is missing the
        // value is 0, nothing is observed below, and the list stays empty.
        category = arguments?.getInt(CATEGORY,0)!!
        val title = arguments?.getString(TITLE)
        val activity  =  activity as AppCompatActivity?
        activity?.supportActionBar?.title=title


        _binding = FragmentLessonBinding.inflate(inflater, container, false)
        rv = binding.rv
        // Observed on viewLifecycleOwner so updates stop with the view; every emission rebuilds
        // the adapter from scratch.
        if (category != 0) lessonsViewModel.getLessonTask2(category).observe(viewLifecycleOwner, {
            lessons = it
            setUpList()
        })

        return binding.root
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.option_menu_search, menu)
        val searchItem = menu.findItem(R.id.search_item_view)
        // The lateinit searchView is first set here, after onCreateView has run.
        searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Filters against the full lessons list rather than the adapter rows, so clearing
                // the query restores every lesson. Ad placeholders do not come back, because they
                // exist only in the rows. Before the lessons first load there is no list to filter.
                if (::lessonsAdapter.isInitialized) lessonsAdapter.filter(query, lessons)
                activity?.let { hideKeyboard(it,it.findViewById(R.id.search_item_view)) }
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Filters on every keystroke, so typing gives the same result as submitting.
                if (::lessonsAdapter.isInitialized) lessonsAdapter.filter(newText, lessons)
                return true
            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view can be collected while the fragment lives
        // on.
        _binding = null
    }

    private fun setUpList() {
        // The click callback reads lessonsAdapter.data when the tap happens, so it sees the rows
        // currently shown, filtered or not.
        lessonsAdapter = LessonsAdapter(
            requireContext(),
            lessonsViewModel,viewLifecycleOwner,object : LessonsAdapter.ClickListener {
                override fun onClickListener(position: Int) {
                    Log.d("tagg", "onClickListener: " + lessonsAdapter.data[position].q_id)
                    navigateWithPosition(position)
                }
            })
        rv.layoutManager = LinearLayoutManager(rv.context)
        //RecyclerView attach fixed size for improve performance
        rv.setHasFixedSize(true)
        if (isAdMobOn()) setUpListWithMobAds(lessons)
        else setUpListWithFbAds(lessons)

    }


    /**
     * Inserts a placeholder before every lesson once `count` reaches the interval, so no ad ever
     * trails the list; with an interval of 3 and 7 lessons the rows are L1 L2 L3 Ad L4 L5 L6 Ad
     * L7, and with 6 lessons there is only one ad.
     */
    private fun setUpListWithMobAds(model: List<LessonsModel>) {
        var count = 0
        val lessonsWithMobAds: MutableList<LessonsModel> = ArrayList()
        for (i in model.indices) {
            if (count == DEFAULT_AD_ITEM_INTERVAL) {
                lessonsWithMobAds.add(LessonsModel(true))
                count = 0
            }
            // getItemViewType dereferences isAd with !!, so each lesson row must have it set.
            model[i].isAd = false
            lessonsWithMobAds.add(model[i])
            ++count
        }
        lessonsAdapter.data = lessonsWithMobAds
        rv.adapter = lessonsAdapter
    }



    /**
     * No placeholders are added here; the wrapper receives the interval, and if it reports zero
     * items the plain adapter is shown instead.
     */
    private fun setUpListWithFbAds(model: List<LessonsModel>) {
        val lessonsWithFbAds: MutableList<LessonsModel> = ArrayList()
        for (i in model.indices) {
            model[i].isAd = false
            lessonsWithFbAds.add(model[i])
        }
        lessonsAdapter.data = lessonsWithFbAds

        val fbNativeAdAdapter = FBNativeAdAdapter.Builder.with(ADS_ID, lessonsAdapter,DEFAULT_AD_ITEM_INTERVAL).build()
        if(fbNativeAdAdapter.itemCount==0)rv.adapter = lessonsAdapter
        else rv.adapter = fbNativeAdAdapter
    }

    private fun navigateWithPosition(position: Int) {
        val intentDetail = Intent(requireContext(), DetailTaskActivity::class.java)
        // DetailTaskActivity receives the lesson's q_id under the key "ID".
        intentDetail.putExtra("ID", lessonsAdapter.data[position].q_id)
        startActivity(intentDetail)
    }


}
