/*
 * Data-binding adapters that style remark panels and icons by an integer issue level, hand HTML
 * text to a hyperlink handler, and set layout or icon backgrounds from resource ids. The
 * data-binding framework calls each function statically when its attribute changes. The two
 * setAncillaryIssueLevel adapters share one attribute name and are told apart by the target view
 * type.
 */
package com.jallenex.mobile.olss.mmb.ancillary.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.tl.uicomponent.utils.HtmlHyperlinkHandler
import com.jallenex.mobile.uicomponent.CXRemarkPanel
import com.jallenex.mobile.uicomponent.CustomTextView

object AncillaryBindingAdapters {

    @BindingAdapter("setAncillaryIssueLevel")
    @JvmStatic
    fun setIssueLevelIcon(img: ImageView, issueLevel: Int) {
        // Level 1 shows the warning drawable and level 2 the error drawable; any other value, such
        // as 0, clears the background by passing resource id 0.
        when (issueLevel) {
            1 -> {
                img.setBackgroundResource(R.drawable.warning)
            }
            2 -> {
                img.setBackgroundResource(R.drawable.icon_general_error)
            }
            else -> {
                img.setBackgroundResource(0)
            }
        }
    }

    @BindingAdapter("setAncillaryIssueLevel")
    @JvmStatic
    fun setIssueLevelRemarkPanel(remarkPanel: CXRemarkPanel, issueLevel: Int) {
        // Uses the same level scheme as the icon adapter, but only level 1 also replaces the panel
        // background with the warning colour.
        when (issueLevel) {
            1 -> {
                remarkPanel.setRemarkPanelType(1)
                remarkPanel.setRemarkPanelBackground(R.color.ancillary_issue_warning_bg)
            }
            2 -> {
                remarkPanel.setRemarkPanelType(2)
            }
            else -> {
                remarkPanel.setRemarkPanelType(0)
            }
        }
    }

    @BindingAdapter("setHyperLinkStyleText")
    @JvmStatic
    fun setHyperLinkText(ctv: CustomTextView, content: String) {
        // The handler is built only for its effect on the view; the instance is not kept.
        HtmlHyperlinkHandler(ctv, content)
    }

    @BindingAdapter("setLayoutBackground")
    @JvmStatic
    fun setLayoutBackgroundResource(ll: LinearLayout, rId: Int) {
        // -1 means no background, so the drawable is removed instead of passing -1 as a resource
        // id.
        if (rId != -1)
            ll.setBackgroundResource(rId)
        else
            ll.background = null
    }

    @BindingAdapter("setOrderReviewHeaderIcon")
    @JvmStatic
    fun setOrderReviewIcon(img: ImageView, rId: Int) {
        img.setBackgroundResource(rId)
    }

}
