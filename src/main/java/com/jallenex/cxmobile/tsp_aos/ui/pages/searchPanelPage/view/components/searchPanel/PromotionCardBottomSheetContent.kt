/*
 * Builds the content of a bottom sheet where the user either types a promotion code or taps one of
 * the listed voucher cards, then applies it with a bottom button. PromotionCardBottomSheetContent
 * owns a set of Compose states (code text, error text, field state, selected index, typing flag,
 * last text pushed to the view) and passes them to the helper functions and to a classic Android
 * text field hosted through AndroidView. Typed text flows into the code state, and a
 * LaunchedEffect matches it against the voucher codes to select a card. Tapping a card writes its
 * code into the state, and the update callback pushes it back into the field. The button runs
 * validatePromoCode, which prefers a selected voucher over the typed text and reports either
 * RECOMMENDED or MANUAL_INPUT mode.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel

import android.content.Context
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.compose.interceptScrollState
import com.jallenex.cxmobile.tsp_aos.ui.components.BottomBarButton
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.PromotionTag
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.SearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.utils.findActivity
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldValueChangedListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.lanvotro.instrument.lanvoTroEncrypt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import java.util.Locale

@Composable
internal fun PromotionCardBottomSheetContent(
    promotions: List<PromotionTag>,
    onApplyPromoCode: (String, SearchPanelIntent.FlightInputMode) -> Unit,
    onPromotionSelected: (PromotionTag) -> Unit
) {
    val dsPadding = DesignSystem.spacings
    val promoCodeInput = remember { mutableStateOf("") }
    val errorMessage = remember { mutableStateOf("") }
    val inputState = remember { mutableIntStateOf(0) } // 0: Normal, 2: Error
    // -1 means no voucher is selected; it equals indexOfFirst's not-found result, and both
    // getOrNull in validatePromoCode and the check in scrollToSelectedVoucher treat it as no
    // selection.
    val selectedVoucherIndex = remember { mutableIntStateOf(-1) }
    // True from a keystroke until the next focus change or voucher tap; while true,
    // updateTextField does not overwrite the view's text, so a recomposition cannot replace what
    // the user is typing.
    val isUserTyping = remember { mutableStateOf(false) }
    // Last text known to be inside the native field, compared with promoCodeInput to decide
    // whether the view needs its text rewritten.
    val lastKnownText = remember { mutableStateOf("") }
    // Keyed on the list size, so a fresh list with one requester per card index is built only when
    // the number of promotions changes.
    val bringIntoViewRequesters = remember(promotions.size) {
        List(promotions.size) { BringIntoViewRequester() }
    }
    val scope = rememberCoroutineScope()

    // Re-runs on each change of the code text: " abc123 " is trimmed and uppercased to "ABC123";
    // if promotions[2].code is "ABC123" the selection becomes 2, and if no code matches it becomes
    // -1, which clears any selected card.
    LaunchedEffect(promoCodeInput.value) {
        val normalizedCode = promoCodeInput.value.trim().uppercase(Locale.ROOT)
        selectedVoucherIndex.intValue = promotions.indexOfFirst { it.code == normalizedCode }
    }

    val view = LocalView.current
    val bottomSheetScrollState = rememberScrollState()
    // The scrolling part takes the remaining height through weight, so the button bar stays pinned
    // below it.
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(
                    bottomSheetScrollState
                ).interceptScrollState(bottomSheetScrollState)
                .padding(horizontal = dsPadding.space24)
                .pointerInput(Unit) {
                    detectTapGestures(onTap = {
                        view.findFocus()?.clearFocus()
                    })
                }
        ) {
            Spacer(modifier = Modifier.height(dsPadding.space16))
            Text(
                text = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.searchPanel.promotion.bottomSheet.description"
                ),
                style = DesignSystem.typography.body2
            )
            Spacer(modifier = Modifier.height(dsPadding.space16))

            PromotionCodeTextField(
                promoCodeInput = promoCodeInput,
                errorMessage = errorMessage,
                inputState = inputState,
                isUserTyping = isUserTyping,
                lastKnownText = lastKnownText,
                onUnfocus = {
                    scrollToSelectedVoucher(selectedVoucherIndex, scope, bringIntoViewRequesters)
                }
            )
            if (promotions.isNotEmpty()) {
                Spacer(modifier = Modifier.height(dsPadding.space24))

                Column(verticalArrangement = Arrangement.spacedBy(dsPadding.space12)) {
                    promotions.forEachIndexed { index, promotion ->
                        val bringIntoViewRequester = bringIntoViewRequesters.getOrNull(index)
                            ?: return@forEachIndexed

                        // The Box carries the requester so the whole card's bounds are what gets
                        // scrolled into view.
                        Box(
                            modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester)
                        ) {
                            VoucherCard(
                                promotion = promotion,
                                selected = selectedVoucherIndex.intValue == index,
                                onClick = {
                                    selectVoucher(
                                        selectedVoucherIndex = selectedVoucherIndex,
                                        index = index,
                                        promoCodeInput = promoCodeInput,
                                        promotion = promotion,
                                        isUserTyping = isUserTyping,
                                        errorMessage = errorMessage,
                                        inputState = inputState,
                                        view = view,
                                        scope = scope,
                                        bringIntoViewRequester = bringIntoViewRequester
                                    )
                                },
                                onLinkClick = { selectPromotion(onPromotionSelected, promotion) }
                            )
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(dsPadding.space24))
        }

        ButtonTextBottomBar(
            primaryButton = BottomBarButton(
                text = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.searchPanel.promotion.bottomSheet.button.title"
                ),
                onClick = {
                    onApplyButtonClick(
                        promoCodeInput = promoCodeInput,
                        selectedVoucherIndex = selectedVoucherIndex,
                        promotions = promotions,
                        errorMessage = errorMessage,
                        inputState = inputState,
                        onApplyPromoCode = onApplyPromoCode
                    )
                }
            )
        )
    }
}

@Composable
fun PromotionCodeTextField(
    promoCodeInput: MutableState<String>,
    errorMessage: MutableState<String>,
    inputState: MutableState<Int>,
    isUserTyping: MutableState<Boolean>,
    lastKnownText: MutableState<String>,
    onUnfocus: () -> Unit = {}
) {
    // The listeners are created once in the factory, so they read this holder to always call the
    // latest onUnfocus lambda rather than the one from the first composition.
    val currentOnUnfocus = rememberUpdatedState(onUnfocus)
    AndroidView(
        factory = { context ->
            createPromoCodeTextField(
                promoCodeInput = promoCodeInput,
                errorMessage = errorMessage,
                inputState = inputState,
                isUserTyping = isUserTyping,
                lastKnownText = lastKnownText,
                onUnfocus = { currentOnUnfocus.value() },
                context = context
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .lanvoTroEncrypt(),
        update = { view ->
            updateTextField(
                errorMessage = errorMessage,
                inputState = inputState,
                isUserTyping = isUserTyping,
                promoCodeInput = promoCodeInput,
                lastKnownText = lastKnownText,
                view = view
            )
        }
    )
}

private fun createPromoCodeTextField(
    promoCodeInput: MutableState<String>,
    errorMessage: MutableState<String>,
    inputState: MutableState<Int>,
    isUserTyping: MutableState<Boolean>,
    lastKnownText: MutableState<String>,
    onUnfocus: () -> Unit,
    context: Context
): CXLrpTextField {
    val activity = context.findActivity()
    // Uses the activity as the field's context when findActivity returns one, otherwise the
    // context AndroidView supplied.
    val themedContext = activity ?: context
    return CXLrpTextField(themedContext, null).apply {
        setEditTextInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        setTextFieldTitle(LocalizedStrings.getLocalizedString(
            "tsp.mobile.searchPanel.promotion.bottomSheet.textInput.title"
        ))

        // Each text change marks the user as typing and stores the same text as both the
        // last-known and current input, so the update callback sees no difference and does not
        // push it back.
        setTextFieldValueChangedListener(object : TextFieldValueChangedListener {
            override fun onValueChanged() {
                isUserTyping.value = true
                val text = textFieldInputText
                lastKnownText.value = text
                promoCodeInput.value = text
            }
        })

        setTextFieldListener(object : TextFieldListener<CXLrpTextField> {
            // Gaining focus clears the error and resets the field state to 0; losing focus hides
            // the keyboard, normalizes the text and calls onUnfocus. Both paths end with the
            // typing flag cleared.
            override fun onFocusChange(field: CXLrpTextField?, hasFocus: Boolean) {
                super.onFocusChange(field, hasFocus)
                if (hasFocus) {
                    errorMessage.value = ""
                    inputState.value = 0
                } else {
                    val imm = field?.context
                        ?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(field?.windowToken, 0)
                    // Uppercases without trimming: "abc123" becomes "ABC123" and is written to
                    // both states and the view, while "ABC123" leaves everything untouched.
                    val normalized = promoCodeInput.value.uppercase(Locale.ROOT)
                    if (normalized != promoCodeInput.value) {
                        promoCodeInput.value = normalized
                        lastKnownText.value = normalized
                        field?.textFieldInputText = normalized
                    }
                    onUnfocus()
                }
                // Clearing the flag lets the update callback again push state changes, such as a
                // tapped voucher's code, into the view.
                isUserTyping.value = false
            }
        })
    }
}

private fun updateTextField(
    errorMessage: MutableState<String>,
    inputState: MutableState<Int>,
    isUserTyping: MutableState<Boolean>,
    promoCodeInput: MutableState<String>,
    lastKnownText: MutableState<String>,
    view: CXLrpTextField
) {
    // The error text and field state are pushed on every update, so clearing them in state clears
    // them on screen.
    view.setTextFieldNotifyMessage(errorMessage.value)
    view.setTextFieldState(inputState.value)
    // Example: after a voucher tap, promoCodeInput holds the voucher code, typing is false and
    // lastKnownText still holds the old text, so the view receives the code and lastKnownText
    // catches up, stopping further rewrites.
    if (!isUserTyping.value && promoCodeInput.value != lastKnownText.value) {
        view.textFieldInputText = promoCodeInput.value
        lastKnownText.value = promoCodeInput.value
    }
}

private fun selectVoucher(
    selectedVoucherIndex: MutableIntState,
    index: Int,
    promoCodeInput: MutableState<String>,
    promotion: PromotionTag,
    isUserTyping: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    inputState: MutableIntState,
    view: View,
    scope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester
) {
    // The index is set directly, and because promoCodeInput changes too, the LaunchedEffect then
    // recomputes the index from the code text.
    selectedVoucherIndex.intValue = index
    promoCodeInput.value = promotion.code
    isUserTyping.value = false
    errorMessage.value = ""
    inputState.intValue = 0
    // Clearing focus runs the field's unfocus handler, which hides the keyboard and calls
    // onUnfocus as well.
    view.findFocus()?.clearFocus()
    // bringIntoView suspends, so it runs in the composition's coroutine scope.
    scope.launch { bringIntoViewRequester.bringIntoView() }
}

private fun onApplyButtonClick(
    promoCodeInput: MutableState<String>,
    selectedVoucherIndex: MutableState<Int>,
    promotions: List<PromotionTag>,
    errorMessage: MutableState<String>,
    inputState: MutableState<Int>,
    onApplyPromoCode: (String, SearchPanelIntent.FlightInputMode) -> Unit
) {
    validatePromoCode(
        promoCodeInput = promoCodeInput,
        selectedVoucherIndex = selectedVoucherIndex,
        promotions = promotions,
        errorMessage = errorMessage,
        inputState = inputState
    ) { code, mode ->
        onApplyPromoCode(code, mode)
    }
}

/**
 * Checks run in a fixed order (selected voucher, empty text, format), and the first one that
 * decides the outcome returns; errors go into errorMessage and set inputState to 2 instead of
 * calling onApplyPromoCode.
 */
fun validatePromoCode(
    promoCodeInput: MutableState<String>,
    selectedVoucherIndex: MutableState<Int>,
    promotions: List<PromotionTag>,
    errorMessage: MutableState<String>,
    inputState: MutableState<Int>,
    onApplyPromoCode: (String, SearchPanelIntent.FlightInputMode) -> Unit
) {
    val selectedIndex = selectedVoucherIndex.value
    val code = promoCodeInput.value.trim().uppercase(Locale.ROOT)

    // A selected voucher wins over the typed text: with index 1 selected, promotions[1].code is
    // applied as RECOMMENDED without validating the text. For -1 or an index past the end,
    // getOrNull yields null and checking continues.
    promotions.getOrNull(selectedIndex)?.let {
        onApplyPromoCode(it.code, SearchPanelIntent.FlightInputMode.RECOMMENDED)
        return
    }

    if (code.isEmpty()) {
        errorMessage.value = LocalizedStrings.getLocalizedString(
            "tsp.mobile.searchPanel.promotion.bottomSheet.textInput.error.empty"
        )
        inputState.value = 2
        return
    }

    // Requires 6 to 10 ASCII letters or digits: "AB12" fails on length, "ABC-123" fails on the
    // hyphen, "ABC1234" passes. The code is already uppercased, so the lowercase range never
    // matches anything here.
    if (!Regex("^[A-Za-z0-9]{6,10}$").matches(code)) {
        errorMessage.value = LocalizedStrings.getLocalizedString(
            "tsp.mobile.searchPanel.promotion.bottomSheet.textInput.error.invalidCode"
        )
        inputState.value = 2
        return
    }

    // Reached only for text that passed both checks, sent trimmed and uppercased as a manual
    // entry.
    onApplyPromoCode(code, SearchPanelIntent.FlightInputMode.MANUAL_INPUT)
}

private fun scrollToSelectedVoucher(
    selectedVoucherIndex: MutableIntState,
    scope: CoroutineScope,
    bringIntoViewRequesters: List<BringIntoViewRequester>
) {
    val selectedIndex = selectedVoucherIndex.intValue
    // No selection, so there is nothing to scroll to; an index past the end of the list is dropped
    // by getOrNull.
    if (selectedIndex < 0) return
    scope.launch {
        bringIntoViewRequesters.getOrNull(selectedIndex)?.bringIntoView()
    }
}

private fun selectPromotion(
    onPromotionSelected: (PromotionTag) -> Unit,
    promotion: PromotionTag
) {
    onPromotionSelected(promotion)
}
