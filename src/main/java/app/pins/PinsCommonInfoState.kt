/*
 * Holds a selector's title, options and current value, with field defaulting to 2.
 */
package app.pins

import app.travel.model.SelectorModel

data class PinsCommonInfoState(
    val field: Int = 2,
    val title: String = "",
    val list: List<SelectorModel> = emptyList(),
    val currentValue: String = ""
)
