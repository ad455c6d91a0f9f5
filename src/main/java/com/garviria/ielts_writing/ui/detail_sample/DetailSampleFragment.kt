package com.garviria.ielts_writing.ui.detail_sample

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.garviria.ielts_writing.databinding.FragmentSampleDetailBinding
import com.garviria.ielts_writing.util.showData

/**
 * Shows the text of the sample whose "ID" the activity was started with; a word selected in it is
 * translated.
 */
class DetailSampleFragment : Fragment() {

    private var _binding: FragmentSampleDetailBinding? = null

    private val binding get() = _binding!!

    /** The last selection looked up, so that the same one is not looked up twice in a row. */
    private var word = ""

    private val detailSampleViewModel: DetailSampleViewModel by lazy {
        ViewModelProvider(
            this,
            DetailSampleViewModel.Factory(requireActivity().application)
        )[DetailSampleViewModel::class.java]
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSampleDetailBinding.inflate(inflater, container, false)
        val id = requireActivity().intent.getIntExtra("ID", 0)
        detailSampleViewModel.getDetailSample(id).observe(viewLifecycleOwner) {
            // Stored line breaks are the two characters \n, as in the questions.
            binding.textView.text = HtmlCompat.fromHtml(
                it?.content.orEmpty().replace("\\n", "<br>"),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
        binding.textView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val text = binding.textView
                val selected = text.text.substring(
                    minOf(text.selectionStart, text.selectionEnd).coerceAtLeast(0),
                    maxOf(text.selectionStart, text.selectionEnd).coerceAtLeast(0)
                )
                if (selected.isNotEmpty() && selected != word) {
                    showData(lifecycleScope, selected, requireContext())
                }
                word = selected
            }
            // False leaves the touch to the TextView, so its own text selection keeps working.
            return@setOnTouchListener false
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
