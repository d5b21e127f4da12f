/*
 * Builds the item list for the passenger section: bindPaxList clears the list and adds a header,
 * then one item per passenger. The header text is singular or plural by passenger count, and only
 * the final passenger item is flagged as last. bindLifeCycleOwner must run first, because every
 * new item receives the stored owner.
 */
package com.jallenex.mobile.module.ndcBooking.viewModel.pageItem

import app.ui.adapter.PaxListAdapter
import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleBindable
import flight.booking2.MOBPassengerListModel
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler
import java.util.ArrayList
import java.util.Objects
import app.ui.ndcitems.DividerListItem
import app.ui.ndcitems.HeaderTitleViewModel
import olci.paxlist.PaxItemViewModel

class PaxListLayerViewModel(private val mApplication: Application) :
    AndroidViewModel(mApplication), ItemLayout, LifecycleBindable {
    lateinit var paxListLayerLayerAdapter: PaxListAdapter
    lateinit var lifecycleOwner: LifecycleOwner
    val itemViewModelList: MutableList<DividerListItem> =
        ArrayList<DividerListItem>()

    override val layoutID: Int get() {
        return layoutId
    }

    override fun bindLifeCycleOwner(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }
    fun bindPaxList(paxListModel: MOBPassengerListModel) {
        itemViewModelList.clear()
        // Counts all passengers, so two or more give the plural header, while one or none give the
        // singular one.
        val infantSize = paxListModel.passengers.size
        val title = if (infantSize > 1)
            MessageHandler.getMessage("payment.frmPaymentOption.passengersMultiple")
        else
            MessageHandler.getMessage("payment.frmPaymentOption.passengerSingle")

        itemViewModelList.add(
            HeaderTitleViewModel(
                mApplication,
                lifecycleOwner,
                Objects.requireNonNull<String>(title)
            )
        )
        // With three passengers the list holds four entries: the header, then items for indexes 0
        // to 2, and only index 2 is marked last.
        for ((index, passengerModel) in paxListModel.passengers.withIndex()) {
            val item = PaxItemViewModel(mApplication, lifecycleOwner)
            item.setPax(passengerModel)
            if (index == paxListModel.passengers.size - 1) {
                item.setLastItem(true)
            }
            itemViewModelList.add(item)
        }
    }

    companion object {
        @SuppressLint("NonConstantResourceId")
        @JvmField
        val layoutId: Int = R.layout.layout_ndc_pax_list_layer
    }
}
