/*
 * Describes a table row: header text, optional FareFeature and item list, each defaulting to
 * empty.
 */
package app.fares

import app.fare.model.FareFeature

data class TableRow(
    val header: String = "",
    val tellaTroType: FareFeature? = null,
    val itemsList: List<ItemContent> = emptyList()
)
