package atd.holder

/** A mutable position within a range of [length] items, shared by reference like [IndexHolder]. */
class RangeHolder {
    @JvmField
    var index: Int = 0

    @JvmField
    var length: Int = 0
}
