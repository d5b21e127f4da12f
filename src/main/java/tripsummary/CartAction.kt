package tripsummary

/** Action values used when updating cart entries. */
enum class CartAction(val value: String) {
    ADD("add"),
    /**
     * The remove action sends "delete", not "remove"; the string value, not the enum name, is what
     * requests carry.
     */
    REMOVE("delete")
}
