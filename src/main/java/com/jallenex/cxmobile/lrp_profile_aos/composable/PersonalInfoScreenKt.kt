package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.lrp.profile.PersonalInfoRoute
import app.lrp.profile.ProfileNavRoute
import app.lrp.profile.routeOf
import app.ui.theme.AppConstants
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.extension.clickableWithoutRipple
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.ProfileFlowViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.ProfileViewModel
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.jetpackCompose.TabToolBar
import localization.LocalizedStrings

/**
 * The account details pages as one nested graph under [route]: the personal information page is
 * its start, with the local-name, region-of-residence and mailing-address editors beside it.
 */
fun NavGraphBuilder.accountDetailsGraph(route: String) {
    navigation(
        startDestination = PersonalInfoRoute.NAV_PERSONAL_INFO_PAGE.routeOf(),
        route = route
    ) {
        composable(
            PersonalInfoRoute.NAV_PERSONAL_INFO_PAGE.routeOf(),
            content = PersonalInfoComposableSingletons.personalInfoScreenLambda
        )
        composable(
            PersonalInfoRoute.NAV_NAME_IN_LOCAL_LANG_PAGE.routeOf(),
            content = PersonalInfoComposableSingletons.personalInfoBodyLambda
        )
        composable(
            PersonalInfoRoute.NAV_REGION_RESIDENCE.routeOf(),
            content = PersonalInfoComposableSingletons.personalInfoHeaderLambda
        )
        composable(
            PersonalInfoRoute.NAV_EDIT_HOME_MAILING_ADDRESS.routeOf(),
            content = PersonalInfoComposableSingletons.personalInfoCardLambda
        )
        composable(
            PersonalInfoRoute.NAV_EDIT_BUSINESS_MAILING_ADDRESS.routeOf(),
            content = PersonalInfoComposableSingletons.personalInfoSpecialLambda
        )
    }
}

/**
 * The personal information page: the member's name, contact details, region of residence and
 * mailing addresses, each editable one opening its editor. The details are loaded when the page
 * is first shown; masked values follow the sign-in level, as [ProfileViewModel] decides.
 */
@Composable
fun personalInfoScreen(
    flowViewModel: ProfileFlowViewModel = viewModel(
        viewModelStoreOwner = LocalContext.current as AppCompatActivity
    ),
    profileViewModel: ProfileViewModel = viewModel()
) {
    LaunchedEffect(Unit) {
        profileViewModel.loadAccountData(flowViewModel.flowData, flowViewModel.showStatusEvent)
    }
    val fullName by profileViewModel.fullName.collectAsState()
    val hasLocalName by profileViewModel.hasLocalName.collectAsState()
    val hasPhoneNum by profileViewModel.hasPhoneNum.collectAsState()
    val phoneNum by profileViewModel.maskedPhoneNum.collectAsState()
    val hasEmailAddr by profileViewModel.hasEmailAddr.collectAsState()
    val emailAddress by profileViewModel.maskedEmailAddress.collectAsState()
    val hasHomeMailing by profileViewModel.hasHomeMailing.collectAsState()
    val hasBusinessMailing by profileViewModel.hasBusinessMailing.collectAsState()
    // Read so that the page is drawn again when a load finishes and the data are refreshed.
    val isShowSkeleton by profileViewModel.isShowSkeleton.collectAsState()
    LaunchedEffect(isShowSkeleton) {
        if (!isShowSkeleton) {
            profileViewModel.updateDisplayState(flowViewModel.flowData)
        }
    }
    val flowData = flowViewModel.flowData

    Column(modifier = Modifier.fillMaxSize()) {
        TabToolBar(
            title = LocalizedStrings.getLocalizedString("profile.accountOverview.accountDetails.title"),
            onBackClick = { flowViewModel.navToPreviousPage() },
            tabs = null,
            titleFont = FontFamily(Font(com.jallenex.mobile.uicomponent.R.font.gt_walsheim_regular)),
            content = {
                Column(modifier = Modifier.padding(horizontal = AppConstants.padding24)) {
                    PersonalInfoRow(
                        LocalizedStrings.getLocalizedString("profile.common.form.fullName"),
                        fullName
                    )
                    PersonalInfoRow(
                        LocalizedStrings.getLocalizedString("profile.common.form.nameOtherLanguage"),
                        if (hasLocalName) flowData.custUsername else "",
                        onClick = { flowViewModel.navigate(PersonalInfoRoute.NAV_NAME_IN_LOCAL_LANG_PAGE.routeOf()) }
                    )
                    PersonalInfoRow(
                        LocalizedStrings.getLocalizedString("profile.common.form.regionResidence"),
                        profileViewModel.findRegionName(flowData).orEmpty(),
                        onClick = { flowViewModel.navigate(PersonalInfoRoute.NAV_REGION_RESIDENCE.routeOf()) }
                    )
                    PersonalInfoRow(
                        LocalizedStrings.getLocalizedString("profile.common.form.mobileNumber"),
                        if (hasPhoneNum) phoneNum else "",
                        onClick = { flowViewModel.navigate(ProfileNavRoute.NAV_EDIT_MOBILE.routeOf()) }
                    )
                    PersonalInfoRow(
                        LocalizedStrings.getLocalizedString("profile.common.form.emailAddress"),
                        if (hasEmailAddr) emailAddress else "",
                        onClick = { flowViewModel.navigate(ProfileNavRoute.NAV_EDIT_EMAIL.routeOf()) }
                    )
                    PersonalInfoRow(
                        LocalizedStrings.getLocalizedString("profile.accountDetails.updateHomeAddress.title"),
                        if (hasHomeMailing) flowData.homeMailingData.homeAddress else "",
                        onClick = { flowViewModel.navigate(PersonalInfoRoute.NAV_EDIT_HOME_MAILING_ADDRESS.routeOf()) }
                    )
                    PersonalInfoRow(
                        LocalizedStrings.getLocalizedString("profile.accountDetails.updateBusinessAddress.title"),
                        if (hasBusinessMailing) flowData.bizMailingData.bizAddress else "",
                        onClick = { flowViewModel.navigate(PersonalInfoRoute.NAV_EDIT_BUSINESS_MAILING_ADDRESS.routeOf()) }
                    )
                }
            },
            titleFontSize = 24.sp,
            showDivider = false
        )
    }
}

/**
 * One row of the page: the label above its value, with a forward arrow when the row opens an
 * editor. Every row ends with a divider.
 */
@Composable
private fun PersonalInfoRow(label: String, value: String, onClick: (() -> Unit)? = null) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .let { if (onClick != null) it.clickableWithoutRipple(onClick) else it }
    ) {
        Column(modifier = Modifier.align(Alignment.CenterStart).padding(end = 32.dp)) {
            ProfileTextView(text = label, style = CustomTextView.CustomStyle.Body_14)
            if (value.isNotEmpty()) {
                ProfileTextView(text = value, style = CustomTextView.CustomStyle.H4)
            }
        }
        if (onClick != null) {
            Image(
                painter = painterResource(id = R.drawable.icon_forward),
                contentDescription = "right arrow",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(24.dp, 24.dp)
            )
        }
    }
    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(id = com.jallenex.mobile.uicomponent.R.color.header_divider_line_grey),
        thickness = 1.dp
    )
}
