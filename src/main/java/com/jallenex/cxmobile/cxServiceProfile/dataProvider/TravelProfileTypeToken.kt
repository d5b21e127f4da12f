/*
 * Captures the full generic type CacheRecord<TravelProfile> so Gson can rebuild stored profile
 * records with their type arguments.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataProvider

import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile.TravelProfile
import com.jallenex.mobile.core.helper.dataHelper.CacheRecord
import com.google.gson.reflect.TypeToken

class TravelProfileTypeToken : TypeToken<CacheRecord<TravelProfile?>?>()
