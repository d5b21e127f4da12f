/*
 * Draws the benefits page header: a small top app bar with a back button and the page title, plus
 * a tab row for the categories. Tab labels come from MyBenefitsStrings by CardCategory, and a
 * tapped index is mapped back to its category before reaching onTabSelected; the selection itself
 * stays with the caller.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.benefits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiTabs.LumiTabsView
import com.jallenex.mobile.uicomponent.lumiTopAppBar.LumiTopAppBarView
import rewards.voucher.MyBenefitsStrings
import kotlin.ranges.coerceAtLeast

@Suppress("UnusedPrivateMember")
@Composable
fun BenefitsHeaderBar(
    strings: MyBenefitsStrings,
    tabSections: List<CardCategory>,
    selectedTab: CardCategory,
    onBackClick: () -> Unit,
    onTabSelected: (CardCategory) -> Unit,
    modifier: Modifier = Modifier,
) {

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        LumiTopAppBarView(
            variant = LumiTopAppBarView.Variant.Small(),
            color = DesignSystem.colors.backgroundNeutralWhite,
            title = strings.pageTitle,
            params = LumiTopAppBarView.IconButtonParams(
                icon = LumiTopAppBarView.backIcon,
                onTapped = onBackClick,
            )
        )

        // With zero or one category no tab row is drawn, so a single section shows only the app
        // bar.
        if (tabSections.size > 1) {
            val tabLabels = tabSections.map {
                when (it) {
                    CardCategory.MEMBERSHIP -> strings.membershipTab
                    CardCategory.COBRAND -> strings.cobrandTab
                }
            }
            // indexOf returns -1 when selectedTab is absent from tabSections; coerceAtLeast turns
            // that into 0, highlighting the first tab, and getOrNull drops taps on an out-of-range
            // index.
            LumiTabsView(
                list = tabLabels,
                selected = tabSections.indexOf(selectedTab).coerceAtLeast(0),
                onClick = { index -> tabSections.getOrNull(index)?.let(onTabSelected) },
            )
        }
    }
}
