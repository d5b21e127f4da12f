/*
 * Shows a list of MibeNiaCodeListModel options as single-choice rows, each with a radio button and
 * a divider line, and reports the chosen option to a PreferenceSelectListener. Selection state
 * lives on the models themselves through isSelected and setSelected, so the adapter reads it when
 * binding and rewrites it on each click. setOptions swaps the whole list and redraws every row. A
 * click clears every model, marks the tapped one, calls the listener, then redraws only the old
 * and new rows.
 */
package com.jallenex.mobile.olss.mmb.seatMap.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.databinding.MibeNiaItemBinding2
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatList.MibeNiaCodeListModel

class MibeNiaAdapter2(
    private var optionList: List<MibeNiaCodeListModel>,
    private var preferenceSelectListener: PreferenceSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return if (optionList.isNotEmpty()) return optionList.size else return 0
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setOptions(
        data: List<MibeNiaCodeListModel>
    ) {
        optionList = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        if (holder is PreferenceViewHolder) {
            optionList.getOrNull(position)?.let { holder.bind(it) }
            optionList.getOrNull(position)?.isSelected?.let { holder.setChecked(it) }
            // Hides the divider on the last row only, so with three options rows 0 and 1 show it
            // and row 2 does not.
            holder.setLineVisible((position != itemCount - 1))
            holder.itemView.setOnClickListener {
                // Remembers the row that was selected before this click so that only it and the
                // tapped row need redrawing; it stays -1 when nothing was selected.
                var selectedIndex = -1
                for (n in 0 until optionList.size) {
                    if (optionList.getOrNull(n)?.isSelected == true) {
                        selectedIndex = n
                    }
                    // Clears every model, so at most one option is selected after the click even
                    // if the list held several selected ones.
                    optionList.getOrNull(n)?.setSelected(false)
                }
                optionList.getOrNull(position)?.setSelected(true)
                optionList.getOrNull(position)?.let {
                    preferenceSelectListener.onPreferenceSelected(
                        it
                    )
                }
                // If the tapped row was already the selected one, selectedIndex equals position
                // and that same row is notified twice.
                if (selectedIndex >= 0) {
                    notifyItemChanged(selectedIndex)
                }
                notifyItemChanged(position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_seat_preference_adapter_item,
            parent,
            false
        ) as MibeNiaItemBinding2
        return PreferenceViewHolder(binding)
    }

    class PreferenceViewHolder(
        binding: MibeNiaItemBinding2
    ) : RecyclerView.ViewHolder(binding.root) {
        private val binding = DataBindingUtil.bind<MibeNiaItemBinding2>(itemView)
        private var itemIndex: Int = -1
        fun bind(itemViewModel: MibeNiaCodeListModel) {
            binding?.mibeNiaListModel = itemViewModel
        }
        fun setLineVisible(isVisible: Boolean) {
            if (isVisible) {
               binding?.ivLine?.visibility = View.VISIBLE
            } else{
                binding?.ivLine?.visibility = View.GONE
            }
        }
        fun setChecked(isChecked: Boolean) {
            binding?.rbMibeNiaItem?.isChecked = isChecked
        }
    }

    interface PreferenceSelectListener {
        fun onPreferenceSelected(preferenceModel: MibeNiaCodeListModel)
    }
}
