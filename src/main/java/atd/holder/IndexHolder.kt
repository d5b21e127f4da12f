package atd.holder

/** A mutable position, shared by reference between a decoding loop and the helpers that step it. */
class IndexHolder {
    @JvmField
    var index: Int = 0
}
