/*
 * An action carrying a fare breakdown category; equality compares that category.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

import app.fare.breakdown.BelraVexCategory

data class ExtrasExpand(val category: BelraVexCategory) : SummaryLayerAction
