/*
 * Builds a three-field phone or fax entry block (country code dropdown, area code and number) for
 * a mailing address, hosting framework views inside Compose through AndroidView. Each view is
 * built once by a create function, which sets its tag and, for the dropdown, its listener. The
 * matching bind function then pushes title, text, validation state and notify message whenever the
 * AndroidView update block runs again. The caller owns every value and state int, and edits flow
 * back only through the passed listeners. Labels and tags are chosen from the AddressType and
 * PhoneType pair.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.lrp.profile.AddressType
import app.lrp.profile.PhoneType
import app.ui.theme.AppConstants
import com.jallenex.cxmobile.lrp_profile_aos.extension.keyboardVisibility
import com.jallenex.mobile.uicomponent.BaseInputField
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import localization.LocalizedStrings

//region #Composables
@Composable
internal fun MailingAddressContactDetailsForm(
    mailingType: AddressType,
    type: PhoneType,
    countryListener: DropdownListener<CxLrpDropDown>,
    fieldListener: TextFieldListener<CXLrpTextField>,
    country: String? = null,
    areaCode: String? = null,
    phoneNumber: String? = null,
    countryCodeState: Int? = null,
    areaCodeState: Int? = null,
    areaCodeNotifyMessage: String? = null,
    phoneNumberState: Int? = null,
    phoneNumberNotifyMessage: String? = null,
) {
    // The composition context is cast to Activity below so the currently focused view can be
    // found; outside an Activity the cast yields null and nothing is cleared.
    val context = LocalContext.current
    // Read through a delegate, so a change in this value recomposes the function and reruns the
    // focus check that follows.
    val state by keyboardVisibility()

    // These tags are read only inside the factory lambdas, which run when each view is first
    // created, so a later change of mailingType or type does not retag existing views.
    val countryCodeTagName = getCountryCodeTagName(mailingType, type)
    val areaCodeTagName = getAreaCodeTagName(mailingType, type)
    val phoneNumberTagName = getPhoneNumberTagName(mailingType, type)

    /**
     * Clear the focus once the keyboard is hidden.
     */
    if (!state) {
        (context as? Activity)
            ?.currentFocus
            ?.clearFocus()
    }

    // Every field gets the same spacing: 16 above and 24 on each side, taken from AppConstants.
    Column(Modifier.fillMaxWidth()) {
        /**
         * Country Code input field.
         */
        AndroidView(
            factory = { context ->
                createCountryCodeDropDown(
                    tag = countryCodeTagName,
                    listener = countryListener,
                    context = context,
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppConstants.padding16)
                .padding(horizontal = AppConstants.padding24),
        ) { view ->
            bindCountryCodeDropDown(
                type = type,
                country = country,
                countryCodeState = countryCodeState,
                view = view,
            )
        }

        /**
         * Area code field.
         */
        AndroidView(
            factory = { context ->
                createAreaCodeTextField(
                    tag = areaCodeTagName,
                    context = context,
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppConstants.padding16)
                .padding(horizontal = AppConstants.padding24),
        ) { view ->
            bindAreaCodeTextField(
                type = type,
                listener = fieldListener,
                areaCode = areaCode,
                areaCodeState = areaCodeState,
                areaCodeNotifyMessage = areaCodeNotifyMessage,
                view = view,
            )
        }

        /**
         * Phone or Fax input field.
         */
        AndroidView(
            factory = { context ->
                createPhoneNumberTextField(
                    tag = phoneNumberTagName,
                    context = context,
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppConstants.padding16)
                .padding(horizontal = AppConstants.padding24),
        ) { view ->
            bindPhoneOrFaxTextField(
                listener = fieldListener,
                phoneNumber = phoneNumber,
                type = type,
                state = phoneNumberState,
                notifyMessage = phoneNumberNotifyMessage,
                view = view,
            )
        }
    }
}
//endregion #Composables

//region #Views
internal fun createCountryCodeDropDown(
    tag: String?,
    listener: DropdownListener<CxLrpDropDown>,
    context: Context,
): CxLrpDropDown {
    // The dropdown's listener is attached once here, while the two text fields receive theirs in
    // their bind functions on each update.
    return CxLrpDropDown(context, null)
        .also {
            it.setTag(tag)
            it.setTextFieldListener(listener)
        }
}

/**
 * No listener is set here; bindAreaCodeTextField attaches fieldListener on every update.
 */
internal fun createAreaCodeTextField(
    tag: String?,
    context: Context,
): CXLrpTextField {
    return CXLrpTextField(context, null)
        .also { it.setTag(tag) }
}

internal fun createPhoneNumberTextField(
    tag: String?,
    context: Context,
): CXLrpTextField {
    return CXLrpTextField(context, null)
        .also { it.setTag(tag) }
}
//endregion #Views

//region #Bindings
internal fun bindCountryCodeDropDown(
    type: PhoneType,
    country: String?,
    countryCodeState: Int?,
    view: CxLrpDropDown,
) {
    // The title follows the phone type, and the text is prefixed with a plus sign, so a country of
    // "44" is shown as "+44". A null or empty country leaves whatever text the view already holds.
    view.setTextFieldTitle(getRegionCodeLabel(type))
    if (!country.isNullOrEmpty()) {
        view.setTextFieldInputText("+$country")
    }
    // A null state skips the call, so the view keeps its previous state rather than being reset.
    if (countryCodeState != null) {
        view.setTextFieldState(countryCodeState)
    }
    // The notify message is always the localized required-field text, whatever the current state
    // is.
    view.setTextFieldNotifyMessage(LocalizedStrings.getString("profile.common.form.requiredField"))
}

internal fun bindAreaCodeTextField(
    type: PhoneType,
    listener: TextFieldListener<CXLrpTextField>,
    areaCode: String?,
    areaCodeState: Int?,
    areaCodeNotifyMessage: String?,
    view: CXLrpTextField,
) {
    // Unlike the country dropdown, the text is set even when areaCode is null, passing the null
    // straight to the view.
    view.setTextFieldTitle(getAreaCodeLabel(type))
    view.setTextFieldListener(listener)
    view.setTextFieldInputType(BaseInputField.KeyboardType.NUMERIC)
    view.setTextFieldInputText(areaCode)

    // Both phone types take the same path: a non-null state is applied, and the notify message is
    // set even when it is null.
    when (type) {
        PhoneType.PHONE, PhoneType.FAX -> {
            if (areaCodeState != null) {
                view.setTextFieldState(areaCodeState)
            }
            view.setTextFieldNotifyMessage(areaCodeNotifyMessage)
        }
    }
}

internal fun bindPhoneOrFaxTextField(
    listener: TextFieldListener<CXLrpTextField>,
    phoneNumber: String?,
    type: PhoneType,
    state: Int?,
    notifyMessage: String?,
    view: CXLrpTextField,
) {
    // The same fieldListener serves both text fields, so the listener tells them apart by the view
    // it receives, whose tag was set at creation.
    view.setTextFieldListener(listener)
    view.setTextFieldInputType(BaseInputField.KeyboardType.NUMERIC)
    view.setTextFieldInputText(phoneNumber)

    // Only the title differs between the branches; for FAX the localized fax label replaces the
    // phone number label.
    when (type) {
        PhoneType.PHONE -> {
            view.setTextFieldTitle(LocalizedStrings.getString("profile.common.form.phoneNumber"))
            if (state != null) {
                view.setTextFieldState(state)
            }
            view.setTextFieldNotifyMessage(notifyMessage)
        }
        PhoneType.FAX -> {
            view.setTextFieldTitle(LocalizedStrings.getString("profile.common.form.fax"))
            if (state != null) {
                view.setTextFieldState(state)
            }
            view.setTextFieldNotifyMessage(notifyMessage)
        }
    }
}
//endregion #Bindings

//region #Private
internal fun getAreaCodeLabel(type: PhoneType): String? {
    // Returns the localized area code label, using the fax-specific key when type is FAX.
    return when (type) {
        PhoneType.PHONE -> LocalizedStrings.getString("profile.common.form.areaCode")
        PhoneType.FAX -> LocalizedStrings.getString("profile.common.form.fax.areaCode")
    }
}

/**
 * Picks the dropdown title: the fax-specific region code key for FAX, otherwise the plain one.
 */
internal fun getRegionCodeLabel(type: PhoneType): String? {
    return when (type) {
        PhoneType.PHONE -> LocalizedStrings.getString("profile.common.form.regionCode")
        PhoneType.FAX -> LocalizedStrings.getString("profile.common.form.fax.regionCode")
    }
}

/**
 * HOME and BUSINESS share tags, so (BUSINESS, FAX) and (HOME, FAX) both give "contactFaxAreaCode".
 * This when has no else branch, so it must cover every AddressType and PhoneType.
 */
internal fun getAreaCodeTagName(mailingType: AddressType, type: PhoneType): String? {
    return when (mailingType) {
        AddressType.HOME, AddressType.BUSINESS -> {
            when (type) {
                PhoneType.PHONE -> "contactAreaCode"
                PhoneType.FAX -> "contactFaxAreaCode"
            }
        }
    }
}

/**
 * Tags the country code dropdown, giving "contactCountryCode" for phones and
 * "contactFaxCountryCode" for fax, the same for both address types.
 */
internal fun getCountryCodeTagName(mailingType: AddressType, type: PhoneType): String? {
    return when (mailingType) {
        AddressType.HOME, AddressType.BUSINESS -> {
            when (type) {
                PhoneType.PHONE -> "contactCountryCode"
                PhoneType.FAX -> "contactFaxCountryCode"
            }
        }
    }
}

/**
 * The fax tag here is "contactFax", without a "Number" suffix, so code that looks views up by tag
 * must use exactly these strings.
 */
internal fun getPhoneNumberTagName(mailingType: AddressType, type: PhoneType): String? {
    return when (mailingType) {
        AddressType.HOME, AddressType.BUSINESS -> {
            when (type) {
                PhoneType.PHONE -> "contactPhoneNumber"
                PhoneType.FAX -> "contactFax"
            }
        }
    }
}
//endregion #Private
