/*
 * Shows the rows of a selectable bottom-sheet list, wrapping each inflated view in a plain
 * BaseItemViewHolder. Unlike the base adapter, it binds every row without needing a view pool. It
 * stamps each model with its row position and then lets the sheet's view model adjust the row.
 * setData(SelectListBottomSheetViewModel) must be called before binding for that last step to run.
 */
package com.jallenex.mobile.uicomponent.cxListBottomSheet.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jallenex.mobile.uicomponent.cxListBottomSheet.factory.IPageItemTypeFactory
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewHolder.BaseItemViewHolder
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListBottomSheetViewModel

class SelectListBottomSheetAdapter
    constructor(context: Context): MultipleItemAdapter(
        context,
        object : IPageItemTypeFactory {
            override fun createPageItemViewHolder(type: Int, itemView: View): BaseItemViewHolder {
                return BaseItemViewHolder(itemView)
            }
        }
    ) {

    private var bottomListViewModel: SelectListBottomSheetViewModel? = null

    override fun onBindViewHolder(holderItem: BaseItemViewHolder, position: Int) {
        val itemViewModel = mBasePageItemViewModelList.getOrNull(position) ?: return
        // Set before bind so the bound layout and updateItemView both see the row's current
        // position.
        itemViewModel.itemPosition = position
        holderItem.bind(itemViewModel)
        bottomListViewModel?.updateItemView(itemViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        val view = inflater.inflate(viewType, parent, false)
        return mTypeFactory.createPageItemViewHolder(viewType, view)
    }

    fun setData(searchViewModel: SelectListBottomSheetViewModel) {
        bottomListViewModel = searchViewModel
    }
}
