/*
 * Shows the page's error text as an error-preset banner with its icon, 16 dp below the preceding
 * content, and shows nothing while that text is empty.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.DrareRiaState
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset

private fun getErrorText(
    state: State<DrareRiaState>,
) = state.value.errorMessage

@Composable
fun DrareRiaErrorMessage(state: State<DrareRiaState>) {
    val errorText by
        remember {
            // Wrapping the read in derivedStateOf means only a change to errorMessage recomposes
            // this banner.
            derivedStateOf {
                getErrorText(state)
            }
        }
    errorText.also { text ->
        if (text.isEmpty()) return
        LumiMessageView(
            Modifier.padding(top = 16.dp),
            LumiMessageViewPreset.error,
            message = text,
            icon = LumiMessageViewPreset.error.icon,
            onCloseClick = null,
        )
    }
}
