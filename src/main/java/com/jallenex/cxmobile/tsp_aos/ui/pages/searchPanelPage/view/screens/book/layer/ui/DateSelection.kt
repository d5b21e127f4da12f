/*
 * Intent carrying one non-null LocalDate; instances compare by identity, not by date.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import java.time.LocalDate

class DateSelection(
    val date: LocalDate
) : SearchPanelIntent
