/*
 * Shows stored travel documents in a bottom sheet so the user can pick one, then reports the
 * choice through a callback. showProfilePicker builds the sheet, inflates one row per item with
 * createProfileItemView and adds them in list order. Each row is styled as invalid, selected or
 * normal by styleHeaderAndContent; clickable rows call dismissAndSelect, which closes the sheet
 * before handing the item to the caller. Rows for category 6 documents get no click listener, so
 * they can never trigger a selection.
 */
package com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.jallenex.mobile.core.utils.LanvoTroTracker
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import localization.LocalizedStrings

object StoredSolleBexPicker {

    fun showProfilePicker(
        activity: FragmentActivity,
        dataList: List<StoredPanelViewModel>,
        selectedItem: StoredPanelViewModel?,
        onItemSelected: (StoredPanelViewModel) -> Unit
    ) {
        // Density turns the 32 dp padding below into pixels, e.g. density 3.0 gives 96 px.
        val dens = activity.resources.displayMetrics.density
        val cxBottomSheetFragmentBuilder =
            CXBottomSheet.CXBottomSheetFragmentBuilder(activity)

        // The title comes from the first item only; an empty list or a null value gives an empty
        // title.
        val bottomSheetFragment =
            cxBottomSheetFragmentBuilder.setTitleText(dataList.firstOrNull()?.selectDocFromProfile?.get().orEmpty())
                .setShowCloseButton(true)
                .setHiddenDivider(true)
                .redrawCtaPadding((32 * dens).toInt())
                .useMaxHeightStyle(false).build()

        // Inflated without a parent; the rows are added into llProfileList and the whole view is
        // handed to the sheet with setView.
        val bottomSheetView = LayoutInflater.from(activity).inflate(R.layout.olss_profile_picker_sheet, null)
        val profileListLayout = bottomSheetView.findViewById<LinearLayout>(R.id.llProfileList)

        // Selection is matched with equals against selectedItem, and only the first row shows the
        // header divider.
        dataList.forEachIndexed { index, item ->
            val itemView = createProfileItemView(
                activity = activity,
                model = item,
                isSelected = (item == selectedItem),
                showDivider = index == 0,
                onClick = {
                    dismissAndSelect(bottomSheetFragment, onItemSelected, item)
                }
            )
            profileListLayout.addView(itemView)
        }

        bottomSheetFragment.setView(bottomSheetView)
        // Shown with an empty fragment tag.
        bottomSheetFragment.show(activity.supportFragmentManager, "")
    }

    fun createProfileItemView(
        activity: FragmentActivity,
        model: StoredPanelViewModel,
        isSelected: Boolean,
        showDivider: Boolean,
        onClick: () -> Unit
    ): View {
        val itemView = LayoutInflater.from(activity).inflate(R.layout.olss_cx_profile_picker_sheet_item, null)

        val headerDivider: View = itemView.findViewById(R.id.headerDivider)
        val ivDocType: ImageView = itemView.findViewById(R.id.ivDocType)
        val ctvHeader: CustomTextView = itemView.findViewById(R.id.ctvHeader)
        val ctvContent: CustomTextView = itemView.findViewById(R.id.ctvContent)
        val ivSelected: ImageView = itemView.findViewById(R.id.ivSelected)
        val llInvalidContent: LinearLayout = itemView.findViewById(R.id.llInvalidContent)
        val tvInvalidContent: CustomTextView = itemView.findViewById(R.id.invalidContent)

        // Comparing to true treats a null observable value as not a passport, so the generic
        // document icon is used.
        val isPassport = model.getStoredTDCommonInfo().isPassportType.get() == true
        // Stored documents of category 6 are shown greyed out and cannot be picked
        val isInvalidDoc = model.getStoredTDCommonInfo().storedTDCategory.get() == 6

        ivDocType.setImageResource(
            if (isPassport) R.drawable.icon_profile_travel_docs_passport else R.drawable.icon_profile_travel_docs_others
        )

        headerDivider.visibility = if (showDivider) View.VISIBLE else View.GONE
        ctvHeader.text = model.storedDetailTitleContent.get()
        ctvContent.text = model.profileDetailTitle.get()

        // Header and content show document details, so both are passed to the UI tracker's
        // maskView.
        LanvoTroTracker.UITracker
            .maskView(ctvHeader)

        LanvoTroTracker.UITracker
            .maskView(ctvContent)

        // The invalid check comes first, so a category 6 document stays greyed and unclickable
        // even when it is the selected item.
        when {
            isInvalidDoc -> {
                styleHeaderAndContent(
                    activity, ctvHeader, ctvContent, ivSelected,
                    R.color.olss_travel_doc_page_profile_detail_66686A,
                    R.color.olss_travel_doc_page_profile_detail_66686A
                )
                // The reminder row is shown only for invalid documents; on other rows it keeps its
                // visibility from the inflated layout.
                llInvalidContent.visibility = View.VISIBLE
                tvInvalidContent.text = LocalizedStrings.getLocalizedString("olci.hub.solleBex.invalidDocReminderMessage")
                // Disabling the row and setting no listener means taps on it do nothing.
                itemView.isEnabled = false
                itemView.isClickable = false
            }

            isSelected -> {
                styleHeaderAndContent(
                    activity, ctvHeader, ctvContent, ivSelected,
                    R.color.olss_travel_doc_page_profile_selected,
                    R.color.olss_travel_doc_page_profile_detail_66686A,
                    isBold = true,
                    showSelected = true
                )
                // Selected and unselected rows both end in onClick, so tapping the current choice
                // still closes the sheet and reports it again.
                itemView.setOnClickListener { handleSelectedClick(onClick, itemView) }
            }

            else -> {
                styleHeaderAndContent(
                    activity, ctvHeader, ctvContent, ivSelected,
                    R.color.olss_travel_doc_page_profile_detail_2D2D2D,
                    R.color.olss_travel_doc_page_profile_detail_66686A
                )
                itemView.setOnClickListener { handleUnselectedClick(onClick, itemView) }
            }
        }

        return itemView
    }

    /**
     * Only runs the callback; itemView is accepted but not read.
     */
    fun handleSelectedClick(onClick: () -> Unit, itemView: View) {
        onClick()
    }

    fun handleUnselectedClick(onClick: () -> Unit, itemView: View) {
        onClick()
    }

    fun styleHeaderAndContent(
        activity: FragmentActivity,
        ctvHeader: CustomTextView,
        ctvContent: CustomTextView,
        ivSelected: ImageView,
        headerColor: Int,
        contentColor: Int,
        isBold: Boolean = false,
        showSelected: Boolean = false
    ) {
        // Colour resource ids are resolved to colour values against the activity's theme before
        // being applied.
        ctvHeader.setTextColor(ContextCompat.getColor(activity, headerColor))
        ctvContent.setTextColor(ContextCompat.getColor(activity, contentColor))
        // Only the header switches between the bold and regular font names; the content font is
        // left as inflated.
        ctvHeader.setTypeface(if (isBold) activity.getString(R.string.font_cathay_sans_bold) else activity.getString(R.string.font_cathay_sans_regular))
        // The check mark is shown only when showSelected is true and hidden otherwise.
        ivSelected.visibility = if (showSelected) View.VISIBLE else View.GONE
    }

    fun dismissAndSelect(
        bottomSheetFragment: CXBottomSheetFragment,
        onItemSelected: (StoredPanelViewModel) -> Unit,
        item: StoredPanelViewModel
    ) {
        // The sheet is dismissed before the callback runs, so the caller's handler sees the picker
        // already closing.
        bottomSheetFragment.dismiss()
        onItemSelected(item)
    }
}
