/*
 * Holds reusable Compose content for the drareRia page. The content is a lambda with a
 * LazyItemScope receiver, so it can be passed straight to a lazy list as an item block. It shows a
 * localized reminder in the theme's warning text colour and carries a test tag that UI tests can
 * find.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.resolveColor
import localization.LocalizedStrings
import theme.AppTheme
import theme.Theme

/**
 * As a val on an object, the lambda is created once on first access, and every caller gets that
 * same instance.
 */
object DrareRiaComposables {

    // List item showing the baggage selection reminder text
    val reminderLabel: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.baggageSelectionReminderLabel"),
            modifier = Modifier
                .padding(top = 16.dp, bottom = 8.dp)
                .semantics { testTag = "BaggageReminderLabel" },
            style = AppTheme.textStyles.body.copy(
                color = resolveColor(Theme.colors.textWarning),
                lineHeight = 22.sp
            )
        )
    }
}
