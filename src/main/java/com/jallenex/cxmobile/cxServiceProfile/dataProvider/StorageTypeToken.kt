/*
 * A Gson type token that keeps the generic type of the cached co-brand card record at runtime.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataProvider

import com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard.CobrandCardResponseDataModel
import com.jallenex.mobile.core.helper.dataHelper.CacheRecord
import com.google.gson.reflect.TypeToken

class StorageTypeToken : TypeToken<CacheRecord<CobrandCardResponseDataModel>>()
