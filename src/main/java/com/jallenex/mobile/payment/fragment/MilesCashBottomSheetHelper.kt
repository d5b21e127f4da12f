/*
 * Assembles the miles-plus-cash bottom sheet: a titled, full-height sheet with a close button and
 * one confirm button, with MilesCashBottomSheetContentFragment as its content. A shared Ref holder
 * lets the button listener reach the content fragment, which is created after the listener. On
 * confirm, the input is validated, the values are read, the sheet is dismissed, and the caller
 * receives a MILES_CASH_UPDATE action with a map of the values.
 */
package com.jallenex.mobile.payment.fragment

import android.app.Activity
import android.view.View
import app.payment.ui.MilesCashBannerHelper.BannerAction
import app.payment.ui.MilesCashBannerHelper.MilesCashKey
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import kotlin.jvm.internal.Ref
import localization.LocalizedStrings

object MilesCashBottomSheetHelper {

    fun createBottomSheet(
        activity: Activity,
        initialMiles: Int,
        minMiles: Int,
        onBottomSheetAction: ((
            action: BannerAction,
            data: Any?
        ) -> Unit)?
    ): CXBottomSheetFragment {
        // The listener is built before the content fragment exists, so both share this holder and
        // resolve the fragment only when clicked.
        val contentHolder = Ref.ObjectRef<MilesCashBottomSheetContentFragment?>()

        val builder = CXBottomSheet.CXBottomSheetFragmentBuilder(activity)
            .setTitleText(LocalizedStrings.getLocalizedString("paymentpage.MPCbottomSheet.header"))
            .controlMaskingTitle(false)
            .setShowCloseButton(true)
            .useMaxHeightStyle(true)
            .setCta(BottomSheetClickListener(contentHolder, onBottomSheetAction), LocalizedStrings.getLocalizedString("paymentpage.MPCbottomSheetMemberSection.confirmCTA"), "SunPrimary")

        // Built before the content fragment because the onConfirm lambda captures this sheet.
        val bottomSheet = builder.build()

        val contentFragment = MilesCashBottomSheetContentFragment.newInstance(
            initialMiles = initialMiles,
            minMiles = minMiles,
            onConfirm = {
                onConfirmClicked(contentHolder, bottomSheet, onBottomSheetAction)
            }
        )

        // Filled before the sheet is returned, so any later click finds the fragment.
        contentHolder.element = contentFragment
        bottomSheet.setFragment(contentFragment)
        return bottomSheet
    }

    private fun onConfirmClicked(
        contentFragmentHolder: Ref.ObjectRef<MilesCashBottomSheetContentFragment?>,
        bottomSheet: CXBottomSheetFragment,
        onBottomSheetAction: ((
            action: BannerAction,
            data: Any?
        ) -> Unit)?
    ) {
        // With no content fragment registered, the confirm does nothing and the sheet stays open.
        val contentFragment = contentFragmentHolder.element ?: return
        // Invalid input leaves the sheet open, with focus already cleared by checkConfirmable.
        if (!contentFragment.checkConfirmable()) return

        // Values are read before dismiss, while the content fragment still holds its view model.
        val (miles, cash, milesRate) = contentFragment.getMilesCashValues()
        bottomSheet.dismiss()
        // The payload maps each MilesCashKey value to its number, for example MILES to an Int, and
        // CASH and MILES_RATE to Doubles.
        onBottomSheetAction?.invoke(
            BannerAction.MILES_CASH_UPDATE,
            mapOf(
                MilesCashKey.MILES.value to miles,
                MilesCashKey.CASH.value to cash,
                MilesCashKey.MILES_RATE.value to milesRate
            )
        )
    }

    /**
     * Click handler for the CTA, applying the same validate, read, dismiss and notify sequence as
     * onConfirmClicked.
     */
    class BottomSheetClickListener(
        private val contentFragmentHolder: Ref.ObjectRef<MilesCashBottomSheetContentFragment?>,
        private val onBottomSheetAction: ((
            action: BannerAction,
            data: Any?
        ) -> Unit)?
    ) : CXBottomSheet.ItemClickListener {
        override fun onClick(item: View, bottomSheet: CXBottomSheetFragment) {
            val contentFragment = contentFragmentHolder.element ?: return
            // A false result keeps the sheet open so the user can correct the miles entry.
            if (!contentFragment.checkConfirmable()) return

            val (miles, cash, milesRate) = contentFragment.getMilesCashValues()
            bottomSheet.dismiss()
            onBottomSheetAction?.invoke(
                BannerAction.MILES_CASH_UPDATE,
                mapOf(
                    MilesCashKey.MILES.value to miles,
                    MilesCashKey.CASH.value to cash,
                    MilesCashKey.MILES_RATE.value to milesRate
                )
            )
        }
    }
}
