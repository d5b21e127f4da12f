package app.travel.model

import java.io.Serializable

data class SelectorModel(
    val label: String = "",
    val value: String = "",
    val selected: Boolean = false
) : Serializable {
    constructor(displayLabel: String, selectedValue: String) : this(displayLabel, selectedValue, false)

    /** The label shown to the user; lookups read it under this name. */
    val displayLabel: String
        get() = label

    /** The value the selector stands for; lookups read it under this name. */
    val selectedValue: String
        get() = value

    companion object {
        /**
         * Pinned UID lets previously serialized selector options still deserialize after
         * recompiling.
         */
        private const val serialVersionUID = 8028501839190791466L
    }
}
