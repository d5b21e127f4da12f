package atd.cipher

/**
 * The working state of one digraph step of the SDK's string table: the position of the pair, its
 * two characters and the row and column that each character takes in the key square. The SDK's
 * helpers read and write these fields in place.
 */
class DigraphState {
    @JvmField
    var index: Int = 0

    @JvmField
    var first: Char = '\u0000'

    @JvmField
    var second: Char = '\u0000'

    @JvmField
    var firstRow: Int = 0

    @JvmField
    var firstColumn: Int = 0

    @JvmField
    var secondRow: Int = 0

    @JvmField
    var secondColumn: Int = 0
}
