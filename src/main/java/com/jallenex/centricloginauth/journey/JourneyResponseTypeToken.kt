/*
 * Public Gson type token naming JourneyResponse as the type to deserialize.
 */
package com.jallenex.centricloginauth.journey

import com.google.gson.reflect.TypeToken
import journey.JourneyResponse

class JourneyResponseTypeToken : TypeToken<JourneyResponse>()
