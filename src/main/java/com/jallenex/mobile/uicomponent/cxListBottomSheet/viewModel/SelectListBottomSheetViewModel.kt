/*
 * Keeps the full list of rows for a searchable bottom sheet and narrows it to the rows that match
 * a lowercased query through a pluggable match strategy. Either list is then pushed to the
 * adapter. initData must run before updateItemView, because onItemClicked is lateinit and reading
 * it earlier throws. The adapter should be set before initData, or the first setData call is
 * skipped. Each row binding passes through updateItemView, which gives the row the click callback,
 * the current query and the strategy.
 */
package com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.uicomponent.cxListBottomSheet.adapter.SelectListBottomSheetAdapter
import com.jallenex.mobile.uicomponent.cxListBottomSheet.util.IMatchAndBoldStringStrategy
import com.jallenex.mobile.uicomponent.utility.CommonUtils

class SelectListBottomSheetViewModel(appplication: Application) : AndroidViewModel(appplication) {
    var searchMsg: String? = null
    var isSearchViewVisible:MutableLiveData<Boolean> = MutableLiveData(true)
    var searchHintText:MutableLiveData<String> = MutableLiveData("")
    var searchHintTitle:MutableLiveData<String> = MutableLiveData("")
    private val contentItemList: MutableList<BasePageItemViewModel> = mutableListOf()
    private val filterList:MutableList<SelectListItemViewModel> = mutableListOf()
    var searchListAdapter: SelectListBottomSheetAdapter? = null
    var searchStrategy: IMatchAndBoldStringStrategy? = null
    private lateinit var onItemClicked: ((SelectListItemViewModel, ItemData) -> Unit)

    fun initData(data: List<SelectListItemViewModel>,searchStrategy: IMatchAndBoldStringStrategy?, itemOnClick:((SelectListItemViewModel, ItemData) -> Unit) ) {
        // Items are appended, so calling this again keeps the earlier ones as well.
        contentItemList.addAll(data)
        this.searchStrategy = searchStrategy
        this.onItemClicked = itemOnClick
        searchListAdapter?.setData(contentItemList)
    }

    fun notifyChanged(searchMsg: String?) {
        this.searchMsg = searchMsg?.lowercase()
        filterList.clear()
        this.searchMsg?.let { searchMsg ->
            val searchKeyword =
                if (searchMsg.isNotEmpty() && !CommonUtils.isFirstChartContainsSpecialChart(searchMsg)) {
                    searchMsg
                } else null
            searchKeyword?.let { searchContent ->
                val filterViewModelList =
                    contentItemList.filterIsInstance<SelectListItemViewModel>()
                // With a null searchStrategy the comparison is never true, so nothing matches. For
                // example, query "AB" becomes "ab" and keeps only the rows the strategy matches
                // against "ab".
                val filterList = filterViewModelList.filter {
                    searchStrategy?.matchTargetString(
                        it.getItemViewString(),
                        searchContent
                    ) == true
                }
                this.filterList.addAll(filterList)
            }
        }
        // A null or empty query shows the full list as is. Any other query sends a copy of
        // filterList, which may be empty.
        searchListAdapter?.setData(if(this.searchMsg.isNullOrEmpty()) contentItemList else this.filterList.toMutableList())
    }

    fun updateItemView(itemViewModel: BasePageItemViewModel){
        // Rows of other types are left untouched.
        if(itemViewModel is SelectListItemViewModel){
            itemViewModel.applyData(onItemClicked,searchMsg,searchStrategy)
        }
    }

}
