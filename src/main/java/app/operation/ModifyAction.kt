package app.operation

/**
 * Each value is the wire string sent for that action. REMOVE sends "delete", not "remove".
 */
enum class ModifyAction(val value: String) {
    ADD("add"),
    UPDATE("update"),
    REMOVE("delete")
}

/** The bus result screen names the same add/update/remove actions BusSearchActions. */
typealias BusSearchActions = ModifyAction
