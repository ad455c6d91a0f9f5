/*
 * Shows the recommended apps in a vertical list. Each view creation makes a new adapter and
 * observes the ViewModel's app list with the view's lifecycle. Updates therefore stop when the
 * view is destroyed, and the next view's adapter is filled again from the same list.
 */
package com.garviria.ielts_writing.ui.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garviria.ielts_writing.databinding.FragmentRecommendBinding

/** The recommended apps: the stored list, refreshed from the app list server on opening. */
class RecommendFragment : Fragment() {

    private var _binding: FragmentRecommendBinding? = null

    private val binding get() = _binding!!

    /**
     * Scoped to this fragment and first created when onCreateView reads it, so the refresh starts
     * once per ViewModel rather than once per view.
     */
    private val recommendViewModel by lazy {
        ViewModelProvider(
            this, RecommendViewModel.Factory(requireActivity().application)
        )[RecommendViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecommendBinding.inflate(inflater, container, false)
        val recommendAdapter = RecommendAdapter()
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = recommendAdapter
        recommendViewModel.getAllApp().observe(viewLifecycleOwner) {
            recommendAdapter.data = it
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
