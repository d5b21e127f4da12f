/*
 * Holds one product's tracking values in mutable fields with defaults.
 */
package app.tracking.model

data class TrackProductSingleModel (
    var productCategory: String = "",
    var productId: String = "",
    var productName: String = "",
    var productQty: Int = 0,
    var productPaxType: String = "",
    var productPrice: Double = 0.0,
    var productSubTotal: Double = 0.0,
    var productSlashified: String = "",
    var productSubSlashified: String = ""
) {
    /**
     * Compares only id, passenger type and price, using exact Double equality; other fields are
     * ignored.
     */
    fun isSameProductPrice(model: TrackProductSingleModel): Boolean {
        return productId == model.productId && productPaxType == model.productPaxType
                && productPrice == model.productPrice
    }
}
