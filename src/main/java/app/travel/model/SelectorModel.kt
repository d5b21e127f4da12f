package app.travel.model

import java.io.Serializable

data class SelectorModel(
    val label: String = "",
    val value: String = "",
    val selected: Boolean = false
) : Serializable {
    companion object {
        /**
         * Pinned UID lets previously serialized selector options still deserialize after
         * recompiling.
         */
        private const val serialVersionUID = 8028501839190791466L
    }
}
