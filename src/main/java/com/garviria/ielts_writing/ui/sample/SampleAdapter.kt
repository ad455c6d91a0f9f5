/*
 * Shows each WritingSampleModel in data as a card with its title and description. A tap on a card
 * goes to the host's ClickListener as a row position, and the host looks the item up in data
 * itself. Assigning data replaces the whole list and redraws every row.
 */
package com.garviria.ielts_writing.ui.sample

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garviria.ielts_writing.data.model.WritingSampleModel
import com.garviria.ielts_writing.databinding.ItemSampleBinding

class SampleAdapter(private val clickListener: ClickListener) :
    RecyclerView.Adapter<SampleAdapter.ViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    var data: List<WritingSampleModel> = listOf()
        set(value) {
            // The field is set before notifying so that the redraw reads the new list.
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSampleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(private val binding: ItemSampleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.txtTitle.text = data[position].title
            binding.txtDesc.text = data[position].desc
            binding.cardView.setOnClickListener { clickListener.onClickListener(position) }
        }
    }

    /**
     * Only the position is passed, so the host reads the item itself, as SampleFragment does with
     * adapter.data[position].
     */
    interface ClickListener {
        fun onClickListener(position: Int)
    }
}
