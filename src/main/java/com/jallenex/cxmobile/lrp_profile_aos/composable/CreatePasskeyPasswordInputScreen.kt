/*
 * Shows the password step of passkey creation: a heading and description, a password field and a
 * button that submits the password. On entry the screen resets the view model's state. It then
 * observes `passwordValidity` and passes each value down to the field as its error state. Each
 * keystroke goes to `onPasswordChanged`, and the button runs the suspending `submitPassword` in a
 * coroutine while showing a loading indicator.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.text.Editable
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.cxmobile.lrp.common.LocalScaffoldContentPadding
import com.jallenex.cxmobile.lrp.compose.stickyHeaderScaffold
import com.jallenex.cxmobile.lrp_profile_aos.utils.EmptyPlaceholder
import com.jallenex.cxmobile.lrp_profile_aos.utils.InvalidResult
import com.jallenex.cxmobile.lrp_profile_aos.utils.Result2
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.PasswordViewModel
import com.jallenex.mobile.uicomponent.BaseInputField
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.jetpackCompose.Body2
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import kotlinx.coroutines.launch
import localization.LocalAcmc

@Composable
fun CreatePasskeyPasswordInputScreen(viewModel: PasswordViewModel) {
    // Keyed on `Unit`, this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.resetState() }
    val acmc = LocalAcmc.current
    // Stays null until the LiveData has a value; the null case is handled where the field is
    // built.
    val result by viewModel.passwordValidity.observeAsState()
    stickyHeaderScaffold(
        title = acmc.getString("ccsi.createPasskey.enterPassword.title"),
        showBackButton = true,
        onBackClick = viewModel::onClose,
        content = {
            // Padding is taken from the composition local, not from the scaffold's lambda argument
            Column(
                modifier = Modifier.padding(LocalScaffoldContentPadding.current),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Body2(text = acmc.getString("ccsi.createPasskey.enterPassword.description"))
                Spacer(modifier = Modifier.height(16.dp))
                // A null validity becomes `EmptyPlaceholder`, so before the first emission the
                // field shows no message.
                PasswordField(viewModel::onPasswordChanged, result ?: EmptyPlaceholder)
                Spacer(modifier = Modifier.height(24.dp))
                Button(viewModel::submitPassword)
            }
        }
    )
}

@Composable
fun PasswordField(onChange: (String) -> Unit, error: Result2<String>) {
    val acmc = LocalAcmc.current
    // The `factory` block builds the view once, while `update` runs after it and again whenever
    // `error` or `onChange` changes.
    AndroidView(
        factory = { context ->
            CXLrpTextField(context, null).apply {
                setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
                setTextFieldInputType(BaseInputField.KeyboardType.PASSWORD)
                setTextFieldTitle(acmc.getString("ccsi.createPasskey.enterPassword.placeholderText"))
                // State 2 is only the starting value, because `update` immediately sets it to 0 or
                // 2 based on `error`.
                setTextFieldState(2)
            }
        },
        modifier = Modifier.fillMaxWidth(),
        update = { field ->
            when (error) {
                is EmptyPlaceholder -> {
                    // Clearing the message together with state 0 removes any earlier error text.
                    field.setTextFieldNotifyMessage(null)
                    field.setTextFieldState(0)
                }
                is InvalidResult -> {
                    // `error.error` must be a `String`, since it is used as a localization key and
                    // looked up through `acmc` rather than shown as is.
                    field.setTextFieldNotifyMessage(acmc.getString(error.error as String))
                    field.setTextFieldState(2)
                }
            }
            field.setTextFieldListener(object : TextFieldListener<CXLrpTextField> {
                // The listener is registered again on every `update`, so it always calls the
                // latest `onChange`.
                override fun afterTextChanged(textField: CXLrpTextField, s: Editable?) {
                    textField ?: return
                    // Sends the field's whole current text, not the `Editable` argument.
                    onChange(textField.textFieldInputText)
                }
            })
        }
    )
}

@Composable
fun Button(onClick: suspend () -> Unit) {
    val acmc = LocalAcmc.current
    // Coroutines started here belong to this composable and are cancelled when it leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // Kept with `remember` so the flag survives recompositions; it goes back to false if `Button`
    // is recreated.
    val loading = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PrimaryCtaButton(
            text = acmc.getString("ccsi.createPasskey.enterPassword.next.cta"),
            onClick = {
                coroutineScope.launch {
                    // For example, a tap sets the flag to true, so `isLoading` shows while
                    // `onClick` is suspended, and it returns to false once `onClick` returns.
                    loading.value = true
                    onClick()
                    loading.value = false
                }
            },
            modifier = Modifier
                .fillMaxWidth(),
            isLoading = loading.value
        )
    }
}
