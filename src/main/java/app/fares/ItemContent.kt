/*
 * Pairs a RowContent value with a FareClass2.
 */
package app.fares

import app.fare.model.FareClass2

data class ItemContent(
    val content: RowContent,
    val fareClass: FareClass2
)
