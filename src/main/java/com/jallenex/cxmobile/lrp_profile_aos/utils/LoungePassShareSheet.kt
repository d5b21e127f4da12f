/*
 * Builds the bottom sheet for sharing a lounge pass. It has a title, a left header item labelled
 * closeLabel that dismisses the sheet, and a share CTA. The finished sheet and the
 * LoungePassShareLayerFragment are linked both ways: the fragment's cxBottomSheetFragment receives
 * the sheet, and the sheet gets the fragment through setFragment. A CTA click reaches the
 * fragment's view model only through ShareSheetItemClickListener.
 */
package com.jallenex.cxmobile.lrp_profile_aos.utils

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jallenex.cxmobile.lrp_profile_aos.fragments.lionRock.LoungePassShareLayerFragment
import com.jallenex.mobile.uicomponent.bottomSheetHeaderItems.CXBottomSheetHeaderItem
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import localization.LocalizedStrings

object LoungePassShareSheet {

    fun createShareSheet(
        activity: FragmentActivity,
        fragment: LoungePassShareLayerFragment,
        bottomSheetTitle: String,
        closeLabel: String,
        onCloseClickListener: View.OnClickListener
    ): CXBottomSheetFragment {
        // Declared before the sheet exists so the header item's click lambda can capture it. It is
        // assigned only after build(), so a dismiss needs that assignment to have happened first.
        var messageBottomSheet: CXBottomSheetFragment? = null
        val listOfLeftHeaderItems = ArrayList<CXBottomSheetHeaderItem>()
        val leftHeaderItem = CXBottomSheetHeaderItem(
            activity,
            closeLabel
        )
        leftHeaderItem.setOnClickListener {
            messageBottomSheet?.dismiss()
        }
        listOfLeftHeaderItems.add(leftHeaderItem)

        val shareBottomSheet = CXBottomSheet.CXBottomSheetFragmentBuilder(activity)
            .setTitleText(bottomSheetTitle)
            .controlMaskingTitle(false)
            .setLeftHeaderItemsGroup(listOfLeftHeaderItems)
            .useMaxHeightStyle(true)
            .setCta(
                ShareSheetItemClickListener(fragment, activity),
                LocalizedStrings.getLocalizedString("newLoungePass.shareSheet.shareButton"),
                "STANDARD"
            )
            .setOnCloseListener(onCloseClickListener)
            .build()
        messageBottomSheet = shareBottomSheet
        fragment.cxBottomSheetFragment = shareBottomSheet
        shareBottomSheet.setFragment(fragment)
        return shareBottomSheet
    }

    class ShareSheetItemClickListener(
        private val fragment: LoungePassShareLayerFragment,
        private val activity: FragmentActivity
    ) : CXBottomSheet.ItemClickListener {
        override fun onClick(item: View, bottomSheet: CXBottomSheetFragment) {
            // Submits nothing when the fragment is detached or has no view model yet, so a late
            // click does nothing.
            if (fragment.isAdded && fragment.hasLoungePassShareLayerViewModel()) {
                fragment.mLoungePassShareLayerViewModel.submitShare(activity)
            }
        }
    }
}
