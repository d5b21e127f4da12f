/*
 * Renders the promotion code input of the search panel: a localized label, a single-line text
 * field and, when the server has reported one, a warning message. The field is controlled. It
 * displays the code held in the passed state and hands each edit to the callback, so its text only
 * changes once the caller writes the new code back into that state.
 */
package app.search.dateselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.search.SearchPanelSelectionBoxState
import theme.Theme
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTextView
import com.jallenex.cxmobile.tsp_aos.ui.components.WarningLabel
import localization.LocalizedStrings

@Composable
fun PromotionCodeSelection(
    promotionCodeSelectionBoxState: State<SearchPanelSelectionBoxState>,
    handlePromotionCodeChanged: ((String) -> Unit)?
) {
    val focusRequester = FocusRequester()
    // Taken from the composition so the keyboard's Done action can drop focus from the field.
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label text comes from the localization lookup by key rather than from an Android
        // string resource.
        TspTextView(
            text = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.promotionCode"),
            style = Theme.textStyles.labelStyle.copy(
                color = colorResource(Theme.colors.textSecondary),
                lineHeight = 16.sp
            )
        )

        // Reading the state's value here subscribes this composable to it, so a new code or error
        // message written by the caller triggers recomposition.
        val promotionCode = promotionCodeSelectionBoxState.value.promotionCode
        // If the callback is null, typed text is discarded and the field keeps showing the current
        // code. Characters capitalization only asks the keyboard for capitals; it does not
        // uppercase pasted or typed text itself.
        BasicTextField(
            value = promotionCode,
            onValueChange = {
                handlePromotionCodeChanged?.invoke(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(22.dp)
                .padding(top = 4.dp)
                .focusRequester(focusRequester),
            textStyle = Theme.textStyles.body.copy(
                color = colorResource(Theme.colors.textPrimary),
                lineHeight = 24.sp
            ),
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            ),
            cursorBrush = SolidColor(colorResource(Theme.colors.textPrimary))
        )

        // The message is read from the same state, so it appears or disappears as the caller
        // updates it. Nothing here clears it when the code is edited.
        if (promotionCodeSelectionBoxState.value.promotionCodeServerErrorMessage.isNotEmpty()) {
            WarningLabel(
                modifier = Modifier.padding(top = 4.dp),
                errorMessage = promotionCodeSelectionBoxState.value.promotionCodeServerErrorMessage
            )
        }
    }
}
