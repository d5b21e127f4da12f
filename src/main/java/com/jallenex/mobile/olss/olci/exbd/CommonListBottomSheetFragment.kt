/*
 * Shows a list of BottomSheetItem rows as the content of a CXBottomSheetFragment.
 * showListBottomSheet builds the titled sheet with a close button and places a new instance of
 * this fragment inside it. It wraps the caller's ItemClickListener so that each row tap is
 * reported and then the sheet is dismissed. onCreateView binds the list to a TokenListAdapter in a
 * RecyclerView.
 */
package com.jallenex.mobile.olss.olci.exbd

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.databinding.LayoutCommonBottomSheetBinding
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import ui.bottomsheet.BottomSheetItem

class CommonListBottomSheetFragment(
    private var mDataList: List<BottomSheetItem>,
    private val onItemClicked: (BottomSheetItem) -> Unit
) : Fragment() {
    /**
     * Null until onCreateView runs; a new adapter is built each time the view is created.
     */
    private var mAdapter: TokenListAdapter? = null

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var  mBinding: LayoutCommonBottomSheetBinding

    companion object {
        fun showListBottomSheet(
            activity: Activity,
            bottomSheetTitle: String,
            dataList: List<BottomSheetItem>,
            onCloseClickListener: View.OnClickListener?,
            onItemClicked: ItemClickListener
        ): CXBottomSheetFragment {
            val fragment = CXBottomSheet.CXBottomSheetFragmentBuilder(activity)
                .setTitleText(bottomSheetTitle)
                .setOnCloseListener(onCloseClickListener)
                .setShowCloseButton(true)
                .setMaxHeight(0)
                .build()
            // The caller's listener receives the item before the sheet is dismissed, so it can
            // still use the sheet's activity state.
            val commonBottomSheet = newInstance(dataList) { item ->
                onItemClicked.onItemClick(item)
                fragment.dismiss()
            }
            fragment.setFragment(commonBottomSheet)
            return fragment
        }

        fun newInstance(
            mDataList: List<BottomSheetItem>,
            onItemClicked: (BottomSheetItem) -> Unit
        ): CommonListBottomSheetFragment {
            return CommonListBottomSheetFragment(mDataList, onItemClicked)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.layout_common_bottom_sheet, container, false)
        // Row taps are forwarded unchanged to the callback given to the constructor.
        mAdapter = TokenListAdapter(context, mDataList) {
                item -> onItemClicked(item) }

        with(mBinding) {
            // A default LinearLayoutManager lays the rows out vertically.
            rlTdList.layoutManager = LinearLayoutManager(context)
            rlTdList.adapter = mAdapter
        }

        return mBinding.root
    }
}
