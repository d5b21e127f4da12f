/*
 * Builds a bottom sheet fragment whose body is a Compose view showing passkey introduction text,
 * looked up by key from the dependencies' data source. The sheet has a close button and a CTA.
 * Both route through one wrapped callback, so didAcknowledge runs at most once however the sheet
 * is left.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.app.Activity
import android.view.View
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.dependencies.AppDependencies
import dependencies.AppProviderWithDependencies
import com.jallenex.cxmobile.lrp.compose.PasskeyIntroductionContent
import com.jallenex.cxmobile.lrp.utils.LrpDataSource
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import kotlin.jvm.internal.Ref

@Composable
private fun learnMoreSheetContent(dependencies: AppDependencies, dataSource: LrpDataSource) {
    AppProviderWithDependencies(dependencies) {
        learnMoreContent(dataSource)
    }
}


@Composable
private fun learnMoreContent(dataSource: LrpDataSource) {
    // Each text slot is a string looked up by key in dataSource, and the content fills the sheet's
    // height.
    PasskeyIntroductionContent(
        title = dataSource.getString("ccsi.information.learnMore.header"),
        subtitle1 = dataSource.getString("ccsi.information.learnMore.description1"),
        subtitle2 = dataSource.getString("ccsi.information.learnMore.staySignin.description"),
        subtitle3 = dataSource.getString("ccsi.information.learnMore.description2"),
        modifier = Modifier.fillMaxHeight(),
    )
}


// Runs the action only the first time it is called for the given flag.
private fun invokeOnce(ref: Ref.BooleanRef, action: () -> Unit) {
    // The flag is set before action runs, so even a call made from inside action returns early.
    if (ref.element) return
    ref.element = true
    action()
}

private inline fun invokeAction(crossinline action: () -> Unit, view: View) = action()

fun getPasskeyIntroductionBottomSheetFragment(
    activity: Activity,
    didAcknowledge: () -> Unit,
    dependencies: AppDependencies,
): CXBottomSheetFragment {
    val dataSource = dependencies.acmc
    // This lambda captures a single flag and is called by both the close listener and the CTA.
    // Whichever fires first invokes didAcknowledge; later calls through either do nothing.
    val wrappedCallback = Ref.BooleanRef().let { ref ->
        { invokeOnce(ref, didAcknowledge) }
    }
    val bottomSheet = CXBottomSheet.CXBottomSheetFragmentBuilder(activity)
        .setTitleText(dataSource.getString("ccsi.information.learnMore.pageTitle"))
        .setShowCloseButton(true)
        .setOnCloseListener { invokeAction(wrappedCallback, it) }
        .useMaxHeightStyle(true)
        .setCta(
            object : CXBottomSheet.ItemClickListener {
                override fun onClick(item: View, bottomSheet: CXBottomSheetFragment) {
                    // The CTA dismisses the sheet itself before acknowledging.
                    bottomSheet.dismiss()
                    wrappedCallback()
                }
            },
            dataSource.getString("ccsi.information.learnMore.continue.cta"),
            "SunPrimary"
        )
        .build().apply {
            // The Compose view is created after build and set as the sheet's view.
            val composeView = ComposeView(activity).apply {
                setContent { learnMoreSheetContent(dependencies, dataSource) }
            }
            setView(composeView)
        }
    return bottomSheet
}
