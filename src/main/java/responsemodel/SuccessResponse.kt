/*
 * Pairs a request model with a nullable data object and adds no members.
 */
package responsemodel

import app.booking.model.RequestModelBase
import app.booking.model.ResponseWrapper

class SuccessResponse(requestDataModel: RequestModelBase, dataModel: Any?) : ResponseWrapper(requestDataModel, dataModel)
