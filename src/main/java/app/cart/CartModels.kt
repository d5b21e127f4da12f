package app.cart

/**
 * The cart response models live in package `cart` under their Tsp names; the booking screens and
 * the API client name them here without the prefix.
 */
typealias AncillaryManageInsuranceCartResponse = cart.TspAncillaryManageInsuranceCartResponse
typealias AncillaryManageInsuranceOrderResponse = cart.TspAncillaryManageInsuranceOrderResponse
typealias InsuranceStatus = cart.TspInsuranceStatus
typealias UpdatedCartDetail = cart.TspUpdatedCartDetail
typealias UpdatedCartPrices = cart.TspUpdatedCartPrices
