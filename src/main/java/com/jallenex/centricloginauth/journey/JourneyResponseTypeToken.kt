package com.jallenex.centricloginauth.journey

import com.google.gson.reflect.TypeToken
import model.JourneyResponse

class JourneyResponseTypeToken : TypeToken<JourneyResponse>()
