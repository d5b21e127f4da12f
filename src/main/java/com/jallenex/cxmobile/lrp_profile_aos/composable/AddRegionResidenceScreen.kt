/*
 * Shows a screen for choosing a region of residence: a toolbar with a back action wraps a dropdown
 * field and a save button. Both composables get ProfileFlowViewModel from the hosting
 * AppCompatActivity, so flow data and navigation are shared across the flow's screens.
 * CountryOfResidenceViewModel comes from the default owner. The screen asks that view model to
 * load its label from the flow data, and the inner content observes the label and error state and
 * pushes them into the wrapped Android views. Save validates, submits through the flow view model
 * with a callback that navigates to personal info, and logs an analytics event on every click.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel

import app.analytics.TrackingSession
import app.lrp.profile.PersonalInfoRoute
import app.lrp.profile.routeOf
import app.member.tracking.AnalyticsTracker
import app.ui.theme.AppConstants
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.CountryOfResidenceViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.ProfileFlowViewModel
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.TabToolBar
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown

import localization.LocalizedStrings

/**
 * The default argument uses a hard cast, so it throws a ClassCastException when the composition's
 * context is not an AppCompatActivity.
 */
@Composable
fun AddRegionResidenceScreen(
    profileFlowViewModel: ProfileFlowViewModel = viewModel(viewModelStoreOwner = LocalContext.current as AppCompatActivity),
    countryOfResidenceViewModel: CountryOfResidenceViewModel = viewModel()
) {
    // This runs directly in the composable body, so it is called again on every recomposition of
    // this function, not only once.
    countryOfResidenceViewModel.loadResidenceLabel(profileFlowViewModel.flowData)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
        )
        {
            // One regular font family serves both the title and the tab font, although no tabs are
            // passed.
            val fontRegular = FontFamily(Font(R.font.gt_walsheim_regular))

            TabToolBar(
                title = LocalizedStrings.getLocalizedString("profile.common.form.regionResidence"),
                onBackClick = { profileFlowViewModel.navToPreviousPage() },
                tabs = null,
                titleFont = fontRegular,
                titleFontSize = 24.sp,
                content = { GetScreenContent() },
                showDivider = false,
                tabFont = fontRegular
            )
        }
    }
}

@Composable
private fun GetScreenContent(
    profileFlowViewModel: ProfileFlowViewModel = viewModel(viewModelStoreOwner = LocalContext.current as AppCompatActivity),
    countryOfResidenceViewModel: CountryOfResidenceViewModel = viewModel()
) {
    // This safe cast yields null instead of throwing, and the focus clearing in the click listener
    // is then skipped.
    val activity = (LocalContext.current as? AppCompatActivity)
    // These are the values shown until the LiveData holds one.
    val countryOfResidence by countryOfResidenceViewModel.residenceLabel.observeAsState("")
    val countryErrorState by countryOfResidenceViewModel.regionErrorState.observeAsState(0)

    // The factory runs once, when the view is created, so the dropdown listener is attached once.
    // The update block runs again whenever the observed label or error state changes, and it
    // reapplies all four properties.
    AndroidView(
        factory = { context ->
            CxLrpDropDown(context, null).apply {
                setTextFieldListener(countryOfResidenceViewModel.dropdownListener)
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppConstants.padding24),
        update = { view ->
            view.setTextFieldTitle(LocalizedStrings.getLocalizedString( "profile.common.form.regionResidence"))
            view.setTextFieldInputText(countryOfResidence)
            view.setTextFieldNotifyMessage(LocalizedStrings.getLocalizedString( "profile.common.form.requiredField"))
            view.setTextFieldState(countryErrorState)
        }
    )

    // The update block reassigns the click listener each time it runs, so the listener always
    // refers to the current view models and activity.
    AndroidView(
        factory = { context ->
            CXCtaButton(context, null).apply {
                CXCtaButton.setTheme(this, "LRPPrimary")
                CXCtaButton.setAnimationAsset(this,"lottieAnimation/cta_new_loading.json")
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppConstants.padding24)
            .padding(horizontal = AppConstants.padding24)
            .height(AppConstants.padding54),
        update = { view ->
            CXCtaButton.setText(view, LocalizedStrings.getLocalizedString( "profile.common.form.btnSave"))
            view.setOnclickListener {
                (activity)?.currentFocus?.clearFocus()
                // Submission and navigation happen only when validation passes; a failed check
                // submits nothing.
                if(countryOfResidenceViewModel.validateRegion()) {
                    countryOfResidenceViewModel.submitCountryOfResidence(profileFlowViewModel) {
                        profileFlowViewModel.navigate(PersonalInfoRoute.NAV_PERSONAL_INFO_PAGE.routeOf())
                    }
                } 
                // The event is tracked on every click, whether or not validation passed. For
                // example, the action text comes out as "COUNTRY_OF_RESIDENCE::SAVE_BTN::CLICK",
                // and the category text wraps TrackingSession.applicationCode between
                // "USER-INTERACTIONS::" and "::MEMBER".
                val categoryText: String = String.format("USER-INTERACTIONS::%s::MEMBER", TrackingSession.applicationCode)
                val actionText: String = String.format("%s::%s::CLICK", "COUNTRY_OF_RESIDENCE", "SAVE_BTN")
                AnalyticsTracker.getInstance().trackEvent(categoryText, actionText, "SAVE_DETAILS", 1)
            }
        }
    )
}

/**
 * The screen body with its default view models, under a name of its own: the shared composable
 * lambdas of this screen call it, and GetScreenContent stays private to this file.
 */
@Composable
internal fun AddRegionResidenceScreenContent() {
    GetScreenContent()
}
