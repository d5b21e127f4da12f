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
import androidx.compose.foundation.layout.c2_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.y0_2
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

@Composable
fun EditHomeMailingAddressScreen(
    profileViewModel: ProfileFlowViewModel = viewModel(viewModelStoreOwner = LocalContext.current as AppCompatActivity),
    viewModel: MailingAddressViewModel = viewModel()
) {
    val lazyListState = LazyListState()
    // The address view model is handed the member profile held by the activity-scoped flow model.
    // That flow model is shared across profile screens, while the address model is scoped to this
    // screen.
    viewModel.setMemberProfile(profileViewModel.memberProfile)
    // Both the system back action and the toolbar back button lead to the personal info page,
    // rather than popping to whatever screen came before.
    BackHandler {
        profileViewModel.navigate(routeOf(PersonalInfoRoute.NAV_PERSONAL_INFO_PAGE))
    }
    CompositionLocalProvider(y0_2.a() provides null) {
        Column(modifier = c2_2.b(Modifier.fillMaxSize())) {
            Column(modifier = Modifier.weight(1f)) {
                val titleFontFamily = FontFamily(Font(R.font.gt_walsheim_regular))
                val subtitleFontFamily = FontFamily(Font(R.font.gt_walsheim_regular))
                TabToolBar(
                    title = LocalizedStrings.getLocalizedString("profile.accountDetails.updateHomeAddress.title"),
                    onBackClick = {
                        profileViewModel.navigate(routeOf(PersonalInfoRoute.NAV_PERSONAL_INFO_PAGE))
                    },
                    onRightButtonClick = null,
                    titleFontFamily = titleFontFamily,
                    subtitleFontFamily = subtitleFontFamily,
                    content = {
                        GetScreenContent(lazyListState = lazyListState)
                    },
                    titleFontSize = 24.sp,
                    showDivider = false,
                    lazyListState = lazyListState
                )
            }
        }
    }
}

@SuppressLint("UnrememberedMutableState")
@Composable
private fun GetScreenContent(
    viewModel: MailingAddressViewModel = viewModel(),
    lazyListState: LazyListState = rememberLazyListState()
) {
    val activity = LocalContext.current as? Activity
    val interactionSource = remember { MutableInteractionSource() }
    val isKeyboardVisible by keyboardVisibility()
    // Drop the focus from the current field once the keyboard has been hidden
    LaunchedEffect(isKeyboardVisible) {
        if (!isKeyboardVisible) {
            activity?.currentFocus?.clearFocus()
        }
    }
    // A click on empty space in the form hides the keyboard. indication = null stops that click
    // from drawing a ripple over the whole form.
    Column(
        modifier = c2_2.a(Modifier.padding(bottom = Dimens.spacingMedium))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { viewModel.hideKeyboard(activity) }
            )
    ) {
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
        // The order of the sections here sets their vertical order on screen. The save button
        // comes last and receives the list state so it can scroll back to the top after saving.
        ConsentList()
        SaveDetailsBtn(lazyListState)
    }
}

@Composable
fun DefaultMailingAddressToggle(viewModel: MailingAddressViewModel = viewModel()) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(top = Dimens.spacingLarge)
            .padding(horizontal = Dimens.spacingMedium)
    ) {
        AndroidView(
            factory = { context -> CXToggleButton(context) },
            update = { button ->
                val drawable = ContextCompat.getDrawable(button.context, R.drawable.lrp_toggle_selector)
                if (drawable != null) {
                    button.setCxCheckBoxBackground(drawable)
                }
                button.setChecked(viewModel.isDefaultMailingAddress)
                button.setOnCheckedChangeListener(viewModel.defaultMailingAddressListener)
            }
        )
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

@Composable
fun AddressInEnglish(viewModel: MailingAddressViewModel = viewModel()) {
    val addressCountryCodeState by viewModel.addressCountryCodeState.observeAsState()
    val addressLine1State by viewModel.addressLine1State.observeAsState()
    val addressLine1Message by viewModel.addressLine1Message.observeAsState()
    val addressLine2State by viewModel.addressLine2State.observeAsState()
    val addressLine2Message by viewModel.addressLine2Message.observeAsState()
    val addressLine3State by viewModel.addressLine3State.observeAsState()
    val addressLine3Message by viewModel.addressLine3Message.observeAsState()
    val cityTownState by viewModel.cityTownState.observeAsState()
    val cityTownMessage by viewModel.cityTownMessage.observeAsState()
    val stateProvinceState by viewModel.stateProvinceState.observeAsState()
    val stateProvinceMessage by viewModel.stateProvinceMessage.observeAsState()
    val postalCodeState by viewModel.postalCodeState.observeAsState()
    val postalCodeMessage by viewModel.postalCodeMessage.observeAsState()
    val postalCodeTitle by viewModel.postalCodeTitle.observeAsState()

    AndroidView(
        factory = { context ->
            CxLrpDropDown(context, null).apply {
                // The tag tells the shared dropDownListener which field fired. It must match the
                // name the view model expects for the country code.
                tag = "addressCountryCode"
                setTextFieldListener(viewModel.dropDownListener)
            }
        },
        modifier = Modifier.fillMaxWidth()
            .padding(top = Dimens.spacingMedium)
            .padding(horizontal = Dimens.screenHorizontalPadding),
        update = { down ->
            down.setTextFieldTitle(LocalizedStrings.getLocalizedString("profile.common.form.regionCode"))
            down.setTextFieldInputText(viewModel.getRegionName(viewModel.homeMailingData.addressCountryCode))
            addressCountryCodeState?.let { down.setTextFieldState(it) }
            down.setTextFieldNotifyMessage(LocalizedStrings.getLocalizedString("profile.common.form.requiredField"))
        }
    )
    AndroidView(
        factory = { context ->
            CXLrpTextField(context, null).apply {
                // Every text field shares one textFieldListener. The tag is the only thing that
                // tells the fields apart, so each tag must stay unique and match the view model's
                // field names.
                tag = "addressLine1"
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

@Composable
fun AddressInLocalLang(viewModel: MailingAddressViewModel = viewModel()) {
    val localAddressLine1State by viewModel.localAddressLine1State.observeAsState()
    val localAddressLine1Message by viewModel.localAddressLine1Message.observeAsState()
    val localAddressLine2State by viewModel.localAddressLine2State.observeAsState()
    val localAddressLine2Message by viewModel.localAddressLine2Message.observeAsState()
    val localAddressLine3State by viewModel.localAddressLine3State.observeAsState()
    val localAddressLine3Message by viewModel.localAddressLine3Message.observeAsState()
    val localPostalCodeState by viewModel.localPostalCodeState.observeAsState()
    val localPostalCodeMessage by viewModel.localPostalCodeMessage.observeAsState()
    // Support defaults to true until the flow emits. Until then the local-language section or its
    // button is shown, and it is hidden only once the flow reports false.
    val isLocalLanguageAddressSupported by viewModel.isLocalLanguageAddressSupported.collectAsState(initial = true)
    val isLocalLanguageAddressVisible by viewModel.isLocalLanguageAddressVisible.observeAsState(false)

    // Both conditions must hold for the local-language fields to appear. When the address is
    // supported but not yet visible, only the "add" button is shown.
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
            AndroidView(
                factory = { context ->
                    CXLrpTextField(context, null).apply {
                        // These tags give local-language fields names of their own, separate from
                        // the English address lines, even though the titles reuse the same
                        // address-line strings.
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
                        // Setting visibility to true replaces this button with the local-language
                        // fields on the next recomposition. Nothing here sets it back to false.
                        viewModel.isLocalLanguageAddressVisible.r(true)
                        val screenName = String.format("USER-INTERACTIONS::%s::MEMBER", TrackingSession.getMemberStatus())
                        val eventName = String.format("%s::%s::CLICK", "HOME_ADDRESS", "ADD_LOC_ADDRESS_BTN")
                        AnalyticsTracker.getInstance().trackEvent(screenName, eventName, "ADD_LOC_ADDRESS", 1)
                    }
                }
            )
        }
    }
}

@Composable
fun ContactDetails(viewModel: MailingAddressViewModel = viewModel()) {
    val phoneCountryCodeState by viewModel.phoneCountryCodeState.observeAsState()
    val phoneAreaCodeState by viewModel.phoneAreaCodeState.observeAsState()
    val phoneAreaCodeMessage by viewModel.phoneAreaCodeMessage.observeAsState()
    val phoneNumberState by viewModel.phoneNumberState.observeAsState()
    val phoneNumberMessage by viewModel.phoneNumberMessage.observeAsState()
    val faxCountryCodeState by viewModel.faxCountryCodeState.observeAsState()
    val faxAreaCodeState by viewModel.faxAreaCodeState.observeAsState()
    val faxAreaCodeMessage by viewModel.faxAreaCodeMessage.observeAsState()
    val faxNumberState by viewModel.faxNumberState.observeAsState()
    val faxNumberMessage by viewModel.faxNumberMessage.observeAsState()
    val isContactDetailsVisible by viewModel.isContactDetailsVisible.observeAsState(false)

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
        // Phone and fax rows share one address type and the same listeners. They differ only in
        // PhoneType and in the addressDetails fields and states they read.
        val addressType = AddressType.HOME
        ContactNumberFields(
            addressType,
            PhoneType.PHONE,
            viewModel.dropDownListener,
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
        ContactNumberFields(
            addressType,
            PhoneType.FAX,
            viewModel.dropDownListener,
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
                    // Setting the flag swaps this button for the phone and fax fields on the next
                    // recomposition.
                    viewModel.isContactDetailsVisible.r(true)
                    val screenName = String.format("USER-INTERACTIONS::%s::MEMBER", TrackingSession.getMemberStatus())
                    val eventName = String.format("%s::%s::CLICK", "HOME_ADDRESS", "ADD_HOME_CONTACT_BTN")
                    AnalyticsTracker.getInstance().trackEvent(screenName, eventName, "ADD_HOME_CONTACT_DETAILS", 1)
                }
            }
        )
    }
}

@Composable
fun ConsentList(viewModel: MailingAddressViewModel = viewModel()) {
    val activity = LocalContext.current as? Activity
    val isConsentVisible by viewModel.isConsentVisible.observeAsState(true)
    if (isConsentVisible) {
        SectionDivider(
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.screenHorizontalPadding),
            color = colorResource(id = R.color.header_divider_line_grey)
        )
        // Consent items need an Activity. When the context is not one, the divider is still drawn
        // but no consent options are shown.
        if (activity != null) {
            // Consent options and selections are looked up by the current address country code. A
            // change of country can therefore change which consents are listed.
            val addressCountryCode = viewModel.homeMailingData.addressCountryCode
            ConsentItems(
                activity,
                viewModel.getConsentOptions(addressCountryCode),
                viewModel.getConsentSelections(addressCountryCode)
            )
        }
    }
}

@Composable
fun SaveDetailsBtn(
    lazyListState: LazyListState,
    profileViewModel: ProfileFlowViewModel = viewModel(viewModelStoreOwner = LocalContext.current as AppCompatActivity),
    viewModel: MailingAddressViewModel = viewModel()
) {
    val activity = LocalContext.current as? Activity
    val isSaving by viewModel.isSaving.observeAsState(false)
    val coroutineScope = rememberCoroutineScope()
    // The theme and the loading animation asset are set once in the factory. Text, the click
    // listener and the animation flag are set in update, so they are reapplied whenever this view
    // recomposes.
    AndroidView(
        factory = { context ->
            CXCtaButton(context, null).apply {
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
                // Focus is cleared and the keyboard hidden before saving, so a field that is still
                // being edited is not left focused while the save is running.
                activity?.currentFocus?.clearFocus()
                viewModel.hideKeyboard(activity)
                // saveAddress receives the member profile, member id and access token from the
                // activity-scoped flow model. The route handed to the callback is passed straight
                // to navigate, so the save result alone decides the next screen.
                viewModel.saveAddress(
                    profileViewModel.memberProfile,
                    profileViewModel.memberId,
                    profileViewModel.accessToken
                ) { result ->
                    coroutineScope.launch {
                        // The list is scrolled back to the top before navigating, so the form
                        // opens at its first field if this screen is shown again. Both calls run
                        // in the composition's coroutine scope because the scroll suspends.
                        lazyListState.animateScrollToItem(0)
                        profileViewModel.navigate(result)
                    }
                }
                // The analytics event is sent after the save has been started, whether or not the
                // save succeeds.
                val screenName = String.format("USER-INTERACTIONS::%s::MEMBER", TrackingSession.getMemberStatus())
                val eventName = String.format("%s::%s::CLICK", "HOME_ADDRESS", "SAVE_BTN")
                AnalyticsTracker.getInstance().trackEvent(screenName, eventName, "SAVE_DETAILS", 1)
            }
            CXCtaButton.setShowAnimation(button, isSaving)
        }
    )
}
