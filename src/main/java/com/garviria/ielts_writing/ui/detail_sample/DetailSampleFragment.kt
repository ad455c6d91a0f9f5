package com.garviria.ielts_writing.ui.detail_sample

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garviria.ielts_writing.databinding.FragmentSampleDetailBinding

/** Shows the text of the sample whose "ID" the activity was started with. */
class DetailSampleFragment : Fragment() {

    private var _binding: FragmentSampleDetailBinding? = null

    private val binding get() = _binding!!

    private val detailSampleViewModel: DetailSampleViewModel by lazy {
        ViewModelProvider(
            this,
            DetailSampleViewModel.Factory(requireActivity().application)
        )[DetailSampleViewModel::class.java]
    }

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
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
