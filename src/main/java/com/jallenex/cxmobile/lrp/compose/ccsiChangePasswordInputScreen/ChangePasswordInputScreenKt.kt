/*
 * Renders the change-password screen from the view model's state and sends user actions back to
 * it. The screen collects the password and "tried to continue" flows as Compose state, so every
 * edit or Save attempt recomposes it. Each recomposition reads the strength, its label and the
 * requirement statuses fresh from the current input. Edits flow back through onPasswordUpdate, and
 * Save calls the view model's suspending onContinueClick.
 */
package com.jallenex.cxmobile.lrp.compose.ccsiChangePasswordInputScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.lrp.common.PasswordValidationFeedback
import com.jallenex.cxmobile.lrp.compose.RetrieveBookingInputField
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.Body2
import com.jallenex.mobile.uicomponent.jetpackCompose.TabToolBar
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimarySuspendCtaButton

@Composable
fun ChangePasswordInputScreen(viewModel: ChangePasswordInputViewModel) {
    // The view model replaces the whole TextFieldData on each edit, and this read recomposes the
    // screen. The strength and statuses below are plain getters, so this recomposition is the only
    // thing that refreshes them.
    val password by viewModel.password.collectAsState()
    // This stays false until the first Save tap and is handed to the password field as its third
    // argument.
    val didTryContinue by viewModel.didTryContinueState.collectAsState()
    val listState = rememberLazyListState()

    // Keying on Unit runs clearTagging, which records a page view, once per entry into composition
    // rather than on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.clearTagging()
    }

    Column {
        TabToolBar(
            viewModel.title,
            onBackClick = viewModel::onBackClick,
            tabs = null,
            titleFont = FontFamily(Font(R.font.gt_walsheim_regular)),
            state = listState,
            content = {
                Column(
                    Modifier.padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Body2(text = viewModel.description)
                    RetrieveBookingInputField.PasswordField(
                        password,
                        viewModel::onPasswordUpdate,
                        didTryContinue
                    )
                    // The strength is evaluated twice here, once for the value and once for its
                    // label, because the getter does not cache. The last argument is false while
                    // the field is empty.
                    PasswordValidationFeedback(
                        viewModel.passwordStrength,
                        viewModel.getStrengthLabel(viewModel.passwordStrength),
                        viewModel.requirements,
                        viewModel.requirementStatuses,
                        password.input.isNotEmpty()
                    )
                    // onContinueClick is a suspend function, so the click handler suspends until
                    // validation and any save have finished.
                    PrimarySuspendCtaButton(
                        Modifier.fillMaxWidth(),
                        text = viewModel.saveButtonText,
                        onClick = viewModel::onContinueClick
                    )
                }
            }
        )
    }
}
