/*
 * Gson type token that captures JourneyError as a target type for deserialization.
 */
package com.jallenex.centricloginauth.journey

import com.google.gson.reflect.TypeToken
import journey.JourneyError

internal class JourneyErrorType : TypeToken<JourneyError>()
