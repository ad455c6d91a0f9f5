/*
 * Builds the sample list screen. It picks one of the view model's two LiveData lists by the FAV
 * argument, observes it while the view lives and hands each emitted list to a SampleAdapter. The
 * adapter's tap callback reads the sample's id back out of that same adapter. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.garviria.ielts_writing.ui.sample

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garviria.ielts_writing.DetailSampleActivity
import com.garviria.ielts_writing.databinding.FragmentSampleBinding

/**
 * The writing samples, or with the argument FAV (the drawer's nav_favourite) the favourite ones;
 * a tap opens DetailSampleActivity with the sample's ID.
 */
class SampleFragment : Fragment() {

    private var _binding: FragmentSampleBinding? = null

    /**
     * Throws if read after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so the view model is made only on first use. It is scoped to this fragment and built
     * by the factory with the activity's Application.
     */
    private val sampleViewModel by lazy {
        ViewModelProvider(
            this, SampleViewModel.Factory(requireActivity().application)
        )[SampleViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSampleBinding.inflate(inflater, container, false)
        // Declared before it is assigned so that the listener object can refer to the adapter it
        // is passed into.
        lateinit var sampleAdapter: SampleAdapter
        sampleAdapter = SampleAdapter(object : SampleAdapter.ClickListener {
            override fun onClickListener(position: Int) {
                val intent = Intent(requireContext(), DetailSampleActivity::class.java)
                intent.putExtra("ID", sampleAdapter.data[position].id)
                startActivity(intent)
            }
        })
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = sampleAdapter
        // With no arguments or no FAV key, the comparison is false and the full list is shown.
        val samples = if (arguments?.getBoolean("FAV") == true) sampleViewModel.getAllFav()
        else sampleViewModel.getWritingSample()
        // Tied to the view's lifecycle, so the observer ends with the view and each onCreateView
        // sets up a new one.
        samples.observe(viewLifecycleOwner) {
            sampleAdapter.data = it
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
