/*
 * A MultipleItemAdapter wired to a PageItemViewHolderFactory, with a view pool and linear layout
 * manager from the caller, and no behaviour of its own.
 */
package com.jallenex.mobile.olss.mmb.ancillary.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bottomsheet.PageItemViewHolderFactory
import com.jallenex.mobile.uicomponent.cxListBottomSheet.adapter.MultipleItemAdapter

class LinearItemPageAdapter(context: Context, viewPool: RecyclerView.RecycledViewPool,layoutManger: LinearLayoutManager) : MultipleItemAdapter(context, PageItemViewHolderFactory(), viewPool,layoutManger) {
}
