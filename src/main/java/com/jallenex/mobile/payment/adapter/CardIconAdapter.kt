/*
 * Shows one card icon image per payment option in an adapter-backed list or grid, with icons
 * loaded asynchronously by Glide. getView either reuses a recycled row or inflates a new one
 * through view binding. A row's ImageView is kept in a CardIconViewHolder stored in the row's tag,
 * so reused rows skip the lookup. The icon size is 48 by 32 dp, converted to pixels once at
 * construction and reused for every load.
 */
package com.jallenex.mobile.payment.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.jallenex.mobile.payment.R
import com.jallenex.mobile.payment.databinding.PaymentLayoutCardIconItemBinding
import com.jallenex.mobile.payment.service.dataModel.PaymentOptionDetails
import com.jallenex.mobile.uicomponent.utility.CommonUtils

class CardIconAdapter(mContext: Context, dataList: List<PaymentOptionDetails>) : BaseAdapter() {

    private val mContext: Context = mContext
    private val dataList: List<PaymentOptionDetails> = dataList
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
	/**
	 * These pixel sizes are passed to Glide's override on every load, so each image is decoded at
	 * icon size rather than at full size.
	 */
	private var widthOfImg: Int = CommonUtils.dp2px(mContext, 48f)
	private var heightOfImg: Int = CommonUtils.dp2px(mContext, 32f)

    override fun getCount(): Int {
        return this.dataList.size
    }

    @SuppressLint("KotlinListGet")
    override fun getItem(position: Int): Any {
        return this.dataList[position]
    }

    override fun getItemId(position: Int): Long {
        // The ID is just the position, so IDs are not stable when the list changes.
        return position.toLong()
    }

    @SuppressLint("InflateParams", "KotlinListGet")
    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {

        val holder: CardIconViewHolder
        val rootView: View
        if (view == null) {
            holder = CardIconViewHolder()
			// Inflated without a parent, so layout params from the item's root may be dropped by
			// the hosting widget.
			val itemBinding = PaymentLayoutCardIconItemBinding.inflate(inflater)
            rootView = itemBinding.root
            holder.cardImageView = itemBinding.ivCardIcon
            // The tag is the only link from a recycled row back to its holder, and the else branch
            // below depends on it.
            rootView.tag = holder
        } else {
            // This cast assumes every convertView came from this adapter; a row without the holder
            // tag would throw here.
            holder = view.tag as CardIconViewHolder
            rootView = view
        }

        // Card icon
		Glide.with(mContext).load("https://www.airline.example" + dataList[position].optionIconUrl).dontAnimate().override(widthOfImg, heightOfImg).placeholder(R.drawable.payment_icon_new_card).error(R.drawable.payment_icon_new_card).into(holder.cardImageView)

        return rootView
    }

    class CardIconViewHolder {
        /**
         * Assigned only on the inflation path; reused rows get it through the holder that was
         * stored when they were first inflated.
         */
        lateinit var cardImageView: ImageView
    }

}
