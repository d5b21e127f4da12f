/*
 * Holds app config and lookup maps for cities, travel bubbles, airports and airlines as global
 * mutable properties. Each one is null until assigned, and @JvmStatic exposes static accessors to
 * Java.
 */
package app.booking3

import app.travel.model.CityModel
import app.travel.model.MetadataAirlineDetailModel
import app.travel.model.MetadataAirportDetailModel
import app.travel.model.MetadataTravelBubbleModel
import com.jallenex.mobile.travelCore.dataModel.AppConfigModel

object ReferenceDataCache {
    @JvmStatic var appConfigModel: AppConfigModel? = null
    @JvmStatic var cityInfoMap: Map<String, CityModel>? = null
    @JvmStatic var travelBubbleInfoMap: Map<String, MetadataTravelBubbleModel>? = null
    @JvmStatic var airportInfoMap: Map<String, MetadataAirportDetailModel>? = null
    @JvmStatic var airlineInfoMap: Map<String, MetadataAirlineDetailModel>? = null
}
