/*
 * Wraps a request model with an error model and an integer error category.
 */
package responsemodel

import app.booking.model.RequestModelBase
import app.booking.model.ResponseWrapper

class ErrorResponse(requestDataModel: RequestModelBase, val errorType: Int, errorModel: Any?)
    : ResponseWrapper(requestDataModel, errorModel) {

    /**
     * Allowed errorType codes, passed as a plain Int.
     */
    companion object {
        const val NO_INTERNET_ERROR = 0
        const val BUSINESS_ERROR = 1
        const val TECHNICAL_ERROR = 2
    }
}
