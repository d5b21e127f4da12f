/*
 * Holds the row view models, adapter and lifecycle owner for a remark list. Both lateinit
 * properties throw if read before they are assigned.
 */
package com.jallenex.mobile.module.ndcBooking.viewModel.pageItem

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleBindable
import app.ui.adapter.RemarkListAdapter
import app.ui.ndcitems.DividerListItem

class NdcRemarkListViewModel(application: Application) : AndroidViewModel(application), LifecycleBindable {

    private var mApplication: Application = application

    /**
     * Starts empty; rows are added as DividerListItem.
     */
    var itemViewModelList: MutableList<DividerListItem> = ArrayList()

    lateinit var remarkListLayerAdapter: RemarkListAdapter
    lateinit var lifecycleOwner: LifecycleOwner
}
