/*
 * Builds the start screen and wires its three buttons. Task 1 starts WritingTask1Activity with an
 * explicit intent. Task 2 and the samples move within the navigation graph through generated
 * direction actions.
 */
package com.garviria.ielts_writing.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.garviria.ielts_writing.WritingTask1Activity
import com.garviria.ielts_writing.databinding.FragmentHomeBinding

/** The start: Writing Task 1 opens its own activity; Task 2 and the samples are in the graph. */
class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        binding.task1Button.setOnClickListener {
            startActivity(Intent(requireContext(), WritingTask1Activity::class.java))
        }
        binding.task2Button.setOnClickListener {
            findNavController().navigate(HomeFragmentDirections.actionNavHomeToWritingTask2Fragment())
        }
        binding.sampleButton.setOnClickListener {
            findNavController().navigate(HomeFragmentDirections.actionNavHomeToSampleFragment())
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be collected while the fragment itself
        // stays alive.
        _binding = null
    }
}
