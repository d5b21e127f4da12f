/*
 * Shows a panel with two tabs and an HTML text block below them. The localized text shown depends
 * on which tab is selected. The selected index lives in remembered int state that starts at 0. A
 * tab click writes the clicked index into that state, and recomposition then swaps in the text for
 * that tab. Links tapped inside the HTML are handed to openLink, which opens the URL in a web
 * view.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.components

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarState
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBar
import com.jallenex.cxmobile.tsp_aos.utils.UrlLauncher
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.jetpackCompose.htmlText.HtmlText
import localization.getLocalizedString

@Composable
fun EvlarexDetailsContent() {
    // The list is remembered so it is not rebuilt on every recomposition. Its order matters: index
    // 0 is benefits and index 1 is purchase info, which matches the index check that picks the
    // content below.
    val tabs = remember {
        listOf(
            TabBarState.NormalTabBarState(
                getLocalizedString("tsp.mobile.searchResultPage.evlarex.bottomSheet.benefits"),
            ),
            TabBarState.NormalTabBarState(
                getLocalizedString("tsp.mobile.searchResultPage.evlarex.bottomSheet.purchase.info"),
            ),
        )
    }
    // Starts on the first tab. Because this uses remember and not rememberSaveable, the selection
    // resets after a configuration change.
    val selectedTab = remember { mutableIntStateOf(0) }
    // The context is read here during composition because the link-click lambda runs later,
    // outside composition, where LocalContext cannot be read.
    val context = LocalContext.current

    Column(modifier = Modifier) {
        TabBar(
            tabs = tabs,
            selectedTabIndex = selectedTab.intValue,
            onTabClicked = { selectedTab.intValue = it },
            horizontalSpacing = DesignSystem.spacings.space16,
        )
        // Only index 0 shows the benefits text, and every other index falls to purchase content.
        // For example, clicking the second tab sets the index to 1, which selects the purchase
        // text.
        val content = if (selectedTab.intValue == 0) {
            getLocalizedString("tsp.mobile.searchResultPage.evlarex.bottomSheet.benefits.content")
        } else {
            getLocalizedString("tsp.mobile.searchResultPage.evlarex.bottomSheet.purchase.content")
        }
        val typo = DesignSystem.typography.body1
        // Start, top and end padding are fixed, while bottom padding comes from UiUtils, so the
        // last line of text keeps its own bottom spacing.
        HtmlText(
            html = content,
            fontSize = typo.fontSize,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = DesignSystem.spacings.space16,
                    top = DesignSystem.spacings.space16,
                    end = DesignSystem.spacings.space16,
                    bottom = UiUtils.getAdaptiveBottomPadding(),
                ),
            onUrlClick = { url, text -> openLink(context, url, text) },
        )
    }
}

/**
 * Only the URL is forwarded to UrlLauncher.openWebView.
 */
private fun openLink(context: Context, url: String, text: String) {
    UrlLauncher.openWebView(context, url)
}
