package com.jallenex.mobile.module.tripPlanningInsurance.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel

import com.jallenex.mobile.module.tripPlanningInsurance.helper.TripPlanningInsuranceFetcher
import com.jallenex.mobile.module.tripPlanningInsurance.viewModel.InsuranceViewModel
import com.jallenex.mobile.module.tripPlanningInsurance.viewModel.TripPlanningInsuranceError
import com.jallenex.mobile.module.tripPlanningInsurance.viewModel.TripPlanningInsuranceReadyState
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.services.promotionService.dataModel.InsurancePlanItem
import com.jallenex.mobile.services.promotionService.dataModel.InsurancePlanSection
import com.jallenex.mobile.services.promotionService.dataModel.KeyBenefitItem
import com.jallenex.mobile.services.promotionService.dataModel.KeyBenefitSection
import com.jallenex.mobile.services.promotionService.dataModel.PrefillInfo
import com.jallenex.mobile.services.promotionService.dataModel.TripPlanningInsuranceDetailResponse
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.utility.Failed
import com.jallenex.mobile.uicomponent.utility.Loadable
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready

// Fetcher that always returns a fixed sample response.
private val MockDataService = object : TripPlanningInsuranceFetcher {
    // The booking argument is ignored and the result is always success, so no error or empty path
    // can be reached through this fetcher.
    override suspend fun fetchDetail(
        booking: MmbBookingModel?
    ): Result<TripPlanningInsuranceDetailResponse?> {

        // Sample data covers every section: four benefits, three plans, a promo and a non-blank
        // disclaimer, so each optional block of the ready layout shows.
        val response = TripPlanningInsuranceDetailResponse(
            headerImage = "https://picsum.photos/800/400",
            headerTitle = "Travel Insurance",
            headerDescription = "Protect your journey with comprehensive travel insurance coverage. Get peace of mind with our flexible plans designed for every traveler.",
            ctaText = "Get Started",
            ctaLink = "https://www.airline.example/travel-insurance",
            disclaimerText = "Terms and conditions apply. Please read the policy document carefully before purchasing.",
            promoTitle = "Special Offer",
            promoDescription = "Get 20% off on annual travel insurance plans",
            promoImage = "https://material-icons.github.io/material-icons-png/png/black/star/outline.png",
            keyBenefitsSection = KeyBenefitSection(
                title = "Key Benefits",
                data = listOf(
                    KeyBenefitItem(
                        title = "Medical Coverage",
                        desc = "Comprehensive medical coverage for unexpected illnesses and injuries during your trip",
                        icon = "https://material-icons.github.io/material-icons-png/png/black/check/outline.png"
                    ),
                    KeyBenefitItem(
                        title = "Baggage Protection",
                        desc = "Protection against loss, theft, or damage to your personal belongings",
                        icon = "https://material-icons.github.io/material-icons-png/png/black/star/outline.png"
                    ),
                    KeyBenefitItem(
                        title = "Trip Cancellation",
                        desc = "Coverage for trip cancellations and interruptions due to unforeseen circumstances",
                        icon = "https://material-icons.github.io/material-icons-png/png/black/close/outline.png"
                    ),
                    KeyBenefitItem(
                        title = "24/7 Assistance",
                        desc = "Round-the-clock emergency assistance and support wherever you are",
                        icon = "https://material-icons.github.io/material-icons-png/png/black/info/outline.png"
                    )
                )
            ),
            planInfoSection = InsurancePlanSection(
                title = "Choose Your Plan",
                data = listOf(
                    InsurancePlanItem(
                        title = "Basic Plan",
                        desc = "From HKD 50/day",
                        logo = "https://material-icons.github.io/material-icons-png/png/black/check/outline.png",
                        learnMoreLink = "https://www.airline.example/travel-insurance/basic",
                        ctaPlanText = "Learn More"
                    ),
                    InsurancePlanItem(
                        title = "Comprehensive Plan",
                        desc = "From HKD 100/day",
                        logo = "https://material-icons.github.io/material-icons-png/png/black/star/outline.png",
                        learnMoreLink = "https://www.airline.example/travel-insurance/comprehensive",
                        ctaPlanText = "Learn More"
                    ),
                    InsurancePlanItem(
                        title = "Premium Plan",
                        desc = "From HKD 150/day",
                        logo = "https://material-icons.github.io/material-icons-png/png/black/arrow_back/outline.png",
                        learnMoreLink = "https://www.airline.example/travel-insurance/premium",
                        ctaPlanText = "Learn More"
                    )
                )
            ),
            prefillInfo = PrefillInfo(
                nationality = listOf("HK", "US")
            )
        )

        // Always a success holding a non-null response, though the return type allows null.
        return Result.success(response)
    }
}

@Composable
fun TripPlanningInsuranceScreen(viewModel: InsuranceViewModel = viewModel()) {

    // One scroll state is shared by the top bar and the content layout so the bar can react to how
    // far the content has scrolled; separate instances would leave the bar out of step.
    val scrollState = rememberScrollState()

    // Collected as State so every new value from uiState recomposes the screen; the when below has
    // to handle Ready, Loading and Failed, and whichever one holds decides what is drawn.
    val uiState = viewModel.uiState.collectAsState()
    val loadable = uiState.readLoadable()

    // Keyed on Unit, so submitBooking runs once when the screen enters composition and again only
    // if it leaves and re-enters; recomposition never repeats it.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.submitBooking()
    })

    // Centre alignment places the loading and error content in the middle of the box; the ready
    // layout supplies its own top bar, content and bottom bar.
    Box(
        modifier = Modifier.background(color = DesignSystem.colors.backgroundNeutralWhite),
        contentAlignment = Alignment.Center
    ) {
        // The branch for Failed passes the throwable to the error content with retry and back
        // actions; Loading keeps a back action so the user can leave before data arrives.
        when (loadable) {
            is Ready -> {
                val readyState = loadable.value
                TripPlanningInsurancePageLayout(
                    topBar = {
                        TripPlanningInsuranceTopAppBarWithScroll(
                            title = readyState.title,
                            scrollState = scrollState,
                            onNavBackClick = viewModel::onCloseButtonClick
                        )
                    },
                    scrollState = scrollState,
                    content = {
                        TripPlanningInsuranceHeaderSectionContent(
                            image = readyState.headerImageUrl,
                            title = readyState.title,
                            desc = readyState.description
                        )

                        if (readyState.benefits.isNotEmpty()) {
                            tripPlanningInsuranceBenefitsSection(
                                title = readyState.benefitTitle,
                                benefits = readyState.benefits
                            )
                        }

                        readyState.cobrandCardModel?.let {
                            TripPlanningInsuranceCoBrandCard(it)
                        }

                        if (readyState.cardsViewModels.isNotEmpty()) {
                            PlansSection(
                                title = readyState.cardSectionTitle,
                                cards = readyState.cardsViewModels,
                                onSelectCard = viewModel::onCardClick
                            )
                        }

                        if (readyState.disclaimerText.isNotBlank()) {
                            disclaimerSection(
                                disclaimer = readyState.disclaimerText,
                                onDisclaimerLinkClicked = viewModel::onDisclaimerInlineLinkClick
                            )
                        }
                    },
                    bottomBar = {
                        drawTripPlanningStickyBottom(
                            ctaTitle = readyState.ctaTitle,
                            onClick = viewModel::onStickBottomButtonClick
                        )
                    }
                )
            }
            is Loading -> {
                TripPlanningInsuranceLoadingContent(
                    onBackPressed = viewModel::onCloseButtonClick
                )
            }
            is Failed -> {
                errorContent(
                    throwable = loadable.error.throwable,
                    retry = viewModel::onRetryButtonClick,
                    onBackPressed = viewModel::onCloseButtonClick
                )
            }
        }
    }
}

/**
 * Reading value here is what subscribes the caller to the State, so calling this inside a
 * composable makes that composable recompose when the loadable changes.
 */
fun State<Loadable<TripPlanningInsuranceReadyState, TripPlanningInsuranceError>>.readLoadable(): Loadable<TripPlanningInsuranceReadyState, TripPlanningInsuranceError> {
    return value
}
