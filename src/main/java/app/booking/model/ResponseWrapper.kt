/*
 * Pairs a request model with untyped data returned for it.
 */
package app.booking.model

abstract class ResponseWrapper(
    val requestDataModel: RequestModelBase,
    val dataModel: Any?
)
