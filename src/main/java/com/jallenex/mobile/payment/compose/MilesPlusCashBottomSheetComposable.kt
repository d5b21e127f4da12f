/*
 * Builds a Compose bottom sheet where the user splits a payment between cash and miles. It shows a
 * cash amount, an editable miles field, a slider and a member summary card.
 * MilesPlusCashBottomSheet reads MilesPaymentViewModel state, mostly LiveData observed as Compose
 * state, and passes plain values and two LiveData objects down to MilesPlusCashBottomSheetContent,
 * which lays out the sections. Text field and slider actions travel back up as PaymentEvent
 * values, and handleSectionAction turns each one into a view model call. Most text is a
 * CustomTextView hosted in AndroidView: a new… function creates the view once and a matching bind…
 * function reapplies style and text on each update. A validation error from the view model appears
 * as a snackbar over the sheet and is cleared after a delay taken from a string resource.
 */
package com.jallenex.mobile.payment.compose

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.jallenex.cxmobile.lrp_profile_aos.utils.getCurrentTierIcon
import com.jallenex.cxmobile.tl.uicomponent.ui.components.autoSizingText.AutoSizingText
import com.jallenex.cxmobile.tl.uicomponent.ui.components.slider.TLSlider
import com.jallenex.mobile.payment.R
import com.jallenex.mobile.payment.viewModel.MilesPaymentViewModel
import com.jallenex.mobile.payment.viewModel.ValidationState
import com.jallenex.mobile.uicomponent.BaseInputField
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.binder.setHtmlLinkText
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import app.booking3.CurrencyFormatter
import app.payment.ui.MilesCashBannerHelper
import app.form.MemberShipCardInfo
import localization.getFormattedLocalizedString
import localization.getLocalizedString
import textfield.TLTextField
import app.tsp.textfield.TLTextFieldState
import kotlinx.coroutines.delay
import com.jallenex.mobile.tl.uicomponent.R as TlUiComponentR
import com.jallenex.mobile.uicomponent.R as UiComponentR

/**
 * Stateful entry point. It collects everything the sheet needs from the view model, reacts to
 * focus and validation signals, and routes every PaymentEvent back through handleSectionAction.
 * Passenger name, tier, number, formatted balance and currency are read inside remember blocks
 * without keys, so they are taken once on first composition. Later changes to those view model
 * properties do not reach the sheet while it stays composed.
 */
@Composable
fun MilesPlusCashBottomSheet(
    viewModel: MilesPaymentViewModel,
    bottomSheetRootView: ViewGroup? = null
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val validationState by viewModel.validationState.observeAsState()
    val passengerName = remember { mutableStateOf(viewModel.passengerName) }
    val membershipTier = remember { mutableStateOf(viewModel.membershipTier) }
    val membershipNumber = remember { mutableStateOf(viewModel.membershipNumber) }
    // Formatted once. If milesBalance changes later, the card keeps showing the first formatted
    // value.
    val formattedBalance = remember { viewModel.formatMiles(viewModel.milesBalance) }
    val cashLiveData = viewModel.finalCashAmount
    val milesLiveData = viewModel.milesTextFieldValue
    // The currency comes from the API response's rounding logic and becomes an empty string if the
    // response, milesInfo, roundingLogic or currency is null. An empty currency then flows into
    // the currency and cash amount views.
    val currencyState = remember {
        val currency = viewModel.apiResponse.value
            ?.milesInfo?.roundingLogic?.currency ?: ""
        mutableStateOf(currency)
    }
    val selectedMilesState = viewModel.milesAmount.observeAsState(viewModel.milesAmount)
    // The state shows 0 as the maximum until the LiveData returned by createMaxMilesLiveData
    // emits.
    val maxMilesState = viewModel.createMaxMilesLiveData().observeAsState(0)
    // This value is a currency code, not a miles label. It is handed to the cash section and used
    // both as the text before the amount and as the currency argument for formatting.
    val milesPortionText = currencyState.value
    val isTextFieldFocused by viewModel.isTextFieldFocused.observeAsState(false)
    // A counter, not a flag. The effect below restarts each time the value changes, and only
    // values above 0 clear focus, so the starting value 0 does nothing.
    val clearFocusTrigger by viewModel.clearFocusTrigger.observeAsState(0)
    val minMiles = viewModel.minMiles

    // Keyed on the counter value. If the view model publishes the same number again, the effect
    // does not rerun and focus is not cleared.
    LaunchedEffect(clearFocusTrigger) {
        if (clearFocusTrigger > 0) focusManager.clearFocus()
    }
    // Keyed on the validation state. An ErrorState shows a snackbar, waits, then asks the view
    // model to clear the error. If the state changes during the wait, Compose cancels this
    // coroutine before clearValidationError runs and starts a new one for the new state. Any state
    // other than ErrorState does nothing here.
    LaunchedEffect(validationState) {
        validationState?.let { state ->
            when (state) {
                is ValidationState.ErrorState -> {
                    showValidationMessage(context, state.message, bottomSheetRootView)
                    // The string resource must hold a plain integer. toLong throws on anything
                    // else, and delay treats the number as milliseconds.
                    delay(context.getString(R.string.payment_miles_validation_duration).toLong())
                    viewModel.clearValidationError()
                }
            }
        }
    }

    // Every user action leaves the stateless content through onEvent, so the content never touches
    // the view model directly.
    MilesPlusCashBottomSheetContent(
        passengerName = passengerName.value,
        membershipTier = membershipTier.value,
        membershipNumber = membershipNumber.value,
        formattedBalance = formattedBalance,
        cashLiveData = cashLiveData,
        milesLiveData = milesLiveData,
        milesPortionText = milesPortionText,
        selectedMiles = (selectedMilesState.value as? Int) ?: 0,
        minMiles = minMiles,
        maxMiles = maxMilesState.value,
        isTextFieldFocused = isTextFieldFocused,
        onEvent = { event ->
            handleSectionAction(viewModel, event)
        })
}

/**
 * Stateless layout of the whole sheet: description, title row, cash and miles inputs, slider, and
 * a gradient member card. Cash and miles arrive as LiveData rather than values, so only
 * CashAndMilesInputSection observes them and recomposes when they change.
 */
@Composable
fun MilesPlusCashBottomSheetContent(
    passengerName: String,
    membershipTier: String,
    membershipNumber: String,
    formattedBalance: String,
    cashLiveData: LiveData<Double>,
    milesLiveData: LiveData<String?>,
    milesPortionText: String,
    selectedMiles: Int,
    minMiles: Int,
    maxMiles: Int,
    isTextFieldFocused: Boolean,
    onEvent: (PaymentEvent) -> Unit
) {
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    val interactionSource = remember { MutableInteractionSource() }
    // Tapping any empty part of the sheet clears focus from the miles field, which makes the field
    // report focus loss and submit its text. Setting indication to null removes the ripple on
    // these taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = null) {
                focusManager.clearFocus()
            }
    ) {
        Divider(color = DesignSystem.colors.dividerSecondary)
        // The inner column has its own clickable because it handles taps inside its padded area
        // itself, and those taps must also clear focus.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(DesignSystem.colors.backgroundNeutralWhite)
                .padding(horizontal = 24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    focusManager.clearFocus()
                }
        ) {
            // The factory builds the view once. Update runs after creation and again on
            // recomposition when state it reads changes, so each bind function sets the full style
            // and text again each time.
            AndroidView(
                factory = { newBottomSheetDescriptionView(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                update = { bindBottomSheetDescription(context, it) }
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The content description reuses the localized title string, so screen readers
                // announce the icon the same way as the title beside it.
                Icon(
                    painter = painterResource(id = R.drawable.payment_miles_plus_cash),
                    contentDescription = getLocalizedString("paymentpage.MPCbottomSheet.contentTitle"),
                    modifier = Modifier.size(40.dp),
                    tint = DesignSystem.colors.contentNeutralPrimary,
                )
                AndroidView(
                    factory = { newContentTitleView(it) },
                    modifier = Modifier.padding(start = 8.dp),
                    update = { bindContentTitle(context, it) }
                )
            }

            AndroidView(
                factory = { newContentDescriptionView(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                update = { bindContentDescription(context, it) }
            )

            CashAndMilesInputSection(
                cashLiveData = cashLiveData,
                milesLiveData = milesLiveData,
                milesPortionText = milesPortionText,
                onEvent = onEvent,
                focusManager = focusManager
            )

            SliderSection(
                selectedMiles = selectedMiles,
                minMiles = minMiles,
                maxMiles = maxMiles,
                isTextFieldFocused = isTextFieldFocused,
                onEvent = onEvent
            )

            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 16.dp),
                shape = RoundedCornerShape(8.dp),
                color = Color.Transparent,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    DesignSystem.colors.backgroundNeutralOrange,
                                    colorResource(id = UiComponentR.color.dark_sand_100)
                                )
                            ),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(16.dp)
                ) {
                    AndroidView(
                        factory = { newMemberDescriptionView(it) },
                        update = { bindMemberDescription(context, it) }
                    )

                    AndroidView(
                        factory = { newMilesBalanceLabelView(it) },
                        modifier = Modifier.padding(top = 16.dp),
                        update = { bindMilesBalanceLabel(context, it) }
                    )

                    AndroidView(
                        factory = { newMilesBalanceView(it) },
                        update = { bindMilesBalance(context, formattedBalance, it) }
                    )

                    AndroidView(
                        factory = { newPaxNameView(it) },
                        modifier = Modifier.padding(top = 16.dp),
                        update = { bindPaxName(context, it) }
                    )

                    // The passenger name is drawn by AutoSizingText, not by a CustomTextView, so
                    // its font, colour and sizes are set here in Compose.
                    AutoSizingText(
                        passengerName,
                        Modifier.padding(top = 4.dp),
                        16.sp,
                        2,
                        12.sp,
                        FontFamily(Font(UiComponentR.font.roboto_regular)),
                        DesignSystem.colors.contentNeutralPrimary,
                        24.sp
                    )

                    AndroidView(
                        factory = { newMembershipNumberLabelView(it) },
                        modifier = Modifier.padding(top = 16.dp),
                        update = { bindMembershipNumberLabel(context, it) }
                    )

                    Row(
                        modifier = Modifier.padding(top = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // getCurrentTierIcon can return null. In that case no icon is drawn and
                        // the row starts with the tier text. The icon's description is built from
                        // the tier string.
                        getCurrentTierIcon(true)?.let { iconRes ->
                            Image(
                                painter = painterResource(id = iconRes),
                                contentDescription = "$membershipTier Icon",
                                modifier = Modifier
                                    .size(20.dp)
                                    .padding(top = 4.dp, end = 4.dp)
                            )
                        }

                        AndroidView(
                            factory = { newMembershipTierView(it) },
                            update = { bindMembershipTier(context, membershipTier, it) }
                        )

                        AndroidView(
                            factory = { newSeparatorView(it) },
                            modifier = Modifier.padding(horizontal = 6.dp),
                            update = { bindSeparator(context, it) }
                        )

                        AndroidView(
                            factory = { newMembershipNumberView(it) },
                            update = { bindMembershipNumber(context, membershipNumber, it) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * One row with two equal-weight 56 dp halves: cash on the left, the editable miles field on the
 * right, and a plus sign between them. The cash side only displays values. The miles side keeps
 * its own text field state so typed text shows at once, and it pushes changes and submissions out
 * as events.
 */
@Composable
fun CashAndMilesInputSection(
    cashLiveData: LiveData<Double>,
    milesLiveData: LiveData<String?>,
    milesPortionText: String,
    onEvent: (PaymentEvent) -> Unit,
    focusManager: FocusManager
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {
        val context = LocalContext.current
        // The state starts from the LiveData's current value, or 0.0 if it has none yet, so the
        // first frame shows a number instead of waiting for an emission.
        val cashAmount by cashLiveData.observeAsState(cashLiveData.value ?: 0.0)

        Column(
            modifier = Modifier
                .weight(1f)
                .height(56.dp)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Center
        ) {
            AndroidView(
                factory = { newCashPortionLabelView(it) },
                update = { bindCashPortionLabel(context, it) }
            )
            Row {
                AndroidView(
                    factory = { newCurrencyView(it) },
                    update = { bindCurrency(milesPortionText, it) }
                )
                AndroidView(
                    factory = { newCashAmountView(it) },
                    update = { bindCashAmount(milesPortionText, cashAmount, it) }
                )
            }
        }

        AndroidView(
            factory = { newPlusSignView(it) },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = 8.dp),
            update = { bindPlusSign(it) }
        )

        // Keyed on the LiveData instance. If a different LiveData object is passed in, the field
        // state is rebuilt and any typed text is lost.
        val milesTextFieldState = remember(milesLiveData) {
            mutableStateOf(
                TLTextFieldState(
                    title = getLocalizedString("paymentpage.MPCbottomSheet.milesPortion"),
                    enabled = true,
                    keyboardType = BaseInputField.KeyboardType.NUMERIC,
                    cornerRadius = 8f,
                    isError = false
                )
            )
        }
        // The text starts as an empty string until the view model emits. A null emission becomes
        // empty through orEmpty below.
        val milesFieldValue by milesLiveData.observeAsState("")

        // Keep the text field in sync with the miles value published by the view model
        LaunchedEffect(milesFieldValue) {
            // Whenever the view model publishes a new miles value, for example after a slider move
            // or a normalized submission, that value replaces whatever is in the field.
            milesTextFieldState.value = milesTextFieldState.value.copy(inputValue = milesFieldValue.orEmpty())
        }

        TLTextField(
            milesTextFieldState,
            { value ->
                milesTextFieldState.value = milesTextFieldState.value.copy(inputValue = value)
                // The local state is updated before the event is sent, so the typed character
                // shows at once without waiting for the view model round trip.
                onEvent(PaymentEvent.MilesTextChanged(value))
            },
            Modifier
                .weight(1f)
                .height(56.dp)
                .align(Alignment.CenterVertically),
            ImeAction.Done,
            {
                Image(
                    painter = painterResource(id = R.drawable.payment_asia_miles),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            },
            { isFocused ->
                onEvent(PaymentEvent.FocusChanged(isFocused))
                // Focus loss submits the field's current text. The Done key action below clears
                // focus and submits the text it read just before clearing focus.
                if (!isFocused) {
                    onEvent(PaymentEvent.MilesFocusLost(milesTextFieldState.value.inputValue))
                }
            },
            KeyboardActions(onDone = {
                val text = milesTextFieldState.value.inputValue
                focusManager.clearFocus()
                onEvent(PaymentEvent.MilesFocusLost(text))
            })
        )
    }
}

/**
 * A thin wrapper around TLSlider. It is disabled while the miles field has focus, so while typing
 * only the field changes the miles amount. Each slider move is sent as a SliderChanged event.
 */
@Composable
fun SliderSection(
    selectedMiles: Int,
    minMiles: Int,
    maxMiles: Int,
    isTextFieldFocused: Boolean,
    onEvent: (PaymentEvent) -> Unit
) {
    TLSlider(
        currentMiles = selectedMiles,
        minMiles = minMiles,
        maxMiles = maxMiles,
        enabled = !isTextFieldFocused,
        onValueChange = { onEvent(PaymentEvent.SliderChanged(it)) }
    )
}

/**
 * Maps each PaymentEvent to a single view model call. Typing goes to onUserTextInput, and
 * submission through focus loss or Done goes to onUserInputSubmitted. Slider values go to
 * setMilesAmount with fromSlider = true so the view model can tell them apart from typed input.
 * ValidationShown clears the error, the same call the validation effect makes after its delay.
 */
private fun handleSectionAction(
    viewModel: MilesPaymentViewModel,
    event: PaymentEvent
) {
    when (event) {
        is PaymentEvent.MilesTextChanged -> viewModel.onUserTextInput(event.value)
        is PaymentEvent.MilesFocusLost -> viewModel.onUserInputSubmitted(event.value)
        is PaymentEvent.FocusChanged -> viewModel.setTextFieldFocused(event.isFocused)
        is PaymentEvent.SliderChanged -> {
            viewModel.setMilesAmount(event.value, fromSlider = true)
        }
        is PaymentEvent.ValidationShown -> viewModel.clearValidationError()
    }
}

/**
 * The factory returns an unstyled view. Style and text are applied in the matching bind function,
 * which AndroidView calls on every update.
 */
private fun newBottomSheetDescriptionView(context: Context): CustomTextView = CustomTextView(context)

private fun bindBottomSheetDescription(context: Context, view: CustomTextView) {
    view.setTypeface(view.context.getString(UiComponentR.string.font_regular))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    view.setLineHeight(CommonUtils.dp2px(view.context, 22f))
    view.setTextColor(context.getColor(UiComponentR.color.cx_black))
    // setHtmlLinkText renders the localized string as HTML, so markup or links in the translation
    // show up as formatted text.
    view.setHtmlLinkText(getLocalizedString("paymentpage.MPCbottomSheet.description"))
}

private fun newContentTitleView(context: Context): CustomTextView = CustomTextView(context)

private fun bindContentTitle(context: Context, view: CustomTextView) {
    view.setTypeface(view.context.getString(UiComponentR.string.font_gt_walsheim_bold))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    view.setLineHeight(CommonUtils.dp2px(view.context, 22f))
    view.setTextColor(context.getColor(UiComponentR.color.cx_black))
    view.setHtmlLinkText(getLocalizedString("paymentpage.MPCbottomSheet.contentTitle"))
}

private fun newContentDescriptionView(context: Context): CustomTextView = CustomTextView(context)

private fun bindContentDescription(context: Context, view: CustomTextView) {
    view.setTypeface(view.context.getString(UiComponentR.string.font_regular))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    view.setLineHeight(CommonUtils.dp2px(view.context, 22f))
    view.setTextColor(context.getColor(UiComponentR.color.cx_black))
    view.setHtmlLinkText(getLocalizedString("paymentpage.MPCbottomSheet.contentDescription"))
}

private fun newCashPortionLabelView(context: Context): CustomTextView = CustomTextView(context)

private fun bindCashPortionLabel(context: Context, view: CustomTextView) {
    // Takes its typography from the shared Body_12 style instead of setting font and size one by
    // one, and only the colour is set separately.
    view.setCustomStyle(CustomTextView.CustomStyle.Body_12)
    view.setTextColor(context.getColor(TlUiComponentR.color.text_secondary))
    view.setHtmlLinkText(getLocalizedString("paymentpage.MPCbottomSheet.cashPortion"))
}

private fun newCurrencyView(context: Context): CustomTextView = CustomTextView(context)

private fun bindCurrency(currency: String, view: CustomTextView) {
    view.setTypeface(view.context.getString(UiComponentR.string.font_regular))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    view.setLineHeight(CommonUtils.dp2px(view.context, 24f))
    view.setTextColor(view.context.getColor(TlUiComponentR.color.text_primary))
    view.setHtmlLinkText("$currency ")
}

private fun newCashAmountView(context: Context): CustomTextView = CustomTextView(context)

/**
 * The cash value is formatted by CurrencyFormatter using the currency code. The view is
 * single-line so a long amount stays on one line.
 */
private fun bindCashAmount(currency: String, cashAmount: Double, view: CustomTextView) {
    view.setTypeface(view.context.getString(UiComponentR.string.font_bold))
    view.setSingleLine(true)
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    view.setLineHeight(CommonUtils.dp2px(view.context, 24f))
    view.setTextColor(view.context.getColor(TlUiComponentR.color.text_primary))
    view.setHtmlLinkText(CurrencyFormatter.formatCurrency(cashAmount, currency))
}

private fun newPlusSignView(context: Context): CustomTextView = CustomTextView(context)

private fun bindPlusSign(view: CustomTextView) {
    view.setTypeface(view.context.getString(UiComponentR.string.font_gt_walsheim_regular))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
    view.setLineHeight(CommonUtils.dp2px(view.context, 36f))
    view.setTextColor(view.context.getColor(UiComponentR.color.cx_black))
    // The plus sign comes from a string resource, not a literal, and is drawn at 28 sp, larger
    // than the 16 sp amounts on either side.
    view.setHtmlLinkText(view.context.getString(R.string.payment_plus_sign))
}

private fun newMemberDescriptionView(context: Context): CustomTextView = CustomTextView(context)

private fun bindMemberDescription(context: Context, view: CustomTextView) {
    view.setTypeface(view.context.getString(UiComponentR.string.font_regular))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    view.setLineHeight(CommonUtils.dp2px(view.context, 22f))
    view.setTextColor(context.getColor(UiComponentR.color.cx_black))
    view.setHtmlLinkText(getLocalizedString("paymentpage.MPCbottomSheetMemberSection.description"))
}

private fun newMilesBalanceLabelView(context: Context): CustomTextView = CustomTextView(context)

private fun bindMilesBalanceLabel(context: Context, view: CustomTextView) {
    view.setCustomStyle(CustomTextView.CustomStyle.Body_12)
    view.setTextColor(context.getColor(TlUiComponentR.color.text_secondary))
    view.setHtmlLinkText(getLocalizedString("paymentpage.MPCbottomSheetMemberSection.currentMilesBalance"))
}

private fun newMilesBalanceView(context: Context): CustomTextView = CustomTextView(context)

/**
 * Shows the formatted balance in bold with the miles icon inserted through
 * CustomTextView.insertIcon. The drawable's bounds are set to 16 by 16 dp before insertion, so the
 * icon has a fixed size. If the drawable cannot be loaded, only the text is shown.
 */
private fun bindMilesBalance(context: Context, formattedBalance: String, view: CustomTextView) {
    view.setLineHeight(CommonUtils.dp2px(context, 24f))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    view.setTypeface(view.context.getString(UiComponentR.string.font_bold))
    view.setTextColor(context.getColor(TlUiComponentR.color.text_primary))
    view.setHtmlLinkText(formattedBalance)
    val drawable = ContextCompat.getDrawable(view.context, R.drawable.payment_asia_miles)
    if (drawable != null) {
        drawable.setBounds(
            0,
            0,
            CommonUtils.dp2px(view.context, 16f),
            CommonUtils.dp2px(view.context, 16f)
        )
        CustomTextView.insertIcon(view, 0, 0f, 0f, drawable)
    }
}

private fun newPaxNameView(context: Context): CustomTextView = CustomTextView(context)

private fun bindPaxName(context: Context, view: CustomTextView) {
    view.setTypeface(view.context.getString(UiComponentR.string.font_regular))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    view.setLineHeight(CommonUtils.dp2px(view.context, 18f))
    view.setTextColor(context.getColor(TlUiComponentR.color.text_secondary))
    view.setHtmlLinkText(getLocalizedString("paymentpage.MPCbottomSheetMemberSection.paxName"))
}

private fun newMembershipNumberLabelView(context: Context): CustomTextView = CustomTextView(context)

private fun bindMembershipNumberLabel(context: Context, view: CustomTextView) {
    view.setTypeface(view.context.getString(UiComponentR.string.font_regular))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    view.setLineHeight(CommonUtils.dp2px(view.context, 18f))
    view.setTextColor(context.getColor(TlUiComponentR.color.text_secondary))
    view.setHtmlLinkText(getLocalizedString("paymentpage.MPCbottomSheetMemberSection.membershipNumber"))
}

private fun newMembershipTierView(context: Context): CustomTextView = CustomTextView(context)

/**
 * The tier name is placed into a localized format string, so the displayed text follows the
 * translation's pattern, not the raw tier value.
 */
private fun bindMembershipTier(context: Context, membershipTier: String, view: CustomTextView) {
    view.setTypeface(view.context.getString(UiComponentR.string.font_regular))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    view.setLineHeight(CommonUtils.dp2px(view.context, 24f))
    view.setTextColor(context.getColor(UiComponentR.color.cx_black))
    view.setHtmlLinkText(
        getFormattedLocalizedString("paymentpage.MPCbottomSheetMemberSection.membershipTier", membershipTier)
    )
}

private fun newSeparatorView(context: Context): CustomTextView = CustomTextView(context)

private fun bindSeparator(context: Context, view: CustomTextView) {
    view.setTypeface(view.context.getString(UiComponentR.string.font_regular))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    view.setLineHeight(CommonUtils.dp2px(view.context, 22f))
    view.setTextColor(context.getColor(UiComponentR.color.cx_black))
    // A plain literal bar between the tier and the membership number, styled at 14 sp against
    // their 16 sp.
    view.setHtmlLinkText("|")
}

private fun newMembershipNumberView(context: Context): CustomTextView = CustomTextView(context)

private fun bindMembershipNumber(context: Context, membershipNumber: String, view: CustomTextView) {
    view.setTypeface(view.context.getString(UiComponentR.string.font_regular))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    view.setLineHeight(CommonUtils.dp2px(view.context, 24f))
    view.setTextColor(context.getColor(UiComponentR.color.cx_black))
    // A MemberShipCardInfo is built with only the membership number, just to reuse its
    // getFormattedMemberId formatting for display.
    view.setHtmlLinkText(MemberShipCardInfo(null, null, membershipNumber, null).getFormattedMemberId())
}

private fun showValidationMessage(
    context: Context,
    message: String,
    bottomSheetRootView: ViewGroup?
) {
    // Validation errors are always shown as a snackbar.
    showSnackbarMessage(context, message, bottomSheetRootView)
}

/**
 * Builds a long-duration REMINDER-styled snackbar on a root view chosen by MilesCashBannerHelper
 * from the activity and the optional bottom sheet root. It then strips the view's margins and
 * pushes it to the top of the drawing order so it appears above the sheet.
 */
private fun showSnackbarMessage(
    context: Context,
    message: String,
    bottomSheetRootView: ViewGroup?
) {
    // The snackbar needs a ComponentActivity to find its root view. If the Compose context is
    // anything else, the function returns and no message is shown.
    val rootView = context as? ComponentActivity ?: return
    val snackbar = CxLrpSnackbar.make(
        MilesCashBannerHelper.findRootView(rootView, bottomSheetRootView),
        message,
        CxLrpSnackbar.LENGTH_LONG
    )
    // The same REMINDER type provides both the prompt theme and the background colour, so the two
    // stay consistent.
    val snackbarType = StatusMessageType.REMINDER
    snackbar.setPromptThemBackground(snackbarType)
    snackbar.setBackgroundColor(ContextCompat.getColor(context, snackbarType.backgroundColor))

    // Keep the snackbar above the bottom sheet content
    snackbar.view.elevation = Float.MAX_VALUE
    snackbar.view.translationZ = Float.MAX_VALUE

    // All four margins are set to zero so the snackbar sits flush with its parent's edges.
    // Non-margin layout params are left unchanged.
    val params = snackbar.view.layoutParams
    if (params is android.view.ViewGroup.MarginLayoutParams) {
        params.topMargin = 0
        params.leftMargin = 0
        params.rightMargin = 0
        params.bottomMargin = 0
    }
    // Assigning the params back makes the view request a new layout, so the changed margins take
    // effect.
    snackbar.view.layoutParams = params

    // Posting defers this until after the current layout pass. bringToFront moves the snackbar to
    // the top of its parent's children, and the parent is invalidated so it redraws in the new
    // order.
    snackbar.view.post {
        snackbar.view.bringToFront()
        (snackbar.view.parent as? android.view.ViewGroup)?.invalidate()
    }

    // Shown only after all styling, sizing and z-order changes are in place.
    snackbar.show()
}
