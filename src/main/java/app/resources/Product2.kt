/*
 * Fixed set of nine product constants, with no fields or behavior.
 */
package app.resources

enum class Product2 {
    Pdf417Mobi,
    PhotoPay,
    BlinkID,
    BlinkInput,
    BlinkCard,
    DocumentVerification,
    Liveness,
    MicroblinkCore,
    InvalidProduct;
}
