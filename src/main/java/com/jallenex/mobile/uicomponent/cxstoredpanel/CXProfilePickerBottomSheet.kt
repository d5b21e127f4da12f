/*
 * Shows a bottom sheet that lists stored document profiles, one inflated row per item, in list
 * order. showProfilePicker builds the sheet fragment, fills its list container with rows from
 * createProfileItemView and only then sets the view and shows it. Each row is styled as disabled,
 * selected or normal. Tapping an enabled row dismisses the sheet before passing that row's item to
 * onItemSelected.
 */
package com.jallenex.mobile.uicomponent.cxstoredpanel

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet
import com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel

object CXProfilePickerBottomSheet {

    fun showProfilePicker(
        activity: FragmentActivity,
        dataList: List<StoredTDDetailViewModel>,
        selectedItem: StoredTDDetailViewModel?,
        onItemSelected: (StoredTDDetailViewModel) -> Unit
    ) {
        // Used to turn 32 dp into pixels for the CTA padding; for example, a density of 2.0 gives
        // 64 px.
        val density = activity.resources.displayMetrics.density
        // The title comes from the first item only; an empty list or a null value gives an empty
        // title.
        val fragment = CXBottomSheet.CXBottomSheetFragmentBuilder(activity)
            .setTitleText(dataList.firstOrNull()?.selectDocFromProfile?.get() ?: "")
            .setShowCloseButton(true)
            .setHiddenDivider(true)
            .redrawCtaPadding((32 * density).toInt())
            .useMaxHeightStyle(false)
            .build()

        val root = LayoutInflater.from(activity).inflate(R.layout.cx_profile_picker_sheet, null)
        val container = root.findViewById<LinearLayout>(R.id.llProfileList)

        // Index 0 is the only row that gets the top divider.
        dataList.forEachIndexed { index, item ->
            container.addView(
                createProfileItemView(
                    activity = activity,
                    itemData = item,
                    isSelected = item == selectedItem,
                    isFirstItem = index == 0,
                    onClick = {
                        // dismiss bottom sheet
                        fragment.dismiss()

                        // callback
                        onItemSelected(item)
                    }
                )
            )
        }

        // The view is attached only after all rows are in the container, and the sheet is shown
        // with an empty fragment tag.
        fragment.setView(root)
        fragment.show(activity.supportFragmentManager, "")
    }

    /**
     * Inflates one row, sets its document icon and two texts, then applies one of three styles.
     * The disabled check comes before the selected check, so a disabled item stays greyed out,
     * shows no selected icon and gets no click listener even when it equals selectedItem.
     */
    private fun createProfileItemView(
        activity: FragmentActivity,
        itemData: StoredTDDetailViewModel,
        isSelected: Boolean,
        isFirstItem: Boolean,
        onClick: () -> Unit
    ): View {
        val itemView =
            LayoutInflater.from(activity).inflate(R.layout.cx_profile_picker_sheet_item, null)
        val headerDivider = itemView.findViewById<View>(R.id.headerDivider)
        val ivDocType = itemView.findViewById<ImageView>(R.id.ivDocType)
        val ctvHeader = itemView.findViewById<CustomTextView>(R.id.ctvHeader)
        val ctvContent = itemView.findViewById<CustomTextView>(R.id.ctvContent)
        val ivSelected = itemView.findViewById<ImageView>(R.id.ivSelected)

        // Comparing with true treats a null value as not a passport.
        val isPassportType = itemData.storedTDCommonInfo.isPassportType.get() == true
        // A category equal to 6 is the only case that disables the row.
        val isDisabledProfileType = itemData.storedTDCommonInfo.storedTDCategory.get() == 6

        ivDocType.setImageResource(if (isPassportType) R.drawable.icon_profile_travel_docs_passport else R.drawable.icon_profile_travel_docs_others)
        // show top divider only for the first item
        headerDivider.visibility = if (isFirstItem) View.VISIBLE else View.GONE
        ctvHeader.text = itemData.storedDetailTitleContent.get()
        ctvContent.text = itemData.profileDetailTitle.get()

        // applies header/content colors, header font and selected icon visibility
        fun applyTextStyle(
            activity: FragmentActivity,
            ctvHeader: CustomTextView,
            ctvContent: CustomTextView,
            ivSelected: ImageView,
            headerColorRes: Int,
            contentColorRes: Int,
            isHeaderBold: Boolean = false,
            showSelectedIcon: Boolean = false
        ) {
            ctvHeader.setTextColor(ContextCompat.getColor(activity, headerColorRes))
            ctvContent.setTextColor(ContextCompat.getColor(activity, contentColorRes))

            // The header font is picked through a string resource: bold when isHeaderBold is set
            // and regular otherwise.
            ctvHeader.setTypeface(
                activity.getString(
                    if (isHeaderBold) R.string.font_cathay_sans_bold
                    else R.string.font_cathay_sans_regular
                )
            )

            // The selected icon is hidden unless showSelectedIcon is passed, because the flag
            // defaults to false.
            ivSelected.visibility = if (showSelectedIcon) View.VISIBLE else View.GONE
        }

        when {
            // disabled profile: greyed out and not clickable
            isDisabledProfileType -> {
                // Disabled rows use the same grey for header and content, with a regular font and
                // no selected icon.
                applyTextStyle(
                    activity,
                    ctvHeader,
                    ctvContent,
                    ivSelected,
                    R.color.travel_doc_page_profile_detail_66686A,
                    R.color.travel_doc_page_profile_detail_66686A
                )
                // No listener is attached here, so tapping a disabled row neither dismisses the
                // sheet nor calls the callback.
                itemView.isEnabled = false;
                itemView.isClickable = false
            }
            // selected cell
            isSelected -> {
                // The selected row gets a bold, highlighted header and the selected icon but stays
                // clickable, so tapping it again dismisses the sheet and reports the same item.
                applyTextStyle(
                    activity,
                    ctvHeader,
                    ctvContent,
                    ivSelected,
                    R.color.travel_doc_page_profile_selected,
                    R.color.travel_doc_page_profile_detail_66686A,
                    true,
                    true
                )
                itemView.setOnClickListener { onClick() }
            }
            // other cells
            else -> {
                // Normal rows use a dark header, the grey content color, a regular font and no
                // icon.
                applyTextStyle(
                    activity,
                    ctvHeader,
                    ctvContent,
                    ivSelected,
                    R.color.travel_doc_page_profile_detail_2D2D2D,
                    R.color.travel_doc_page_profile_detail_66686A
                )
                itemView.setOnClickListener { onClick() }
            }
        }

        // The caller adds the returned row to the list container.
        return itemView

    }

}
