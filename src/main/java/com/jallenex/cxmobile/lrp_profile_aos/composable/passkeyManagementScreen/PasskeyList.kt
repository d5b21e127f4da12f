/*
 * Renders the passkey management list. PasskeyList applies horizontal scaffold padding and shows
 * PasskeyItems only when there are passkeys. It shows CreateButton only outside mainland China and
 * only while the count is under maxCount. PasskeyItems shows MaxReachedNotice once the count
 * reaches maxCount, and it reports item clicks by index.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.passkeyManagementScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.dependencies.LocalAcmc
import app.log2.AppSettings

import com.jallenex.cxmobile.lrp.common.LocalScaffoldContentPadding
import com.jallenex.cxmobile.lrp.common.ScaffoldContentPaddingProvider
import com.jallenex.cxmobile.lrp.utils.extension.isMainlandChina
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.model.Passkey
import com.jallenex.cxmobile.lrp_profile_aos.utils.horizontalOnly
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.SecondaryCtaButton

@Composable
private fun CreateButton(onClick: () -> Unit = {}) {
    val copy = LocalAcmc.current
    // The button label is looked up by a fixed key from LocalAcmc.
    val text = copy.getString("ccsi.passkeyManagement.createPasskey.cta")
    SecondaryCtaButton(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
        icon = painterResource(R.drawable.icon_add))
}

@Composable
private fun PasskeyItems(
    list: List<Passkey>,
    maxCount: Int,
    modifier: Modifier = Modifier,
    onItemClick: (Int) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Using >= shows the notice at exactly the limit, for example 5 of 5. This is the inverse
        // of the create-button check in PasskeyList.
        if (list.size >= maxCount) {
            MaxReachedNotice()
        }
        // A click reports the item's position rather than the Passkey, so the caller must index
        // the same list it passed in.
        list.forEachIndexed { index, item -> PasskeyItem(item) { onItemClick(index) } }
    }
}

@Composable
fun PasskeyList(
    list: List<Passkey>,
    maxCount: Int,
    modifier: Modifier = Modifier,
    onItemClick: (Int) -> Unit = {},
    onCreateClick: () -> Unit = {},
) {
    Column(
        modifier =
            modifier.padding(LocalScaffoldContentPadding.current.horizontalOnly()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An empty list skips PasskeyItems, so no notice appears even when maxCount is 0.
        if (list.isNotEmpty()) {
            PasskeyItems(list, maxCount, onItemClick = onItemClick)
        }

        // In mainland China the create button never shows, whatever the count.
        if (!AppSettings.isMainlandChina(LocalContext.current)) {
            // With maxCount 5, a list of 4 shows the button and a list of 5 hides it.
            if (list.size < maxCount) {
                CreateButton(onCreateClick)
            }
        }
    }
}
