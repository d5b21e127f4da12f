/*
 * Gson TypeToken capturing CacheRecord<PasskeyListResponseBody> so stored records deserialize with
 * their full generic type.
 */
package com.jallenex.cxmobile.cxservicelrp.dataProvider

import com.jallenex.cxmobile.cxservicelrp.dataModel.passkey.response.PasskeyListResponseBody
import com.jallenex.mobile.core.helper.dataHelper.CacheRecord
import com.google.gson.reflect.TypeToken

class PasskeyListTypeToken : TypeToken<CacheRecord<PasskeyListResponseBody>>()
