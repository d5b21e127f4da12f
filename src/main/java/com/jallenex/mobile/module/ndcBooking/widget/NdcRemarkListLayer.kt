/*
 * Shows remark items as a vertical RecyclerView fed by a view model. All three constructors end in
 * the three-argument one, which installs a LinearLayoutManager. setViewModel then builds the
 * adapter from the view model's item list, stores that adapter back on the view model, attaches it
 * and adds the item spacing.
 */
package com.jallenex.mobile.module.ndcBooking.widget

import app.ui.adapter.RemarkListAdapter
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.NdcRemarkListViewModel
import com.jallenex.mobile.uicomponent.utility.CommonUtils

class NdcRemarkListLayer : RecyclerView {
    constructor(context: Context) : this(context, null)

    constructor (context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The shorter constructors chain here with null attrs and style 0.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupLayoutManager(context)
    }

    /**
     * Both fields are lateinit and are set only in setViewModel, so reading them earlier throws.
     */
    private lateinit var mRemarkListLayerViewModel : NdcRemarkListViewModel
    private lateinit var mRemarkListLayerAdapter : RemarkListAdapter

    private fun setupLayoutManager(context: Context) {
        layoutManager = LinearLayoutManager(context)
    }

    // Adds a top margin above every item except the first one
    class RemarkItemSpacing(context: Context) : RecyclerView.ItemDecoration() {
        /**
         * 6dp is converted to pixels once, when the decoration is built.
         */
        private var mMargin6 : Int = CommonUtils.dp2px(context, 6f)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val pos = parent.getChildAdapterPosition(view)
            // Position 0 gets no offset, and positions 1, 2 and so on each get 6dp above them.
            if(pos == 0) return
            outRect.top = mMargin6
        }
    }

    fun setViewModel(viewModel : NdcRemarkListViewModel) {
        mRemarkListLayerViewModel = viewModel
        mRemarkListLayerAdapter = RemarkListAdapter(context, mRemarkListLayerViewModel.itemViewModelList)
        mRemarkListLayerViewModel.remarkListLayerAdapter = mRemarkListLayerAdapter
        adapter = mRemarkListLayerAdapter
        // Each call adds another RemarkItemSpacing, and RecyclerView adds up the offsets of all
        // decorations.
        addItemDecoration(RemarkItemSpacing(context))
    }
}
