/*
 * Renders a fixed list of travel banners in a RecyclerView, one ItemTravelNoticeBinding per row.
 * onCreateViewHolder inflates a row, and onBindViewHolder passes the banner at that position to
 * the holder's bind method. bind fills in the title, the optional update time and the HTML
 * content. Links in the content and in the shared reminder panel both open in a web view through
 * OlssHelper.
 */
package com.jallenex.mobile.module.viewBooking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentTravelBanner
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.DateFormatHandler
import com.jallenex.mobile.handlers.LocalizationHandler
import com.jallenex.mobile.uicomponent.CXRemarkPanel
import com.jallenex.mobile.uicomponent.utility.BasicHtmlHandler
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.olss.utils.OlssHelper
import com.ixtafen.cxmobile.databinding.ItemTravelNoticeBinding
import app.booking3.AppUtils

class TravelBannerAdapter(
        private val items: List<BookingSegmentTravelBanner>
) : RecyclerView.Adapter<TravelBannerAdapter.TravelBannerViewHolder>() {

    class TravelBannerViewHolder(
            val binding: ItemTravelNoticeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each call resets every view in the row, so a recycled holder shows only this item's
         * data. The reminder panel gets the same localized text and a new listener on every bind.
         */
        fun bind(item: BookingSegmentTravelBanner) {
            binding.cxRemarkPanelForNoLocalMatch.setRemarkPanelEventListener(RemarkLinkListener())
            binding.cxRemarkPanelForNoLocalMatch.setRemarkPanelContent(LocalizationHandler.getString("mmb.frmMmbManageFlight.travelRestrictionReminderMessage"))
            binding.ctvTRItemTitle.text = AppUtils.fromHtml(item.title)
            // With no update time the time view is cleared, so a recycled row does not keep the
            // previous item's text.
            if (item.lastUpdateTime != null) {
                binding.ctvTRItemTime.text = DateFormatHandler.formatTimestamp(item.lastUpdateTime, "common.lastUpdateTimestampLong")
            } else {
                binding.ctvTRItemTime.text = ""
            }
            // A null content is turned into an empty string, so the handler always receives text.
            val handler = BasicHtmlHandler(binding.ctvTRItemContent, item.content ?: "")
            // Forced link setting is off. A tapped link opens its url in a web view using the
            // content view's context and passes highlightText along; dataMobileUse is ignored.
            handler.initializeWithForceLinkSetting(false, object : BasicHyperlinkCallback {
                override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
                    OlssHelper.openWebView(url, highlightText, binding.ctvTRItemContent.context)
                }
            })
        }

        /**
         * This listener is stateless and ignores dataMobileUse, in the same way as the content
         * link callback.
         */
        class RemarkLinkListener : CXRemarkPanel.RemarkPanelEventListener {
            override fun onHyperLinkClick(view: CXRemarkPanel, url: String, dataMobileUse: String, highlightText: String) {
                OlssHelper.openWebView(url, highlightText, view.context)
            }

        }

    }

    override fun onBindViewHolder(holder: TravelBannerViewHolder, position: Int) {
        // getOrNull skips a position outside the list, which leaves the row with whatever it
        // showed before.
        items.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TravelBannerViewHolder {
        // attachToParent is false because the RecyclerView adds the row to the parent itself.
        val binder = DataBindingUtil.inflate<ItemTravelNoticeBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_travel_notice,
                parent,
                false
        )
        return TravelBannerViewHolder(binder)
    }

}
