/*
 * Shows seat map legend entries as a vertical list. createView inflates the legend layout and
 * configures its rvLegend with setViewModel, which picks how the adapter is built from
 * canPurchaseSeat. When seats can be bought, the "selected" legend entry is removed and a header
 * view is added above the list. Otherwise the model is shown as given. The constructors all end in
 * the three-argument one, which installs the LinearLayoutManager.
 */
package com.jallenex.mobile.olss.mmb.ancillary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.databinding.PopupLegendBinding
import com.jallenex.mobile.olss.databinding.SeatLegendHeaderBinding
import com.jallenex.mobile.olss.mmb.ancillary.adapter.SeatMapLegendAdapter
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap.SeatMapLegendModelV2

class SeatMapLegendLayer : RecyclerView {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initLayoutManager(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    private fun initLayoutManager(context: Context) {
        layoutManager = LinearLayoutManager(context)
    }

    private lateinit var mSeatMapLegendModel: SeatMapLegendModelV2
    private lateinit var mSeatAdapter: SeatMapLegendAdapter
    fun setViewModel(canPurchaseSeat: Boolean, viewModel: SeatMapLegendModelV2) {
        mSeatMapLegendModel = viewModel
        // Purchasable seat maps drop the "selected" legend entry and show a header instead
        if (canPurchaseSeat) {
            // mSeatMapLegendModel is the same object as viewModel, so this removal changes the
            // caller's model, and later users of it also lack the entry.
            mSeatMapLegendModel.legend.remove("selected")
            mSeatAdapter = SeatMapLegendAdapter(mSeatMapLegendModel)
            // The header is inflated with this list as parent for its layout params but is not
            // attached; the adapter is given it to place.
            val mLegendBinding = SeatLegendHeaderBinding.inflate(LayoutInflater.from(context), this, false)
            mSeatAdapter.setHeaderView(mLegendBinding.root)
        } else {
            mSeatAdapter = SeatMapLegendAdapter(viewModel)
        }

        adapter = mSeatAdapter

    }

    companion object {
        /**
         * The layout is inflated without a parent, so the caller must attach the returned root
         * itself.
         */
        fun createView(context: Context, canPurchaseSeat: Boolean, seatMapLegendModelV2: SeatMapLegendModelV2): View {
            val binding: PopupLegendBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.activity_legend_key, null, false)
            binding.rvLegend.setViewModel(canPurchaseSeat, seatMapLegendModelV2)
            return binding.root
        }
    }
}
