/*
 * Shows a scrollable list of airline names, omits any entry that matches a localized company name,
 * and reports the tapped name back to the caller. FfpNameSelectionContainer filters the list and
 * renders each remaining name with FfpNameItem, whose one-argument click callback it wraps to add
 * segmentIndex and ffpId before calling onItemClick.
 */
package com.jallenex.mobile.olss.mmb.ffp.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.olss.R.color
import com.jallenex.mobile.uicomponent.R
import localization.LocalizedStrings

@Composable
fun FfpNameSelectionContainer(
    modifier: Modifier = Modifier,
    segmentIndex: Int = 0,
    ffpId: String = "",
    items: List<String>,
    onItemClick: (Int, String, String) -> Unit,
) {
    val cathayCompanyName = LocalizedStrings.getLocalizedString("mmb.hub.ffp.cathayCompanyName")
    // Both sides are trimmed and compared ignoring case, so an item " ABC " is dropped when the
    // localized name is "abc".
    val airlineList = items.filter { airline ->
        !airline.trim().equals(cathayCompanyName.trim(), ignoreCase = true)
    }
    LazyColumn(
        modifier = modifier.padding(horizontal = 16.dp),
        contentPadding = WindowInsets.navigationBars.asPaddingValues(),
    ) {
        // Count and indexing both use the filtered list, so indexes stay aligned. Each name is its
        // own key, and lazy-list keys must be unique, so the filtered names must not repeat.
        items(
            count = airlineList.size,
            key = { index -> airlineList[index] },
        ) {
            // showDivider is left at its default, so every row, including the last, draws a
            // divider.
            FfpNameItem(airlineList[it]) { name ->
                onItemClick(segmentIndex, ffpId, name)
            }
        }
    }
}

@Composable
fun FfpNameItem(
    name: String = "",
    showDivider: Boolean = true,
    onClick: (String) -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 45.dp)
            .clickable {
                onClick.invoke(name)
            },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            modifier = Modifier.align(alignment = Alignment.CenterStart),
            text = name,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.gt_walsheim_regular)),
            color = colorResource(id = color.grey_2d2d2d),
            lineHeight = 22.sp,
        )
        if (showDivider) {
            // Because it is aligned inside the Box, the divider is drawn over the row's bottom
            // edge and adds no height.
            Divider(
                color = colorResource(id = color.grey_e6e7e8),
                thickness = 1.dp,
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .fillMaxWidth(),
                startIndent = 0.dp
            )
        }
    }
}
