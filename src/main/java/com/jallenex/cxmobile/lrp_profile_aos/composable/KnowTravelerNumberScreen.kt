/*
 * Builds the known traveler number form in Compose on top of two view models: an activity-scoped
 * ProfileFlowViewModel that carries the profile flow, and a KnownTravelerNumberViewModel that owns
 * the form. KnownTravelNumberScreen loads the flow data into the form view model, records a screen
 * view, and puts GetScreenContent inside a toolbar. GetScreenContent observes three LiveData
 * values for the field state, the error message and whether removal is offered, and pushes them
 * into a classic Android text field through AndroidView. The field sends edits back through the
 * view model's listener. Save and Remove both pass the flow's data, status event and next
 * destination to the form view model.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.lrp.profile.TravelDocumentRoute
import app.lrp.profile.routeOf
import app.ui.theme.AppConstants
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.extension.keyboardVisibility
import com.jallenex.cxmobile.lrp_profile_aos.extension.noRippleClickable
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.KnownTravelerNumberViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.ProfileFlowViewModel
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.jetpackCompose.TabToolBar
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_4
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.ButtonTheme
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CXCtaButton
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import localization.LocalizedStrings

/**
 * Screen content:
 * 1. More info text
 * 2. Traveler number input
 * 3. Remove button, when available
 * 4. Save CTA
 */

@Composable
private fun GetScreenContent(
    flowViewModel: ProfileFlowViewModel = viewModel(LocalContext.current as AppCompatActivity),
    ktnViewModel: KnownTravelerNumberViewModel = viewModel(LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"))
) {

    val context = LocalContext.current

    // The safe cast gives null when the context is not an Activity, and then both focus-clearing
    // steps are skipped.
    val activity = context as? Activity

    // The state holds 0 until the LiveData first emits, and that value goes to setTextFieldState.
    val travelerNum = ktnViewModel.travelerNumState.observeAsState(0)

    val travelerNumError = ktnViewModel.travelerNumErrMsg.observeAsState("")

    // Starting at false keeps the remove row hidden until the view model reports that removal is
    // available.
    val hasRemoveButton = ktnViewModel.hasRemoveBtn.observeAsState(initial = false)

    // This check runs on every recomposition, so when the keyboard is reported hidden, whichever
    // view holds focus loses it and the text field stops looking active.
    if (!keyboardVisibility().value && activity != null) {
        activity.currentFocus?.clearFocus()
    }

    Column(
        modifier = Modifier.padding(horizontal = AppConstants.padding24),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The factory builds the view once, while the update block sets the localized text and
        // style again each time it runs.
        AndroidView(factory = { cxContext ->
            CustomTextView(cxContext)
        },
            update = { textView ->
                textView.setText(LocalizedStrings.getLocalizedString("profile.travelDocuments.USSecureFlight.moreInfo"))
                textView.setCustomStyle(CustomTextView.CustomStyle.Body_14)
            }
        )

        // The listener and the "travelerNumber" tag are attached only once, in the factory, so
        // edits reach the view model for the whole life of this view.
        AndroidView(factory = { cxContext ->
            val travelNumber =
                CXLrpTextField(cxContext, null)
            travelNumber.setTextFieldListener(ktnViewModel.textFieldListener)
            travelNumber.tag = "travelerNumber"
            travelNumber
        }, modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppConstants.padding16),
            update = {
                it.apply {
                    setTextFieldTitle(LocalizedStrings.getLocalizedString("profile.common.form.KTN.optional"))
                    setTextFieldInputText(ktnViewModel.travelerNum.value)
                    // These setters run in update, so a new field state or error message from the
                    // observed LiveData is pushed into the existing view without rebuilding it.
                    setTextFieldState(travelerNum.value)
                    setTextFieldNotifyMessage(travelerNumError.value)
                }
            })

        // The comparison is written as == true so that a null value from the LiveData hides the
        // row just as false does.
        if (hasRemoveButton.value == true) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppConstants.padding16)
                .noRippleClickable {
                    // The whole row is the tap target, and it has no ripple, so tapping either the
                    // icon or the label starts removal.
                    ktnViewModel.removeTravelerNumber(
                        flowViewModel.flowData,
                        flowViewModel.showStatusEvent,
                        flowViewModel.nextDestination
                    )
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {

                // Color.Unspecified keeps the drawable's own colors, and the null content
                // description leaves the icon without a spoken label, because the text beside it
                // describes the action.
                Icon(painter = painterResource(id = R.drawable.icon_bin_green), contentDescription = null, modifier = Modifier
                    .width(24.dp)
                    .height(24.dp),
                    tint = Color.Unspecified)

                AndroidView(factory = { cxContext ->
                    CustomTextView(cxContext)
                },
                    modifier = Modifier
                        .padding(start = PADDING_4)
                        .align(Alignment.CenterVertically),
                    update = { textView ->
                        textView.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                        textView.setTextColor(textView.context.getColor(com.jallenex.mobile.uicomponent.R.color.cx_lrp_link))
                        textView.text = LocalizedStrings.getLocalizedString("profile.common.form.btnRemoveInfo")
                    }
                )

            }
        }

        CXCtaButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppConstants.padding24)
                .padding(bottom = AppConstants.padding44)
                .height(AppConstants.padding52),
            theme = ButtonTheme.PRIMARY,
            text = LocalizedStrings.getLocalizedString("profile.common.form.btnSave"),
        ) {
            // Clearing focus first lets the field finish its input before the view model reads and
            // saves the value.
            activity?.currentFocus?.clearFocus()
            ktnViewModel.saveTravelerNumber(
                flowViewModel.flowData,
                flowViewModel.showStatusEvent,
                flowViewModel.nextDestination
            )
        }
    }
}

@Composable
fun KnownTravelNumberScreen(
    flowViewModel: ProfileFlowViewModel = viewModel(LocalContext.current as AppCompatActivity),
    ktnViewModel: KnownTravelerNumberViewModel = viewModel(LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"))
) {

    // This call sits directly in the composable body, outside any effect, so it runs again on
    // every recomposition of this screen.
    ktnViewModel.loadFlowData(flowViewModel.flowData)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The Unit key makes the effect run once each time the screen enters composition, so
        // recompositions do not record extra screen views.
        LaunchedEffect(Unit) {
            ktnViewModel.trackScreenView()
        }

        // weight(1f) lets this column take the height left in the outer column, which shrinks
        // through imePadding when the keyboard is open.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The content lambda calls GetScreenContent with its default arguments, so it resolves
            // its view models through the same defaults used here.
            TabToolBar(
                title = LocalizedStrings.getLocalizedString("profile.common.form.KTN"),
                tabs = null,
                tabFont = FontFamily(Font(com.jallenex.mobile.uicomponent.R.font.gt_walsheim_regular)),
                titleFont = FontFamily(Font(com.jallenex.mobile.uicomponent.R.font.gt_walsheim_regular)),
                content = { GetScreenContent() },
                onBackClick = {
                    flowViewModel.setComeBackTo(
                        TravelDocumentRoute.NAV_TRAVEL_DOCUMENTS_PAGE.routeOf()
                    )
                },
                titleFontSize = 24.sp,
            )

        }

    }

}

/**
 * The screen body with its default view models, under a name of its own: the shared composable
 * lambdas of this screen call it, and GetScreenContent stays private to this file.
 */
@Composable
internal fun KnownTravelerNumberScreenContent() {
    GetScreenContent()
}
