/*
 * Carries one request model, with the same shape as RequestHolder.
 */
package responsemodel

import app.booking.model.RequestModelBase

class RequestWrapper(val requestDataModel: RequestModelBase)
