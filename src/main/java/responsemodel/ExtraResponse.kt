/*
 * Pairs a request model with an extra result object of any type.
 */
package responsemodel

import app.booking.model.RequestModelBase
import app.booking.model.ResponseWrapper

class ExtraResponse(requestDataModel: RequestModelBase, resultModel: Any?) : ResponseWrapper(requestDataModel, resultModel)
