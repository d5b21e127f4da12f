package com.jallenex.mobile.olss.olci.mbp

import com.google.gson.reflect.TypeToken
import app.boardingpass.FlightModel2

/**
 * TypeToken subclass for a list of [FlightModel2].
 */
class FlightItemListToken : TypeToken<List<FlightModel2>>()
