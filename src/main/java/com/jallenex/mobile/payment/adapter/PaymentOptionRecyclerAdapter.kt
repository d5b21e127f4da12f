/*
 * Shows a list of TellaTroItem view models in a RecyclerView laid out by a GridLayoutManager. Each
 * item's layout ID serves as its view type. onCreateViewHolder inflates that layout, and
 * ViewHolderFactory picks the matching holder for it. On bind, each item is given its current
 * position and then handed to its holder together with the shared SelectionCallback.
 */
package com.jallenex.mobile.payment.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.payment.card.TellaTroItem
import com.jallenex.mobile.payment.activity.SelectionCallback
import com.jallenex.mobile.payment.viewHolder.PaymentBaseViewHolder
import payment.card.ViewHolderFactory

@SuppressLint("KotlinListGet")
/**
 * Adapter that binds item view models to child layouts chosen by each item's layout ID
 */
class PaymentOptionRecyclerAdapter() : androidx.recyclerview.widget.RecyclerView.Adapter<PaymentBaseViewHolder>() {

    /**
     * This and the other lateinit fields are set only by the four-argument constructor. The
     * adapter must be built through it, or the first access throws.
     */
    private lateinit var mItemViewModelList: List<TellaTroItem>

    private lateinit var mViewHolderFactory: ViewHolderFactory

    private lateinit var mInflater: LayoutInflater

    private lateinit var mLayoutManager: GridLayoutManager

    private lateinit var mCallback : SelectionCallback

    constructor(
	    context: Context,
        data: List<TellaTroItem>,
        layoutManager: GridLayoutManager,
	    clickedCallback: SelectionCallback
    ) : this() {
        mInflater = LayoutInflater.from(context)
        mItemViewModelList = data
        mViewHolderFactory = ViewHolderFactory()
        mLayoutManager = layoutManager
        mCallback = clickedCallback
    }

    /**
     * Returns null when the position is not currently laid out by the grid.
     */
    fun getViewAtPosition(position: Int): View? {
        return mLayoutManager.findViewByPosition(position)
    }

    override fun getItemCount(): Int {
        return mItemViewModelList.size
    }

    /**
     * The view type is the layout resource ID itself, which lets onCreateViewHolder inflate it
     * without a lookup table.
     */
    override fun getItemViewType(position: Int): Int {
        return mItemViewModelList[position].getLayoutID()
    }

    override fun onBindViewHolder(holder: PaymentBaseViewHolder, position: Int) {
		// The position is written onto the item before binding, so the holder and callback can
		// read the current position from the item.
		mItemViewModelList[position].setItemPosition(position)
        holder.bind(mItemViewModelList[position], mCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentBaseViewHolder {
		val itemView = mInflater.inflate(viewType, null)
		// The !! throws if the factory has no holder for this layout ID.
		return mViewHolderFactory.createViewHolder(viewType, itemView)!!
    }
    
}
