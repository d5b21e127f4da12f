package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact

import android.app.Application
import android.view.View
import android.widget.Toast
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.otp.ContactAction
import app.otp.OtpEvent
import app.otp.OtpSideEffect
import com.jallenex.cxmobile.tsp_aos.ui.components.BottomBarButton
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import com.jallenex.cxmobile.tsp_aos.ui.components.CustomTopBar
import com.jallenex.cxmobile.tsp_aos.ui.components.TspBottomSheetLayout
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.LocalNavController
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.components.ContactInputFieldCallbacks
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.components.EmailInputField
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.components.PersonDropDownField
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.components.PhoneInputField
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.components.RegionCodeDropDownField
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.layer.data.ContactViewModel
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp
import kotlin.jvm.internal.Ref
import localization.localized

/**
 * The contact page of the trip summary: the contact passenger, region code, phone and email. The
 * two dropdowns open one sheet; its type is ContactAction.INPUT_TYPE_PROFILE or
 * INPUT_TYPE_COUNTRY_CODE. Saving returns to the summary.
 */
@Composable
fun ContactInformationScreen(navController: NavHostController = LocalNavController.current) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    val viewModel: ContactViewModel =
        viewModel(factory = ContactViewModelFactory(context.applicationContext as Application))
    val sharedViewModel = remember(activity) {
        (activity as? androidx.activity.ComponentActivity)?.let { ViewModelProvider(it).get(MainViewModel::class.java) }
    }
    val state = viewModel.state.collectAsState()
    val bottomSheetType = remember { mutableIntStateOf(ContactAction.INPUT_TYPE_PROFILE) }
    val bottomSheetLayout = remember { Ref.ObjectRef<CXBottomSheetLayoutContentProp?>() }

    LaunchedEffect(Unit) {
        viewModel.onEvent(OtpEvent.PrefillRegionCodeByLocale(com.jallenex.mobile.core.utils.AppLocaleUtils.getLocale(context)))
        viewModel.sideEffect.collect { effect ->
            when (effect) {
                OtpSideEffect.ShowProfileDropDown -> {
                    bottomSheetType.intValue = ContactAction.INPUT_TYPE_PROFILE
                    bottomSheetLayout.element?.showBottomSheet?.invoke()
                }
                OtpSideEffect.ShowReginCodeDropDown -> {
                    bottomSheetType.intValue = ContactAction.INPUT_TYPE_COUNTRY_CODE
                    bottomSheetLayout.element?.showBottomSheet?.invoke()
                }
                OtpSideEffect.SavedInformation -> navController.popBackStack()
                OtpSideEffect.ShowLoadingDialog -> sharedViewModel?.sendIntent(LayerEvent.ShowLoadingDialog("", ""))
                OtpSideEffect.DismissLoadingDialog -> sharedViewModel?.sendIntent(LayerEvent.DismissLoadingDialog)
                is OtpSideEffect.SetNonePointerEvents ->
                    sharedViewModel?.sendIntent(LayerEvent.SetNonePointerEvents(effect.isNonePointerEvents))
                is OtpSideEffect.ShowToast -> Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
                // The OTP sheets are hosted by the trip summary page (TripSummaryEventCollector).
                else -> Unit
            }
        }
    }

    val contentView: View? = activity?.window?.decorView?.findViewById(android.R.id.content)
    TspBottomSheetLayout(
        modifier = Modifier.fillMaxSize(),
        title = if (bottomSheetType.intValue == ContactAction.INPUT_TYPE_PROFILE) {
            "tsp.mobile.tripSummary.contactInfo.profileDropDownTitle".localized()
        } else {
            "tsp.mobile.tripSummary.contactInfo.search.countryCodeTitle".localized()
        },
        contentModifier = if (bottomSheetType.intValue == ContactAction.INPUT_TYPE_PROFILE) {
            Modifier.wrapContentHeight()
        } else {
            Modifier.fillMaxSize()
        },
        sheetContent = { _ ->
            if (bottomSheetType.intValue == ContactAction.INPUT_TYPE_PROFILE) {
                ContactPersonContent(
                    infos = state.value.passengers,
                    selectedIndex = state.value.selectedPassengerIndex ?: -1
                ) { index ->
                    viewModel.onEvent(OtpEvent.SelectedPerson(index))
                    viewModel.onEvent(OtpEvent.CheckInputValidation(ContactAction.INPUT_TYPE_PROFILE))
                    bottomSheetLayout.element?.hideBottomSheet?.invoke()
                }
            } else {
                ContactRegionCodeContent(selectValue = state.value.phone.countryDialingCode) { code, label ->
                    viewModel.onEvent(OtpEvent.SelectedRegionCode(code, label))
                    viewModel.onEvent(OtpEvent.CheckInputValidation(ContactAction.INPUT_TYPE_COUNTRY_CODE))
                    bottomSheetLayout.element?.hideBottomSheet?.invoke()
                }
            }
        },
        anchorView = contentView,
        content = { prop ->
            bottomSheetLayout.element = prop
            ContactInformationContent(state = state, navController = navController, viewModel = viewModel)
        }
    )
}

@Composable
private fun ContactInformationContent(
    state: androidx.compose.runtime.State<ContactInformationState>,
    navController: NavHostController,
    viewModel: ContactViewModel
) {
    val callbacks = ContactInputFieldCallbacks(
        onValueChange = { type, text -> viewModel.onEvent(OtpEvent.InputInformation(type, text)) },
        onCheckInputValidation = { type -> viewModel.onEvent(OtpEvent.CheckInputValidation(type)) },
        onClearErrorMessage = { type -> viewModel.onEvent(OtpEvent.ClearErrorMessage(type)) },
        onFieldFocused = { type -> viewModel.onEvent(OtpEvent.OnFieldFocused(type)) },
        onFieldUnfocused = { type -> viewModel.onEvent(OtpEvent.OnFieldUnfocused(type)) },
    )
    val onDropDownClick: (Int) -> Unit = { type -> viewModel.onEvent(OtpEvent.OpenDropDownArea(type)) }
    Column(modifier = Modifier.fillMaxSize()) {
        CustomTopBar(
            title = "tsp.mobile.tripSummaryPage.passengerContactButton.contactInformation".localized(),
            navController = navController,
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            PersonDropDownField(state = state, onDropDownClick = onDropDownClick)
            RegionCodeDropDownField(state = state, onDropDownClick = onDropDownClick)
            PhoneInputField(state = state, callbacks = callbacks)
            EmailInputField(state = state, callbacks = callbacks)
        }
        ButtonTextBottomBar(
            primaryButton = BottomBarButton(
                text = "tsp.mobile.pinsPage.save".localized(),
                onClick = { viewModel.onEvent(OtpEvent.OnContinueClick) },
            ),
        )
    }
}
