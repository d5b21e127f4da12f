/*
 * Jetpack Compose screen for editing an emergency contact: a toolbar wraps a form with a full name
 * field, a country code dropdown, a numeric mobile field, an optional remove row and a save
 * button. Each field is a classic Android view inside AndroidView. Its listener is attached once,
 * when the view is created. Its update block pushes the view model's text, LiveData state and
 * error message back into the view. The form composables call viewModel() with no owner, so they
 * get one shared EmergencyContactViewModel when composed under the same ViewModelStoreOwner.
 * Remove and save both hand it the activity-scoped ProfileFlowViewModel's flowData,
 * showStatusEvent and nextDestination.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel

import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.extension.keyboardVisibility
import com.jallenex.cxmobile.lrp_profile_aos.extension.noRippleClickable
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.EmergencyContactViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.ProfileFlowViewModel
import com.jallenex.mobile.uicomponent.BaseInputField
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R as UiComponentR
import com.jallenex.mobile.uicomponent.jetpackCompose.TabToolBar
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_4
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.ButtonTheme
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CXCtaButton
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import app.ui.theme.AppConstants
import app.lrp.profile.TravelDocumentRoute
import app.lrp.profile.routeOf
import localization.getLocalizedString

/**
 * A composable function for the Emergency Contact Details screen content.
 */
@Composable
private fun GetScreenContent(
    profileFlowViewModel: ProfileFlowViewModel = viewModel(
        LocalContext.current as AppCompatActivity
    ),
    viewModel: EmergencyContactViewModel = viewModel()
) {
    val context = LocalContext.current
    // A safe cast, so activity is null when the context is not an Activity, and every
    // focus-clearing call below then does nothing.
    val activity = context as? Activity
    // Starts as false, so the remove row stays hidden until hasRemoveBtn emits true.
    val isShowRemoveInfo = viewModel.hasRemoveBtn.observeAsState(false)
    val isKeyboardVisible by keyboardVisibility()

    // Keyed on visibility, so the effect restarts on every show or hide. It also runs once on
    // first composition, when a hidden keyboard clears any leftover focus.
    LaunchedEffect(isKeyboardVisible) {
        // When keyboard becomes invisible, clear focus.
        if (!isKeyboardVisible) {
            activity?.currentFocus?.clearFocus()
        }
    }
    Column(
        modifier = Modifier
            .padding(horizontal = AppConstants.padding24)
    ) {
        FullNameContent()
        CountryCodeContent()
        // Render mobile number input field.
        MobileNumContent()
        if (isShowRemoveInfo.value) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppConstants.padding16)
                    .noRippleClickable {
                        // Passes the same three ProfileFlowViewModel members as the save button,
                        // so removing and saving work on the same shared flow state.
                        viewModel.removeEmergencyContact(
                            profileFlowViewModel.flowData,
                            profileFlowViewModel.showStatusEvent,
                            profileFlowViewModel.nextDestination
                        )
                    }
            ) {
                // A Color.Unspecified tint applies no color filter, so the drawable keeps its own
                // colors. The null description leaves the icon to the text beside it.
                Icon(
                    painter = painterResource(id = R.drawable.icon_bin_green),
                    contentDescription = null,
                    modifier = Modifier.width(24.dp).height(24.dp),
                    tint = Color.Unspecified,
                )
                // ::CustomTextView is used as the factory, a constructor reference taking the
                // Context. The update block sets the style, link color and localized label.
                AndroidView(
                    factory = ::CustomTextView,
                    modifier = Modifier
                        .padding(start = PADDING_4)
                        .align(Alignment.CenterVertically),
                    update = { textView ->
                        textView.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                        textView.setTextColor(textView.context.getColor(UiComponentR.color.cx_lrp_link))
                        textView.text = getLocalizedString("profile.common.form.btnRemoveInfo")
                    }
                )
            }
        }
        // The arguments are modifier, theme and text, and the trailing lambda is the click
        // handler. The bottom padding and height come from AppConstants helpers instead of fixed
        // values.
        CXCtaButton(
            Modifier
                .fillMaxWidth()
                .padding(top = AppConstants.padding24)
                .padding(bottom = AppConstants.getButtonBottomPadding())
                .height(AppConstants.getButtonHeight()),
            ButtonTheme.PRIMARY,
            text = getLocalizedString("profile.common.form.btnSave")
        ) {
            // Focus is dropped before submitting, just as the keyboard effect above does when the
            // keyboard hides.
            activity?.currentFocus?.clearFocus()
            viewModel.submitEmergencyContact(
                profileFlowViewModel.flowData,
                profileFlowViewModel.showStatusEvent,
                profileFlowViewModel.nextDestination
            )
        }
    }
}

/**
 * Composable function for the Emergency Contact Details screen.
 */
@Composable
fun EmergencyContactScreen(
    profileFlowViewModel: ProfileFlowViewModel = viewModel(
        LocalContext.current as AppCompatActivity
    ),
    viewModel: EmergencyContactViewModel = viewModel()
){
    // Hand the current flow data to the form view model.
    viewModel.populateFromFlowData(profileFlowViewModel.flowData)
    // LaunchedEffect(Unit) fires only when the screen enters composition. The populateFromFlowData
    // call above sits in the function body, so it runs on every composition of this function.
    LaunchedEffect(Unit) {
        viewModel.trackPageView()
    }

    // imePadding adds bottom padding equal to the keyboard height, so the content above the
    // keyboard shrinks instead of being covered.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .imePadding()
    ) {
        // weight(1f) gives this inner column all the height left inside the padded outer column.
        Column(modifier = Modifier.weight(1f)) {
            // Both families are built from the same regular font, so the title and tab fonts
            // match, although tabs is null here.
            val fontFamily = Font(UiComponentR.font.gt_walsheim_regular).toFontFamily()
            val selectedFontFamily = Font(UiComponentR.font.gt_walsheim_regular).toFontFamily()
            // Render the tool bar.
            TabToolBar(
                title = getLocalizedString("profile.travelDocuments.emergencyContact"),
                onBackClick = {
                    profileFlowViewModel.setComeBackTo(TravelDocumentRoute.NAV_TRAVEL_DOCUMENTS_PAGE.routeOf())
                },
                tabs = null,
                titleFont = fontFamily,
                tabFont = selectedFontFamily,
                content = { GetScreenContent() },
                titleFontSize = 24.sp,
                showDivider = false
            )
        }
    }
}

/**
 * Render Full name form.
 */
@Composable
fun FullNameContent(viewModel: EmergencyContactViewModel = viewModel()){
    // The initial 0 and empty message are what the field receives until the LiveData emits.
    // Reading .value inside update makes the update block run again when either one changes.
    val fullNameState = viewModel.fullNameState.observeAsState(initial = 0)
    val fullNameErrMsg = viewModel.fullNameErrMsg.observeAsState(initial = "")
    val modifier = Modifier.fillMaxWidth()
    AndroidView(
        factory = { context ->
            CXLrpTextField(context, null).apply {
                // The full name and mobile fields share textFieldListener. At setup they differ
                // only by their tag, set in factory, which runs once per view instance.
                setTextFieldListener(viewModel.textFieldListener)
                tag = "fullName"
            }
        },
        modifier = modifier,
        update = { textField ->
            //Set text field title
            textField.setTextFieldTitle(getLocalizedString("profile.common.form.fullName"))
            //Set text field's text from view model
            textField.setTextFieldInputText(viewModel.emergencyContactData.fullName)
            //Set text field's state and  error message
            textField.setTextFieldState(fullNameState.value)
            textField.setTextFieldNotifyMessage(fullNameErrMsg.value)
        }
    )
}

/**
 * Render country Code form.
 */
@Composable
fun CountryCodeContent(viewModel: EmergencyContactViewModel = viewModel()){
    // Same pattern as the full name field, but with its own state and error LiveData for the
    // dropdown.
    val countryCodeState = viewModel.countryCodeState.observeAsState(initial = 0)
    val countryCodeErrMsg = viewModel.countryCodeErrMsg.observeAsState(initial = "")
    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = AppConstants.padding16)
    AndroidView(
        factory = { context ->
            CxLrpDropDown(context, null).apply {
                tag = "countryCode"
                // The dropdown uses dropdownListener instead of textFieldListener, so its
                // selections reach the view model by a separate path.
                setTextFieldListener(viewModel.dropdownListener)
            }
        },
        modifier = modifier,
        update = { textField ->
            //Set text field title
            textField.setTextFieldTitle(getLocalizedString("profile.common.form.regionCode"))
            //Set drop-down filed's text from view model
            textField.setTextFieldInputText(viewModel.emergencyContactData.countryCode)
            //Set drop-down filed's state and  error message
            textField.setTextFieldNotifyMessage(countryCodeErrMsg.value)
            textField.setTextFieldState(countryCodeState.value)
        }
    )
}

/**
 * Render Mobile number form.
 */
@Composable
fun MobileNumContent(viewModel: EmergencyContactViewModel = viewModel()){
    // The mobile field follows the full name pattern, with initial 0 and an empty message until
    // its LiveData emit.
    val mobileNumState = viewModel.mobileNumState.observeAsState(initial = 0)
    val mobileNumErrMsg = viewModel.mobileNumErrMsg.observeAsState(initial = "")
    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = AppConstants.padding16)
    // Besides the shared setup, update also sets a NUMERIC keyboard type, and does so on every
    // update pass.
    AndroidView(
        factory = { context ->
            CXLrpTextField(context, null).apply {
                setTextFieldListener(viewModel.textFieldListener)
                tag = "mobileNum"
            }
        },
        modifier = modifier,
        update = { textField ->
            //Set text field title
            textField.setTextFieldTitle(getLocalizedString("profile.common.form.mobileNumber"))
            //Set text field's text from view model
            textField.setTextFieldInputText(viewModel.emergencyContactData.mobileNum)
            //Set text field's state and  error message
            textField.setTextFieldState(mobileNumState.value)
            textField.setTextFieldNotifyMessage(mobileNumErrMsg.value)
            //Set text field's input type
            textField.setTextFieldInputType(BaseInputField.KeyboardType.NUMERIC)
        }
    )
}

/**
 * The screen body with its default view models, under a name of its own: the shared composable
 * lambdas of this screen call it, and GetScreenContent stays private to this file.
 */
@Composable
internal fun EmergencyContactScreenContent() {
    // GetScreenContent is called with no arguments, so both view models come from its default
    // viewModel() lookups.
    GetScreenContent()
}
