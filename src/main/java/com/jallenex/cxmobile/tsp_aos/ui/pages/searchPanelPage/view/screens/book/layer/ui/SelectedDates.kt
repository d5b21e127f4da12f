/*
 * Intent carrying departing and returning dates, either of which may be null.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import java.time.LocalDate

class SelectedDates(
    val departingDate: LocalDate?,
    val returningDate: LocalDate?
) : SearchPanelIntent
