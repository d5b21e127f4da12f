/*
 * Binds passenger seat view models to tab rows in a RecyclerView that can scroll round in a loop
 * once there are two or more passengers. Adapter positions then run far past the end of the list,
 * and each position maps back to a passenger by taking it modulo the list size.
 */
package com.jallenex.mobile.olss.mmb.seatMap.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.core.utils.LanvoTroTracker
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.databinding.SeatPassengerBinding
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.PassengerSeatViewModel

class SeatMapPaxTabAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mData: List<PassengerSeatViewModel> = ArrayList()

    val data: List<PassengerSeatViewModel> get() = mData
    override fun getItemCount(): Int {
        // Reports Int.MAX_VALUE for two or more passengers so that positions never run out; with
        // zero or one passenger the real size is used and no wrapping occurs.
        return when (mData.size) {
            0 -> {
                0
            }
            1 -> {
                1
            }
            else -> {
                Int.MAX_VALUE
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(bookingModelList: List<PassengerSeatViewModel>) {
        mData = bookingModelList
        notifyDataSetChanged()
    }

    fun refreshItem(index: Int) {
        if (mData.isNotEmpty()) {
            // index is an adapter position, so it is wrapped to find the passenger: with 3
            // passengers, index 7 reloads passenger 1, yet position 7 is the row that is notified.
            val roundIndex: Int = index % mData.size
            val item = mData.getOrNull(roundIndex)
            if (item != null) {
                item.loadSeatAssignment()
                if (mData.size == 1) {
                    notifyItemChanged(0)
                } else {
                    notifyItemChanged(index)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PaxTabViewHolder && mData.isNotEmpty()) {
            // Uses the same wrapping as refreshItem, so positions 1, 4 and 7 all bind the second
            // of three passengers.
            val positionInData = position % mData.size
            val itemViewModel = mData.getOrNull(positionInData)
            itemViewModel?.let { holder.bind(it) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_seat_map_pax_tab, parent, false)
        return PaxTabViewHolder(v)
    }

    class PaxTabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mBinding = DataBindingUtil.bind<SeatPassengerBinding>(itemView)
        fun bind(itemViewModel: PassengerSeatViewModel) {
            mBinding?.viewModel = itemViewModel
            // Passes the passenger and infant name views to LanvoTroTracker.UITracker.maskView
            // each time a row is bound.
            mBinding?.ctvPaxName?.let {
                LanvoTroTracker.UITracker.maskView(it)
            }
            mBinding?.ctvInfantName?.let {
                LanvoTroTracker.UITracker.maskView(it)
            }
        }
    }
}
