/*
 * Shows a trip-planning insurance screen that collects the view model's UI state, asks the view
 * model to submit the booking once when the screen first enters composition, and draws one of
 * three branches: the ready page, a loading view or an error view. The ready page pairs a top app
 * bar and a scrolling body that share one scroll state, shows each optional section only when its
 * data is present, and keeps a sticky call-to-action footer. User actions are passed to view model
 * methods by reference. A private fetcher builds a fixed sample detail response wrapped in a
 * successful Result.
 */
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
    // The booking argument, null or not, plays no part in the result; each call builds a new
    // response and returns it as a success, so a caller's failure path is never reached through
    // this fetcher.
    override suspend fun fetchDetail(
        booking: MmbBookingModel?
    ): Result<TripPlanningInsuranceDetailResponse> {

        // The sample holds four key benefits, three plans and two prefill country codes; plan
        // prices are ready-made display strings, not numbers, so nothing formats or converts them
        // here.
        val response = TripPlanningInsuranceDetailResponse(
            headerImagePath = "https://picsum.photos/800/400",
            title = "Travel Insurance",
            description = "Protect your journey with comprehensive travel insurance coverage. Get peace of mind with our flexible plans designed for every traveler.",
            ctaText = "Get Started",
            stickyCTAUrl = "https://www.airline.example/travel-insurance",
            insurancePlansDisclaimer = "Terms and conditions apply. Please read the policy document carefully before purchasing.",
            promotionBannerTitle = "Special Offer",
            promotionBannerDescription = "Get 20% off on annual travel insurance plans",
            promotionBannerNcpImage = "https://material-icons.github.io/material-icons-png/png/black/star/outline.png",
            keyBenefitSection = KeyBenefitSection(
                sectionTitle = "Key Benefits",
                items = listOf(
                    KeyBenefitItem(
                        title = "Medical Coverage",
                        description = "Comprehensive medical coverage for unexpected illnesses and injuries during your trip",
                        ncpImage = "https://material-icons.github.io/material-icons-png/png/black/check/outline.png"
                    ),
                    KeyBenefitItem(
                        title = "Baggage Protection",
                        description = "Protection against loss, theft, or damage to your personal belongings",
                        ncpImage = "https://material-icons.github.io/material-icons-png/png/black/star/outline.png"
                    ),
                    KeyBenefitItem(
                        title = "Trip Cancellation",
                        description = "Coverage for trip cancellations and interruptions due to unforeseen circumstances",
                        ncpImage = "https://material-icons.github.io/material-icons-png/png/black/close/outline.png"
                    ),
                    KeyBenefitItem(
                        title = "24/7 Assistance",
                        description = "Round-the-clock emergency assistance and support wherever you are",
                        ncpImage = "https://material-icons.github.io/material-icons-png/png/black/info/outline.png"
                    )
                )
            ),
            insurancePlanSection = InsurancePlanSection(
                sectionTitle = "Choose Your Plan",
                items = listOf(
                    InsurancePlanItem(
                        title = "Basic Plan",
                        price = "From HKD 50/day",
                        ncpImage = "https://material-icons.github.io/material-icons-png/png/black/check/outline.png",
                        url = "https://www.airline.example/travel-insurance/basic",
                        redirectionText = "Learn More"
                    ),
                    InsurancePlanItem(
                        title = "Comprehensive Plan",
                        price = "From HKD 100/day",
                        ncpImage = "https://material-icons.github.io/material-icons-png/png/black/star/outline.png",
                        url = "https://www.airline.example/travel-insurance/comprehensive",
                        redirectionText = "Learn More"
                    ),
                    InsurancePlanItem(
                        title = "Premium Plan",
                        price = "From HKD 150/day",
                        ncpImage = "https://material-icons.github.io/material-icons-png/png/black/arrow_back/outline.png",
                        url = "https://www.airline.example/travel-insurance/premium",
                        redirectionText = "Learn More"
                    )
                )
            ),
            prefillInfo = PrefillInfo(
                countryCodes = listOf("HK", "US")
            )
        )

        // Being a success, this lands in the success branch of any fold, getOrNull or getOrElse a
        // caller uses.
        return Result.success(response)
    }
}

/**
 * The default viewModel() gives back the same InsuranceViewModel from the nearest
 * ViewModelStoreOwner across recompositions, so state and methods bound below refer to one
 * instance.
 */
@Composable
fun TripPlanningInsuranceScreen(viewModel: InsuranceViewModel = viewModel()) {

    // One scroll state goes to both the app bar and the page layout, so the app bar can react to
    // how far the body has scrolled.
    val scrollState = rememberScrollState()

    // Collecting into a Compose State means each new emission from uiState recomposes the screen.
    val uiState = viewModel.uiState.collectAsState()
    // Reading the value here, during composition, is what registers this composable as a reader so
    // it recomposes when the state changes.
    val loadable = uiState.readLoadable()

    // With Unit as its key the effect runs once when the screen enters composition and is not
    // restarted on recomposition; it runs again only if the screen leaves and re-enters
    // composition.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.submitBooking()
    })

    Box(
        modifier = Modifier.background(color = DesignSystem.colors.backgroundNeutralWhite),
        contentAlignment = Alignment.Center
    ) {
        // Only Ready, Loading and Failed are handled; the box stays empty for any other Loadable
        // value.
        when (loadable) {
            is Ready -> {
                // The ready value is captured by the header, body and footer lambdas below, so all
                // three show the same snapshot of state.
                val readyState = loadable.value
                TripPlanningInsurancePageLayout(
                    header = {
                        TripPlanningInsuranceTopAppBar(
                            title = readyState.title,
                            scrollState = scrollState,
                            onAction = viewModel::dismissPlanCard
                        )
                    },
                    scrollState = scrollState,
                    bottomContent = {
                        TripPlanningInsuranceHeaderSection(
                            imageUrl = readyState.headerImageUrl,
                            title = readyState.title,
                            description = readyState.description
                        )

                        if (readyState.benefits.isNotEmpty()) {
                            // Drawn only when the benefit list has at least one item, so an empty
                            // list leaves no title-only section.
                            TripPlanningInsuranceBenefitsSection(
                                title = readyState.benefitTitle,
                                benefitsList = readyState.benefits
                            )
                        }

                        readyState.cobrandCardModel?.let {
                            // The co-brand card appears only when its model is non-null.
                            TripPlanningInsuranceCoBrandCard(it)
                        }

                        if (readyState.cardsViewModels.isNotEmpty()) {
                            // Plans are shown only when there is at least one card model; choosing
                            // one goes to selectPlanCard.
                            TripPlanningInsurancePlansSection(
                                text = readyState.cardSectionTitle,
                                plans = readyState.cardsViewModels,
                                onSelect = viewModel::selectPlanCard
                            )
                        }

                        if (readyState.disclaimerText.isNotBlank()) {
                            // isNotBlank skips both empty and whitespace-only disclaimer text;
                            // links inside the HTML are opened through openUrl.
                            TripPlanningInsuranceDisclaimerSection(
                                html = readyState.disclaimerText,
                                onInlineLinkClick = viewModel::openUrl
                            )
                        }
                    },
                    footer = {
                        TripPlanningInsuranceStickyBottom(
                            actionTitle = readyState.ctaTitle,
                            gotoWebView = viewModel::openPlanDetails
                        )
                    }
                )
            }
            is Loading -> {
                // The loading view still offers a close action, so the user can leave before data
                // arrives.
                TripPlanningInsuranceLoadingContent(
                    onClose = viewModel::dismissPlanCard
                )
            }
            is Failed -> {
                // The retry button calls refreshBooking, not submitBooking, and the error view
                // receives the underlying throwable.
                TripPlanningInsuranceErrorContent(
                    error = loadable.error.throwable,
                    onCtaClick = viewModel::refreshBooking,
                    onClose = viewModel::dismissPlanCard
                )
            }
        }
    }
}

/**
 * Returns the State's current value; calling it inside a composable counts as a state read for
 * recomposition tracking.
 */
fun State<Loadable<TripPlanningInsuranceReadyState, TripPlanningInsuranceError>>.readLoadable(): Loadable<TripPlanningInsuranceReadyState, TripPlanningInsuranceError> {
    return value
}
