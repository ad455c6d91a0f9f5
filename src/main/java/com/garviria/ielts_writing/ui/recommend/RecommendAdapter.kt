/*
 * Shows a list of apps, with each row an item_app layout holding the app's name and sub text. Rows
 * are bound by position from the adapter's current data list.
 */
package com.garviria.ielts_writing.ui.recommend

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garviria.ielts_writing.data.model.AppModel
import com.garviria.ielts_writing.databinding.ItemAppBinding

class RecommendAdapter : RecyclerView.Adapter<RecommendAdapter.ViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    var data: List<AppModel> = listOf()
        set(value) {
            field = value
            // Every assignment redraws the whole list, even when only some rows changed.
            notifyDataSetChanged()
        }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(private val binding: ItemAppBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Reads data at bind time through the enclosing adapter, so a row shows the list that is
         * current when it is bound.
         */
        fun bind(position: Int) {
            binding.name.text = data[position].name
            binding.sub.text = data[position].sub
        }
    }
}
