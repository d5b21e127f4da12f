/*
 * One label and value pair shown in an offer's details table.
 */
package app.promotion.ui

data class PromotionTableRowState(
    val label: String,
    val value: String
)
