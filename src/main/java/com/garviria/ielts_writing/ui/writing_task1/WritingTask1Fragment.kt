/*
 * Shows the academic and general writing-task lists in two RecyclerViews and opens
 * Task1SubActivity for a tapped entry. onCreate passes the section number to the ViewModel's
 * index. The index observer then makes part1Layout or part2Layout visible, and both lists are
 * filled either way. Each LiveData emission rebuilds an adapter's data: with isAdMobOn()
 * placeholder ad entries are inserted directly, otherwise the adapter is wrapped in
 * FBNativeAdAdapter. Click handlers read back from the adapter's data, so a position must match
 * the list built there.
 */
package com.garviria.ielts_writing.ui.writing_task1

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garviria.ielts_writing.ADS_ID
import com.garviria.ielts_writing.DEFAULT_AD_ITEM_INTERVAL
import com.garviria.ielts_writing.Task1SubActivity
import com.garviria.ielts_writing.data.model.AcademicModel
import com.garviria.ielts_writing.data.model.GeneralModel
import com.garviria.ielts_writing.databinding.FragmentWritingPart1Binding
import com.garviria.ielts_writing.isAdMobOn
import com.garviria.ielts_writing.util.FBNativeAdAdapter
import java.util.ArrayList

class WritingTask1Fragment : Fragment() {

    /**
     * The !! throws if this is read before onCreateView assigns _binding, so renderUI and the
     * observers may only run after that assignment.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentWritingPart1Binding? = null
    private lateinit var academicAdapter: AcademicAdapter
    private lateinit var generalAdapter: GeneralAdapter
    /**
     * Scoped to this fragment and created on first use, which is the setIndex call in onCreate;
     * the factory is needed because the ViewModel's constructor takes the Application.
     */
    private val writingTask1ViewModel: WritingTask1ViewModel by lazy {
        val activity = requireActivity()
        val viewModelFactory = WritingTask1ViewModel.Factory(activity.application)
        ViewModelProvider(this, viewModelFactory)[WritingTask1ViewModel::class.java]
    }
    /**
     * Kept in a field because the ViewModel getter asks the repository again on every read;
     * observing one stored instance keeps a single observer per list.
     */
    private lateinit var general: LiveData<List<GeneralModel>>
    private lateinit var rv: RecyclerView
    private lateinit var rv2: RecyclerView
    private lateinit var academic: LiveData<List<AcademicModel>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        writingTask1ViewModel.setIndex(arguments?.getInt(ARG_SECTION_NUMBER) ?: 1)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation. Only the first call inflates the view and
        // registers the observers, which the fragment holds; later calls return the same root.
        if (_binding == null){
            _binding = FragmentWritingPart1Binding.inflate(inflater,container,false)
            academic = writingTask1ViewModel.academic
            general = writingTask1ViewModel.general
            rv = binding.rv
            rv2 = binding.rv2
            renderUI()

        }

        return binding.root
    }

    /**
     * Builds both adapters and layout managers, then registers three observers with the fragment
     * as owner; onCreateView calls this only once, so each list gets one observer.
     */
    private fun renderUI() {
        academicAdapter = AcademicAdapter(requireContext(),
            object : AcademicAdapter.ClickListener {
                override fun onClickListener(position: Int) {
                    navigateWithPosition(position)
                }
            })
        generalAdapter = GeneralAdapter(requireContext(), object : GeneralAdapter.ClickListener {
            override fun onClickListener(position: Int) {
                navigateWithPosition2(position)
            }
        })
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.setHasFixedSize(true)
        rv2.layoutManager = LinearLayoutManager(rv2.context)
        rv2.setHasFixedSize(true)
        // Each emission replaces the adapter's data and reassigns the adapter to the RecyclerView
        // rather than updating rows in place.
        academic.observe(this) {
            if (isAdMobOn()){
                setUpListWithMobAds(it,rv,academicAdapter)
            }else{
                setUpListWithFbAds(it,rv,academicAdapter)
            }

        }
        general.observe(this){
            if (isAdMobOn()){
                setUpListWithMobAds2(it,rv2,generalAdapter)
            }else{
               setUpListWithFbAds2(it,rv2,generalAdapter)
            }

        }
        // Only 1 and 2 are handled, and a layout is only ever made visible here, never hidden.
        writingTask1ViewModel.index.observe(this){
            if (it == 1){
                binding.part1Layout.visibility = View.VISIBLE
            }
            if (it == 2){
                binding.part2Layout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Adds a placeholder GeneralModel(true) each time DEFAULT_AD_ITEM_INTERVAL real items have
     * been added and another follows. If the interval were 3 and the list had 7 items, the result
     * is items 0–2, ad, 3–5, ad, 6; no ad follows the last item because the check runs before
     * adding, and an empty list gives empty data.
     */
    private fun setUpListWithMobAds2(
        model: List<GeneralModel>,
        recyclerView: RecyclerView,
        adapter: GeneralAdapter
    ) {

        val mobAds = ArrayList<GeneralModel>()
        var count = 0
        for (i in model.indices) {
            if (count == DEFAULT_AD_ITEM_INTERVAL) {
                mobAds.add(GeneralModel(true))
                count = 0
            }

            // Sets the flag on the same objects held in the LiveData list, since only references
            // are copied into the new list.
            model[i].isAd = false
            mobAds.add(model[i])
            count++

        }

        adapter.data = mobAds
        recyclerView.adapter = adapter
    }

    private fun setUpListWithFbAds2(
        model: List<GeneralModel>,
        recyclerView: RecyclerView,
        adapter: GeneralAdapter
    ) {

        val adsAdapter: FBNativeAdAdapter
        val mobAds = ArrayList<GeneralModel>()
        for (i in model.indices) {
            model[i].isAd = false
            mobAds.add(model[i])
        }

        adapter.data = mobAds

        // Unlike the AdMob path, no placeholders enter the adapter's data; the interval is handed
        // to FBNativeAdAdapter together with the filled adapter.
        adsAdapter = FBNativeAdAdapter
            .Builder
            .with(ADS_ID, adapter, DEFAULT_AD_ITEM_INTERVAL)
            .build()

        if (adsAdapter.itemCount == 0) {
            recyclerView.adapter = adapter
        } else {
            recyclerView.adapter = adsAdapter
        }
    }

    /**
     * Same interleaving as setUpListWithMobAds2, with AcademicModel(true) as the placeholder.
     */
    private fun setUpListWithMobAds(
        model: List<AcademicModel>,
        recyclerView: RecyclerView,
        adapter: AcademicAdapter
    ) {

        val mobAds = ArrayList<AcademicModel>()
        var count = 0
        for (i in model.indices) {
            if (count == DEFAULT_AD_ITEM_INTERVAL) {
                mobAds.add(AcademicModel(true))
                count = 0
            }

            model[i].isAd = false
            mobAds.add(model[i])
            count++

        }

        adapter.data = mobAds
        recyclerView.adapter = adapter
    }

    private fun setUpListWithFbAds(
        model: List<AcademicModel>,
        recyclerView: RecyclerView,
        adapter: AcademicAdapter
    ) {

        val adsAdapter: FBNativeAdAdapter
        val mobAds = ArrayList<AcademicModel>()
        for (i in model.indices) {
            model[i].isAd = false
            mobAds.add(model[i])
        }

        adapter.data = mobAds

        adsAdapter = FBNativeAdAdapter
            .Builder
            .with(ADS_ID, adapter, DEFAULT_AD_ITEM_INTERVAL)
            .build()

        if (adsAdapter.itemCount == 0) {
            recyclerView.adapter = adapter
        } else {
            recyclerView.adapter = adsAdapter
        }

        // Replaces the layout manager set in renderUI on every emission on this path; the general
        // list's FB path keeps its original one.
        recyclerView.layoutManager = LinearLayoutManager(context)


    }

    /**
     * The position indexes academicAdapter's own data, which on the AdMob path includes
     * placeholder entries.
     */
    private fun navigateWithPosition(position: Int){

        val gs_category = academicAdapter.data[position].gs_category
        val gs_type = academicAdapter.data[position].gs_type
        // The academic list sends both category and type, while navigateWithPosition2 sends only
        // TITLE to the same activity.
        val intent = Intent(requireContext(), Task1SubActivity::class.java)
        intent.putExtra("CATEGORY", gs_category)
        intent.putExtra("TITLE", gs_type)
        startActivity(intent)

    }

    private fun navigateWithPosition2(position: Int){

        // Only the type is sent, under the same TITLE key that the academic list uses for gs_type.
        val ls_type = generalAdapter.data[position].ls_type
        val intent = Intent(requireContext(), Task1SubActivity::class.java)
        intent.putExtra("TITLE", ls_type)
        startActivity(intent)

    }

    companion object {
        /**
         * The fragment argument representing the section number for a fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): WritingTask1Fragment {
            // The section number is stored in the arguments Bundle, which onCreate reads back
            // under ARG_SECTION_NUMBER, defaulting to 1.
            return WritingTask1Fragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }
}
