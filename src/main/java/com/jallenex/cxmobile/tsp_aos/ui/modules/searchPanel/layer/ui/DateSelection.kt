/*
 * Search panel intent carrying departing and returning dates, both nullable.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import java.time.LocalDate

class DateSelection(val departingDate: LocalDate?, val returningDate: LocalDate?) : SearchPanelIntent
