/*
 * A dialog button, pairing its visible label with the action it triggers.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

data class LtmsBusDialogAction(
    val label: String,
    val type: LtmsBusDialogActionType
)
