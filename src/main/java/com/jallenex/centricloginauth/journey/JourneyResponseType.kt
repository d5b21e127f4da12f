/*
 * Gson type token that captures JourneyResponse as a target type for parsing.
 */
package com.jallenex.centricloginauth.journey

import com.google.gson.reflect.TypeToken
import journey.JourneyResponse

internal class JourneyResponseType : TypeToken<JourneyResponse>()
