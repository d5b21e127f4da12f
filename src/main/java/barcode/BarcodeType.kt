/*
 * Enumerates eleven barcode symbologies plus None, declared first with ordinal zero.
 */
package barcode

enum class BarcodeType {
    None,
    QRCode,
    DataMatrix,
    UPCE,
    UPCA,
    EAN8,
    EAN13,
    Code128,
    Code39,
    ITF,
    Aztec,
    PDF417
}
