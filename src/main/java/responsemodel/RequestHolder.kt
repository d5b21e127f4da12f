/*
 * Holds a single request model as a read-only property.
 */
package responsemodel

import app.booking.model.RequestModelBase

class RequestHolder(val requestDataModel: RequestModelBase)
