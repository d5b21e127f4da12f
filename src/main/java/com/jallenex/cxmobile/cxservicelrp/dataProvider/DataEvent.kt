/*
 * Resource subtype pairing a load status with data for EventBus.
 */
package com.jallenex.cxmobile.cxservicelrp.dataProvider

import com.jallenex.mobile.core.helper.dataHelper.Resource

class DataEvent<K>(status: Resource.ResourceStatus, data: K) : Resource<K>(status, data)
