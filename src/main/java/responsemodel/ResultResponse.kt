/*
 * Pairs a request model with a nullable result data object.
 */
package responsemodel

import app.booking.model.RequestModelBase
import app.booking.model.ResponseWrapper

class ResultResponse(requestDataModel: RequestModelBase, dataModel: Any?) : ResponseWrapper(requestDataModel, dataModel)
