/*
 * Exposes TripSummaryViewModel.showErrorMessage as a Function1 whose invoke is delegated to that
 * bound reference.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import core.error.TLAPIServiceFailedModel

class DismissLoadingWithErrorRefJA(private val vm: TripSummaryViewModel) :
    Function1<TLAPIServiceFailedModel, Unit> by vm::showErrorMessage
