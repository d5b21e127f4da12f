/*
 * A search panel intent that carries one selected LocalDate.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import java.time.LocalDate

class SelectDateIntent(val date: LocalDate) : SearchPanelIntent
