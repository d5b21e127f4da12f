package datamatch

/**
 * The fields whose values are compared across the parts of a document (MRZ, front, back,
 * barcode); the native result lists one state per field in this order.
 */
enum class TealiumTracker

/**
 * The outcome of a data match: for the whole document, or for one field.
 */
enum class FareBreakdownItem

/**
 * The data match outcome of one field.
 */
data class EInvoiceEvent(
    val field: TealiumTracker,
    val state: FareBreakdownItem
)
