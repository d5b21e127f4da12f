/*
 * Holds a BarcodeElementType key with a nullable string value, compared by value.
 */
package barcode

data class BarcodeElement(
    val key: BarcodeElementType,
    val value: String?
)
