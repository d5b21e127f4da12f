/*
 * Builds a vertical list view from a list of item view models. It inflates the list layout, wraps
 * a copy of the data in a CxListViewContentAdapter and returns the root view for the caller to
 * place. The caller's listener becomes the adapter's dismiss listener; each item also carries its
 * own click listener.
 */
package com.jallenex.mobile.uicomponent.cxListView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.CxListViewBinding

class CxListView {

    private var binding: CxListViewBinding? = null

    fun interface ItemClickListener {
        fun onClick(
            item: View?,
            index: Int
        )
    }

    fun setContentList(
        context: Context,
        owner: LifecycleOwner,
        dataList: ArrayList<CxListViewItemViewModel>,
        listener: ItemClickListener
    ): View? {
        // A shallow copy, so adding or removing items in the caller's list later does not change
        // what the adapter holds.
        @Suppress("UNCHECKED_CAST")
        val list = dataList.clone() as ArrayList<CxListViewItemViewModel>
        // Inflated with no parent, so the caller must attach the returned root; each call replaces
        // the stored binding.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.cx_list_view, null, false
        )
        val listView: RecyclerView? = binding?.rvListViewContent
        val listViewAdapter = CxListViewContentAdapter(
            owner = owner,
            items = list
        ).apply {
            // Called before the item's own listener, and only for items whose autoDismissSheet is
            // true.
            mItemDismissListener = listener
        }
        // Turns off item animations for this list.
        listView?.itemAnimator = null
        listView?.adapter = listViewAdapter
        listView?.layoutManager = LinearLayoutManager(context)
        return binding?.root
    }
}
