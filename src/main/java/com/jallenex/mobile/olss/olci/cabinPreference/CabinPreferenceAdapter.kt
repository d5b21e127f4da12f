package com.jallenex.mobile.olss.olci.cabinPreference

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.cabin2.CabinPreferenceRow
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.databinding.CabinPreferenceItemBinding

/**
 * The cabin preference choices of the check-in cabin preference page (one radio row each, bound by
 * layout_cabin_preference_adapter_item). Exactly one row is selected; tapping a row selects it and
 * reports its preference.
 */
class CabinPreferenceAdapter(
    private val rows: List<CabinPreferenceRow>,
    private val lifecycleOwner: LifecycleOwner,
    private val onSelected: (CabinPreferenceRow) -> Unit
) : RecyclerView.Adapter<CabinPreferenceAdapter.ViewHolder>() {

    class ViewHolder(val binding: CabinPreferenceItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: CabinPreferenceItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.layout_cabin_preference_adapter_item, parent, false
        )
        binding.lifecycleOwner = lifecycleOwner
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row = rows[position]
        holder.binding.setViewModel(row)
        holder.binding.rbMibeNiaItem.isChecked = row.isSelected.value == true
        holder.binding.ivLine.visibility = if (position == rows.size - 1) android.view.View.GONE else android.view.View.VISIBLE
        holder.binding.rbMibeNiaItem.setOnClickListener { select(holder.bindingAdapterPosition) }
        holder.binding.root.setOnClickListener { select(holder.bindingAdapterPosition) }
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = rows.size

    private fun select(position: Int) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        rows.forEachIndexed { index, row -> row.isSelected.value = index == position }
        onSelected(rows[position])
        notifyDataSetChanged()
    }
}
