/*
 * Builds the Compose screen for editing the home mailing address, and embeds platform widgets
 * (toggle, dropdowns, text fields, buttons) through AndroidView. Field values, states and error
 * messages come from a MailingAddressViewModel that the sections share. Navigation, flow data and
 * save results go through a ProfileFlowViewModel scoped to the hosting activity. On entry the
 * country list is loaded from the flow data, and the sections are then laid out top to bottom;
 * each field reports edits to the view model's shared listeners, which tell fields apart by the
 * view's tag. The local-language and contact sections stay behind a button until it is tapped, and
 * the save button submits the form, scrolls the list back to the top and logs an analytics event.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jallenex.cxmobile.lrp_profile_aos.extension.keyboardVisibility
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.MailingAddressViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.ProfileFlowViewModel
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.CXToggleButton
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.TabToolBar
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import app.lrp.profile.AddressType
import app.lrp.profile.PersonalInfoRoute
import app.lrp.profile.PhoneType
import app.lrp.profile.routeOf
import theme.Dimens
import app.analytics.TrackingSession
import com.jallenex.cxmobile.lrp.utils.extension.hideKeyboard

/**
 * Both defaults resolve view models from the composition. The flow model comes from the activity's
 * store, so the local context must be an AppCompatActivity or the cast throws. The address model
 * comes from the current ViewModelStoreOwner, where the sections' own argument-free viewModel()
 * calls find the same instance.
 */
@Composable
fun EditHomeMailingAddressScreen(
    profileViewModel: ProfileFlowViewModel = viewModel(viewModelStoreOwner = LocalContext.current as AppCompatActivity),
    viewModel: MailingAddressViewModel = viewModel()
) {
    // This one list state goes both to the toolbar and, through the content, to the save button,
    // so the button's scroll to item 0 acts on the same state the toolbar receives.
    val lazyListState = rememberLazyListState()
    // Keyed on Unit, this effect runs once when the screen enters the composition, not on later
    // recompositions. It passes the shared flow data so the view model can load its country list.
    LaunchedEffect(Unit) { viewModel.loadCountryList(profileViewModel.flowData) }
    // Intercepts system back while this screen is composed and routes it to the personal-info
    // page, the same target as the toolbar's back arrow. Neither path calls submitAddress.
    BackHandler {
        profileViewModel.navigate(PersonalInfoRoute.NAV_PERSONAL_INFO_PAGE.routeOf())
    }
    run {
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives this inner column all the height the outer column has left; with no
            // sibling, that is the whole screen.
            Column(modifier = Modifier.weight(1f)) {
                val titleFontFamily = FontFamily(Font(R.font.gt_walsheim_regular))
                val subtitleFontFamily = FontFamily(Font(R.font.gt_walsheim_regular))
                TabToolBar(
                    title = LocalizedStrings.getLocalizedString("profile.accountDetails.updateHomeAddress.title"),
                    onBackClick = {
                        profileViewModel.navigate(PersonalInfoRoute.NAV_PERSONAL_INFO_PAGE.routeOf())
                    },
                    tabs = null,
                    titleFont = titleFontFamily,
                    tabFont = subtitleFontFamily,
                    content = {
                        GetScreenContent(lazyListState = lazyListState)
                    },
                    titleFontSize = 24.sp,
                    showDivider = false,
                    state = lazyListState
                )
            }
        }
    }
}

/**
 * Lays out the form body: an intro text, then the sections in a fixed order, ending with the save
 * button, which receives the shared list state. A tap on the body column hides the soft keyboard.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
private fun GetScreenContent(
    viewModel: MailingAddressViewModel = viewModel(),
    lazyListState: LazyListState = rememberLazyListState()
) {
    // The as? cast yields null when the context is not an Activity. Every use below goes through
    // ?., so the focus and keyboard calls then do nothing.
    val activity = LocalContext.current as? Activity
    // Remembered so the same interaction source survives recompositions; with indication set to
    // null, taps on the body draw no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // A delegated State: reading it here subscribes this composable, so each keyboard show or hide
    // recomposes it and restarts the effect keyed on the value.
    val isKeyboardVisible by keyboardVisibility()
    // Drop the focus from the current field once the keyboard has been hidden
    LaunchedEffect(isKeyboardVisible) {
        // Only the hide transition acts; when the keyboard appears, the restarted effect returns
        // without doing anything.
        if (!isKeyboardVisible) {
            activity?.currentFocus?.clearFocus()
        }
    }
    // The clickable covers the whole body column, so a tap that reaches the column hides the
    // keyboard through the activity.
    Column(
        modifier = Modifier.padding(bottom = Dimens.spacingMedium)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { activity?.hideKeyboard() }
            )
    ) {
        // factory creates the text view once; update applies the Body_14 style and the localized
        // description on first composition, and again whenever a State it reads changes.
        AndroidView(
            factory = ::CustomTextView,
            modifier = Modifier.padding(horizontal = Dimens.screenHorizontalPadding),
            update = { view ->
                view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                view.setText(LocalizedStrings.getLocalizedString("profile.accountDetails.updateAddress.desc"))
            }
        )
        DefaultMailingAddressToggle()
        AddressInEnglish()
        AddressInLocalLang()
        ContactDetails()
        ConsentList()
        // The save button comes last and is handed the list state so it can animate back to item 0
        // after submitting.
        SaveDetailsBtn(lazyListState)
    }
}

/**
 * Row with a toggle that marks this address as the default mailing address, plus its label. The
 * checked value is read from homeMailingToggle, and changes go to the view model's
 * checkBoxChangeListener.
 */
@Composable
fun DefaultMailingAddressToggle(viewModel: MailingAddressViewModel = viewModel()) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(top = Dimens.spacingLarge)
            .padding(horizontal = Dimens.spacingMedium)
    ) {
        // ContextCompat.getDrawable can return null, and in that case no custom background is
        // applied. update reads homeMailingToggle each time it runs and re-attaches the same
        // listener.
        AndroidView(
            factory = { context -> CXToggleButton(context) },
            update = { button ->
                val drawable = ContextCompat.getDrawable(button.context, R.drawable.lrp_toggle_selector)
                if (drawable != null) {
                    button.setCxCheckBoxBackground(drawable)
                }
                button.setChecked(viewModel.homeMailingToggle)
                button.setOnCheckedChangeListener(viewModel.checkBoxChangeListener)
            }
        )
        // The label is centred vertically against the toggle beside it in the row.
        AndroidView(
            factory = ::CustomTextView,
            modifier = Modifier.align(Alignment.CenterVertically),
            update = { view ->
                view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                view.setText(LocalizedStrings.getLocalizedString("profile.common.form.defaultMailingAddress"))
            }
        )
    }
}

/**
 * English-script address form: a region dropdown, three address lines, city or town, state or
 * province, and postal code. Each field's state and error text are observed from the view model's
 * LiveData, and every text field shares one textFieldListener, which tells fields apart by tag.
 */
@Composable
fun AddressInEnglish(viewModel: MailingAddressViewModel = viewModel()) {
    // observeAsState without an initial value gives null until the LiveData emits. The ?.let calls
    // below then skip setTextFieldState, so the view keeps its current state. Null messages are
    // passed to setTextFieldNotifyMessage as they are.
    val addressCountryCodeState by viewModel.addressCountryCodeState.observeAsState()
    val addressLine1State by viewModel.addressLine1State.observeAsState()
    val addressLine1Message by viewModel.addressLine1ErrMsg.observeAsState()
    val addressLine2State by viewModel.addressLine2State.observeAsState()
    val addressLine2Message by viewModel.addressLine2ErrMsg.observeAsState()
    val addressLine3State by viewModel.addressLine3State.observeAsState()
    val addressLine3Message by viewModel.addressLine3ErrMsg.observeAsState()
    val cityTownState by viewModel.cityTownState.observeAsState()
    val cityTownMessage by viewModel.cityTownErrMsg.observeAsState()
    val stateProvinceState by viewModel.stateProvinceState.observeAsState()
    val stateProvinceMessage by viewModel.stateProvinceErrMsg.observeAsState()
    val postalCodeState by viewModel.postalCodeState.observeAsState()
    val postalCodeMessage by viewModel.postalCodeErrMsg.observeAsState()
    // The postal code title is observed rather than fixed, so it follows whatever the view model
    // posts. Until the first emission, the title is not set from here.
    val postalCodeTitle by viewModel.postalCodeTitle.observeAsState()

    // The dropdown shows a country name rather than a code: getCountryName maps
    // homeMailingData.addressCountryCode. Its notify message is the fixed required-field string,
    // not an observed error.
    AndroidView(
        factory = { context ->
            CxLrpDropDown(context, null).apply {
                // Set in factory, so once per view. countryCodeDropdownListener uses this tag to
                // identify the region-code dropdown, following the same tag-as-field-name scheme
                // as the contact fields.
                tag = "addressCountryCode"
                setTextFieldListener(viewModel.countryCodeDropdownListener)
            }
        },
        modifier = Modifier.fillMaxWidth()
            .padding(top = Dimens.spacingMedium)
            .padding(horizontal = Dimens.screenHorizontalPadding),
        update = { down ->
            down.setTextFieldTitle(LocalizedStrings.getLocalizedString("profile.common.form.regionCode"))
            down.setTextFieldInputText(viewModel.getCountryName(viewModel.homeMailingData.addressCountryCode))
            addressCountryCodeState?.let { down.setTextFieldState(it) }
            down.setTextFieldNotifyMessage(LocalizedStrings.getLocalizedString("profile.common.form.requiredField"))
        }
    )
    AndroidView(
        factory = { context ->
            CXLrpTextField(context, null).apply {
                tag = "addressLine1"
                // The listener is attached only in factory, once per view instance. update just
                // refreshes title, text, state and message.
                setTextFieldListener(viewModel.textFieldListener)
            }
        },
        modifier = Modifier.fillMaxWidth()
            .padding(top = Dimens.spacingMedium)
            .padding(horizontal = Dimens.screenHorizontalPadding),
        update = { field ->
            field.setTextFieldTitle(LocalizedStrings.getLocalizedString("profile.common.form.addressLine1"))
            field.setTextFieldInputText(viewModel.homeMailingData.addressLine1)
            addressLine1State?.let { field.setTextFieldState(it) }
            field.setTextFieldNotifyMessage(addressLine1Message)
        }
    )
    // Second address line; tag addressLine2, with state and message taken from the addressLine2
    // LiveData pair.
    AndroidView(
        factory = { context ->
            CXLrpTextField(context, null).apply {
                tag = "addressLine2"
                setTextFieldListener(viewModel.textFieldListener)
            }
        },
        modifier = Modifier.fillMaxWidth()
            .padding(top = Dimens.spacingMedium)
            .padding(horizontal = Dimens.screenHorizontalPadding),
        update = { field ->
            field.setTextFieldTitle(LocalizedStrings.getLocalizedString("profile.common.form.addressLine2.optional"))
            field.setTextFieldInputText(viewModel.homeMailingData.addressLine2)
            addressLine2State?.let { field.setTextFieldState(it) }
            field.setTextFieldNotifyMessage(addressLine2Message)
        }
    )
    // Third address line; tag addressLine3, with state and message taken from the addressLine3
    // LiveData pair.
    AndroidView(
        factory = { context ->
            CXLrpTextField(context, null).apply {
                tag = "addressLine3"
                setTextFieldListener(viewModel.textFieldListener)
            }
        },
        modifier = Modifier.fillMaxWidth()
            .padding(top = Dimens.spacingMedium)
            .padding(horizontal = Dimens.screenHorizontalPadding),
        update = { field ->
            field.setTextFieldTitle(LocalizedStrings.getLocalizedString("profile.common.form.addressLine3.optional"))
            field.setTextFieldInputText(viewModel.homeMailingData.addressLine3)
            addressLine3State?.let { field.setTextFieldState(it) }
            field.setTextFieldNotifyMessage(addressLine3Message)
        }
    )
    // City or town field, tagged cityTown; its title key has no optional suffix.
    AndroidView(
        factory = { context ->
            CXLrpTextField(context, null).apply {
                tag = "cityTown"
                setTextFieldListener(viewModel.textFieldListener)
            }
        },
        modifier = Modifier.fillMaxWidth()
            .padding(top = Dimens.spacingMedium)
            .padding(horizontal = Dimens.screenHorizontalPadding),
        update = { field ->
            field.setTextFieldTitle(LocalizedStrings.getLocalizedString("profile.common.form.cityTown"))
            field.setTextFieldInputText(viewModel.homeMailingData.cityTown)
            cityTownState?.let { field.setTextFieldState(it) }
            field.setTextFieldNotifyMessage(cityTownMessage)
        }
    )
    // State or province field, tagged stateProvince, with the optional title key.
    AndroidView(
        factory = { context ->
            CXLrpTextField(context, null).apply {
                tag = "stateProvince"
                setTextFieldListener(viewModel.textFieldListener)
            }
        },
        modifier = Modifier.fillMaxWidth()
            .padding(top = Dimens.spacingMedium)
            .padding(horizontal = Dimens.screenHorizontalPadding),
        update = { field ->
            field.setTextFieldTitle(LocalizedStrings.getLocalizedString("profile.common.form.stateProvince.optional"))
            field.setTextFieldInputText(viewModel.homeMailingData.stateProvince)
            stateProvinceState?.let { field.setTextFieldState(it) }
            field.setTextFieldNotifyMessage(stateProvinceMessage)
        }
    )
    // The title is the observed postalCodeTitle, not a localized key. Here the input text is
    // applied last, after title, state and message.
    AndroidView(
        factory = { context ->
            CXLrpTextField(context, null).apply {
                tag = "postalCode"
                setTextFieldListener(viewModel.textFieldListener)
            }
        },
        modifier = Modifier.fillMaxWidth()
            .padding(top = Dimens.spacingMedium)
            .padding(horizontal = Dimens.screenHorizontalPadding),
        update = { field ->
            postalCodeTitle?.let { field.setTextFieldTitle(it) }
            postalCodeState?.let { field.setTextFieldState(it) }
            field.setTextFieldNotifyMessage(postalCodeMessage)
            field.setTextFieldInputText(viewModel.homeMailingData.postalCode)
        }
    )
}

/**
 * Local-language address block. It appears only while isShowLocalLanguage is true. Within that,
 * the heading and fields appear only once hasLocalLanguageData is true; before that, a button
 * opens them.
 */
@Composable
fun AddressInLocalLang(viewModel: MailingAddressViewModel = viewModel()) {
    val localAddressLine1State by viewModel.llAddress1State.observeAsState()
    val localAddressLine1Message by viewModel.llAddress1ErrMsg.observeAsState()
    val localAddressLine2State by viewModel.llAddress2State.observeAsState()
    val localAddressLine2Message by viewModel.llAddress2ErrMsg.observeAsState()
    val localAddressLine3State by viewModel.llAddress3State.observeAsState()
    val localAddressLine3Message by viewModel.llAddress3ErrMsg.observeAsState()
    val localPostalCodeState by viewModel.llPostalCodeState.observeAsState()
    val localPostalCodeMessage by viewModel.llPostalCodeErrMsg.observeAsState()
    // isShowLocalLanguage is a Flow collected with initial true, so the block counts as supported
    // until the flow emits otherwise. hasLocalLanguageData defaults to false, so the add button
    // shows first.
    val isLocalLanguageAddressSupported by viewModel.isShowLocalLanguage.collectAsState(initial = true)
    val isLocalLanguageAddressVisible by viewModel.hasLocalLanguageData.observeAsState(false)

    // Example: supported true and visible false gives only the add button. After a tap, visible
    // becomes true and the heading plus four fields appear. With supported false, this section
    // renders nothing, whatever visible holds.
    if (isLocalLanguageAddressSupported) {
        if (isLocalLanguageAddressVisible) {
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier.padding(top = 24.dp).padding(horizontal = Dimens.screenHorizontalPadding),
                update = { view ->
                    view.setCustomStyle(CustomTextView.CustomStyle.H4)
                    view.setText(LocalizedStrings.getLocalizedString("profile.accountDetails.addAddressLocalLang.optional"))
                }
            )
            // The local-language lines use the plain addressLine title keys without the optional
            // suffix. The block has no city or state field, and postal code is its fourth field.
            AndroidView(
                factory = { context ->
                    CXLrpTextField(context, null).apply {
                        // Tag for the local first line; the shared textFieldListener receives
                        // edits from this view under this name.
                        tag = "localLanguageAddressLine1"
                        setTextFieldListener(viewModel.textFieldListener)
                    }
                },
                modifier = Modifier.fillMaxWidth()
                    .padding(top = Dimens.spacingMedium)
                    .padding(horizontal = Dimens.screenHorizontalPadding),
                update = { field ->
                    field.setTextFieldTitle(LocalizedStrings.getLocalizedString("profile.common.form.addressLine1"))
                    field.setTextFieldInputText(viewModel.homeMailingData.localLanguageAddressLine1)
                    localAddressLine1State?.let { field.setTextFieldState(it) }
                    field.setTextFieldNotifyMessage(localAddressLine1Message)
                }
            )
            AndroidView(
                factory = { context ->
                    CXLrpTextField(context, null).apply {
                        tag = "localLanguageAddressLine2"
                        setTextFieldListener(viewModel.textFieldListener)
                    }
                },
                modifier = Modifier.fillMaxWidth()
                    .padding(top = Dimens.spacingMedium)
                    .padding(horizontal = Dimens.screenHorizontalPadding),
                update = { field ->
                    field.setTextFieldTitle(LocalizedStrings.getLocalizedString("profile.common.form.addressLine2"))
                    field.setTextFieldInputText(viewModel.homeMailingData.localLanguageAddressLine2)
                    localAddressLine2State?.let { field.setTextFieldState(it) }
                    field.setTextFieldNotifyMessage(localAddressLine2Message)
                }
            )
            AndroidView(
                factory = { context ->
                    CXLrpTextField(context, null).apply {
                        tag = "localLanguageAddressLine3"
                        setTextFieldListener(viewModel.textFieldListener)
                    }
                },
                modifier = Modifier.fillMaxWidth()
                    .padding(top = Dimens.spacingMedium)
                    .padding(horizontal = Dimens.screenHorizontalPadding),
                update = { field ->
                    field.setTextFieldTitle(LocalizedStrings.getLocalizedString("profile.common.form.addressLine3"))
                    field.setTextFieldInputText(viewModel.homeMailingData.localLanguageAddressLine3)
                    localAddressLine3State?.let { field.setTextFieldState(it) }
                    field.setTextFieldNotifyMessage(localAddressLine3Message)
                }
            )
            // Local postal code uses the fixed postalCode title key, not the observed
            // postalCodeTitle used by the English field.
            AndroidView(
                factory = { context ->
                    CXLrpTextField(context, null).apply {
                        tag = "localLanguagePostalCode"
                        setTextFieldListener(viewModel.textFieldListener)
                    }
                },
                modifier = Modifier.fillMaxWidth()
                    .padding(top = Dimens.spacingMedium)
                    .padding(horizontal = Dimens.screenHorizontalPadding),
                update = { field ->
                    field.setTextFieldTitle(LocalizedStrings.getLocalizedString("profile.common.form.postalCode"))
                    field.setTextFieldInputText(viewModel.homeMailingData.localLanguagePostalCode)
                    localPostalCodeState?.let { field.setTextFieldState(it) }
                    field.setTextFieldNotifyMessage(localPostalCodeMessage)
                }
            )
        } else {
            // CXCtaButton is configured through static helpers for text and theme. The click
            // listener is re-attached on each update run.
            AndroidView(
                factory = ::CXCtaButton,
                modifier = Modifier.fillMaxWidth()
                    .padding(top = 24.dp)
                    .padding(horizontal = Dimens.screenHorizontalPadding)
                    .height(Dimens.buttonHeight),
                update = { button ->
                    CXCtaButton.setText(button, LocalizedStrings.getLocalizedString("profile.accountDetails.addAddressLocalLang"))
                    CXCtaButton.setTheme(button, "LRPSecondary")
                    button.setOnclickListener {
                        // Writing true to hasLocalLanguageData makes the observed state change,
                        // and the recomposition swaps this button for the heading and four fields.
                        // Writing value directly on MutableLiveData must happen on the main
                        // thread, where click listeners run.
                        viewModel.hasLocalLanguageData.value = true
                        // The screen name wraps the current TrackingSession.applicationCode as
                        // "USER-INTERACTIONS::<code>::MEMBER". The event name comes out as
                        // "HOME_ADDRESS::ADD_LOC_ADDRESS_BTN::CLICK", logged with the label
                        // ADD_LOC_ADDRESS.
                        val screenName = String.format("USER-INTERACTIONS::%s::MEMBER", TrackingSession.applicationCode)
                        val eventName = String.format("%s::%s::CLICK", "HOME_ADDRESS", "ADD_LOC_ADDRESS_BTN")
                        AnalyticsTracker.getInstance().trackEvent(screenName, eventName, "ADD_LOC_ADDRESS", 1)
                    }
                }
            )
        }
    }
}

/**
 * Contact details for the home address: a phone row and a fax row, hidden behind a button until
 * hasContactDetailData is true. Values are read from homeMailingData, and states and messages from
 * observed LiveData; both are handed to ContactNumberFields.
 */
@Composable
fun ContactDetails(viewModel: MailingAddressViewModel = viewModel()) {
    // As in the address form, these states are null until their LiveData emits, and
    // ContactNumberFields skips setTextFieldState for null values.
    val phoneCountryCodeState by viewModel.contactNumCountryCodeState.observeAsState()
    val phoneAreaCodeState by viewModel.contactPhoneNumberAreaCodeState.observeAsState()
    val phoneAreaCodeMessage by viewModel.contactPhoneNumberAreaCodeErrMsg.observeAsState()
    val phoneNumberState by viewModel.contactPhoneNumberState.observeAsState()
    val phoneNumberMessage by viewModel.contactPhoneNumberErrMsg.observeAsState()
    val faxCountryCodeState by viewModel.contactFaxCountryCodeState.observeAsState()
    val faxAreaCodeState by viewModel.contactFaxAreaCodeState.observeAsState()
    val faxAreaCodeMessage by viewModel.contactFaxAreaCodeErrMsg.observeAsState()
    val faxNumberState by viewModel.contactFaxState.observeAsState()
    val faxNumberMessage by viewModel.contactFaxErrMsg.observeAsState()
    // Defaults to false, so the add button shows until the LiveData holds true.
    val isContactDetailsVisible by viewModel.hasContactDetailData.observeAsState(false)

    if (isContactDetailsVisible) {
        AndroidView(
            factory = ::CustomTextView,
            modifier = Modifier.padding(top = Dimens.screenHorizontalPadding)
                .padding(horizontal = Dimens.screenHorizontalPadding),
            update = { view ->
                view.setCustomStyle(CustomTextView.CustomStyle.H4)
                view.setText(LocalizedStrings.getLocalizedString("profile.accountDetails.addHomeContactDetails.optional"))
            }
        )
        // Both rows pass AddressType.HOME. Only the PhoneType differs, and it selects the tags and
        // title keys inside ContactNumberFields.
        val addressType = AddressType.HOME
        // Phone row: contactCountryCode, contactAreaCode and contactPhoneNumber, with the phone
        // states and messages. The country-code state has no paired message.
        ContactNumberFields(
            addressType,
            PhoneType.PHONE,
            viewModel.countryCodeDropdownListener,
            viewModel.textFieldListener,
            viewModel.homeMailingData.contactCountryCode,
            viewModel.homeMailingData.contactAreaCode,
            viewModel.homeMailingData.contactPhoneNumber,
            phoneCountryCodeState,
            phoneAreaCodeState,
            phoneAreaCodeMessage,
            phoneNumberState,
            phoneNumberMessage
        )
        // Fax row: same listeners as the phone row, but with the fax values, states and messages.
        ContactNumberFields(
            addressType,
            PhoneType.FAX,
            viewModel.countryCodeDropdownListener,
            viewModel.textFieldListener,
            viewModel.homeMailingData.contactFaxCountryCode,
            viewModel.homeMailingData.contactFaxAreaCode,
            viewModel.homeMailingData.contactFax,
            faxCountryCodeState,
            faxAreaCodeState,
            faxAreaCodeMessage,
            faxNumberState,
            faxNumberMessage
        )
    } else {
        // Same pattern as the local-language button: tapping it reveals the section instead of
        // navigating.
        AndroidView(
            factory = ::CXCtaButton,
            modifier = Modifier.fillMaxWidth()
                .padding(top = Dimens.spacingMedium)
                .padding(horizontal = Dimens.screenHorizontalPadding)
                .height(Dimens.buttonHeight),
            update = { button ->
                CXCtaButton.setText(button, LocalizedStrings.getLocalizedString("profile.accountDetails.addHomeContactDetails"))
                CXCtaButton.setTheme(button, "LRPSecondary")
                button.setOnclickListener {
                    // Flipping hasContactDetailData recomposes ContactDetails and replaces this
                    // button with the heading and both rows.
                    viewModel.hasContactDetailData.value = true
                    // Produces the event "HOME_ADDRESS::ADD_HOME_CONTACT_BTN::CLICK" under the
                    // same screen name format, with the label ADD_HOME_CONTACT_DETAILS.
                    val screenName = String.format("USER-INTERACTIONS::%s::MEMBER", TrackingSession.applicationCode)
                    val eventName = String.format("%s::%s::CLICK", "HOME_ADDRESS", "ADD_HOME_CONTACT_BTN")
                    AnalyticsTracker.getInstance().trackEvent(screenName, eventName, "ADD_HOME_CONTACT_DETAILS", 1)
                }
            }
        )
    }
}

/**
 * Consent area below a divider: a checkbox list built for the address's region code, together with
 * the matching consent error. It is shown while isShowConsent is true, and that is assumed until
 * the LiveData emits.
 */
@Composable
fun ConsentList(viewModel: MailingAddressViewModel = viewModel()) {
    val activity = LocalContext.current as? Activity
    val isConsentVisible by viewModel.isShowConsent.observeAsState(true)
    if (isConsentVisible) {
        DividerLine(
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.screenHorizontalPadding),
            color = colorResource(id = R.color.header_divider_line_grey)
        )
        // CheckBoxList takes an Activity; when the context is not one, only the divider renders.
        if (activity != null) {
            // The region code is read once per run of this composable and passed to both calls, so
            // the error and the list refer to the same code.
            val addressCountryCode = viewModel.homeMailingData.addressCountryCode
            CheckBoxList(
                activity,
                viewModel.getConsentError(addressCountryCode),
                viewModel.buildConsentList(addressCountryCode)
            )
        }
    }
}

/**
 * Primary save button. Its loading animation follows showCtaLoading, and a tap submits the form
 * through the address view model, using the flow model's data and its result channels.
 */
@Composable
fun SaveDetailsBtn(
    lazyListState: LazyListState,
    profileViewModel: ProfileFlowViewModel = viewModel(viewModelStoreOwner = LocalContext.current as AppCompatActivity),
    viewModel: MailingAddressViewModel = viewModel()
) {
    val activity = LocalContext.current as? Activity
    // Starts as false until showCtaLoading emits. Each change reruns update, which hands the value
    // to setShowAnimation to start or stop the loading animation.
    val isSaving by viewModel.showCtaLoading.observeAsState(false)
    // The scope is tied to this composable, so a scroll launched on tap is cancelled if the button
    // leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    AndroidView(
        factory = { context ->
            CXCtaButton(context, null).apply {
                // Theme and loading animation asset are set once in factory. update only sets
                // text, click listener and animation visibility.
                CXCtaButton.setTheme(this, "LRPPrimary")
                CXCtaButton.setAnimationAsset(this, "lottieAnimation/cta_new_loading.json")
            }
        },
        modifier = Modifier.fillMaxWidth()
            .padding(top = Dimens.spacingExtraLarge)
            .padding(horizontal = Dimens.screenHorizontalPadding)
            .height(Dimens.buttonHeight),
        update = { button ->
            CXCtaButton.setText(button, LocalizedStrings.getLocalizedString("profile.common.form.btnSave"))
            button.setOnclickListener {
                // Both calls go through ?. and do nothing when the context is not an Activity; the
                // submission below still runs.
                activity?.currentFocus?.clearFocus()
                activity?.hideKeyboard()
                // The save result is delivered through the flow model: the next route is posted to
                // its nextDestination and the status message to its status event. The list is
                // scrolled back to the top so the form opens at its first field if shown again.
                viewModel.submitAddress(
                    profileViewModel.flowData,
                    profileViewModel.showStatusEvent,
                    profileViewModel.nextDestination,
                    null
                )
                // animateScrollToItem suspends, hence the launch. It starts after submitAddress
                // returns.
                coroutineScope.launch { lazyListState.animateScrollToItem(0) }
                // Logs "HOME_ADDRESS::SAVE_BTN::CLICK" with the label SAVE_DETAILS on every tap,
                // after submitAddress returns and regardless of the save result.
                val screenName = String.format("USER-INTERACTIONS::%s::MEMBER", TrackingSession.applicationCode)
                val eventName = String.format("%s::%s::CLICK", "HOME_ADDRESS", "SAVE_BTN")
                AnalyticsTracker.getInstance().trackEvent(screenName, eventName, "SAVE_DETAILS", 1)
            }
            CXCtaButton.setShowAnimation(button, isSaving)
        }
    )
}

/**
 * One contact number row: the region code dropdown, the area code and the number. The field tags
 * are the view model's field names (contactCountryCode, contactAreaCode, contactPhoneNumber for a
 * phone; contactFaxCountryCode, contactFaxAreaCode, contactFax for a fax), so the shared
 * listeners can tell the fields apart. [addressType] is the address the number belongs to.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
@Composable
private fun ContactNumberFields(
    addressType: AddressType,
    phoneType: PhoneType,
    dropdownListener: DropdownListener<CxLrpDropDown>,
    textFieldListener: TextFieldListener<CXLrpTextField>,
    countryCode: String?,
    areaCode: String?,
    number: String?,
    countryCodeState: Int?,
    areaCodeState: Int?,
    areaCodeMessage: String?,
    numberState: Int?,
    numberMessage: String?,
) {
    // isFax is the only branch: FAX selects the fax tags and fax title keys, and any other
    // PhoneType selects the phone ones. Example: PhoneType.PHONE gives the tag contactPhoneNumber
    // and the title key profile.common.form.phoneNumber.
    val isFax = phoneType == PhoneType.FAX
    val countryCodeTag = if (isFax) "contactFaxCountryCode" else "contactCountryCode"
    val areaCodeTag = if (isFax) "contactFaxAreaCode" else "contactAreaCode"
    val numberTag = if (isFax) "contactFax" else "contactPhoneNumber"
    // One modifier chain is shared by the three views, so all of them get the same full width, top
    // spacing and horizontal padding.
    val fieldModifier = Modifier.fillMaxWidth()
        .padding(top = Dimens.spacingMedium)
        .padding(horizontal = Dimens.screenHorizontalPadding)
    // The dropdown shows countryCode exactly as passed, with no name lookup, unlike the address
    // region dropdown. No notify message is set on it.
    AndroidView(
        factory = { context ->
            CxLrpDropDown(context, null).apply {
                tag = countryCodeTag
                // The listener arrives as a parameter and is attached once in factory, along with
                // the tag it uses to identify the field.
                setTextFieldListener(dropdownListener)
            }
        },
        modifier = fieldModifier,
        update = { down ->
            down.setTextFieldTitle(
                LocalizedStrings.getLocalizedString(
                    if (isFax) "profile.common.form.fax.regionCode" else "profile.common.form.regionCode"
                )
            )
            down.setTextFieldInputText(countryCode)
            countryCodeState?.let { down.setTextFieldState(it) }
        }
    )
    // Area code field: a null areaCodeState leaves the view's state as it is, and the message is
    // passed through even when null.
    AndroidView(
        factory = { context ->
            CXLrpTextField(context, null).apply {
                tag = areaCodeTag
                setTextFieldListener(textFieldListener)
            }
        },
        modifier = fieldModifier,
        update = { field ->
            field.setTextFieldTitle(
                LocalizedStrings.getLocalizedString(
                    if (isFax) "profile.common.form.fax.areaCode" else "profile.common.form.areaCode"
                )
            )
            field.setTextFieldInputText(areaCode)
            areaCodeState?.let { field.setTextFieldState(it) }
            field.setTextFieldNotifyMessage(areaCodeMessage)
        }
    )
    // Number field: it shows the phone or fax number, with the title chosen by isFax.
    AndroidView(
        factory = { context ->
            CXLrpTextField(context, null).apply {
                tag = numberTag
                setTextFieldListener(textFieldListener)
            }
        },
        modifier = fieldModifier,
        update = { field ->
            field.setTextFieldTitle(
                LocalizedStrings.getLocalizedString(
                    if (isFax) "profile.common.form.fax" else "profile.common.form.phoneNumber"
                )
            )
            field.setTextFieldInputText(number)
            numberState?.let { field.setTextFieldState(it) }
            field.setTextFieldNotifyMessage(numberMessage)
        }
    )
}
