/*
 * Turns bus station search results into the station rows shown for a booking, and turns chosen
 * rows back into search request bounds. buildStations picks a city name through resolveCityName,
 * which reads the shared booking context. It then flattens districts into BusStation entries, each
 * priced by cheapestPrice. In paired mode it joins origin-side and destination-side stations by
 * stationKey, so a station appears only when both sides list it. toBoundRequest and
 * toStationRequest run the other way, copying each selected station's id, city and name into
 * BusSearchParam values.
 */
package app.bus.search

import app.flight.segment.isCbbDestination
import app.flight.segment.isCbbOrigin
import app.bus2.BusPrice
import app.bus2.BusStationBound
import app.bus2.BusStationBoundType
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusRouteEndpoint
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusRouteRow
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusSearchParam
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusStation
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusSearchActions
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.PriceState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller

object BusBoundMapper {

    /**
     * Lookup key for a bus station. Ensures stations with the same name
     * but different companies are treated as distinct entries.
     */
    fun stationKey(name: String, companyCode: String): String = "$name|$companyCode"

    /**
     * Starts from the city of the trip summary's first origin or destination airport. When the
     * first search segment flags that end through isCbbOrigin or isCbbDestination, the segment's
     * city name wins, but only if it is non-blank; otherwise the airport city is kept. The result
     * is null whenever the airport city is null and no usable segment city replaces it.
     */
    fun resolveCityName(isOriginCity: Boolean): String? {
        val tripSummary = ApiCaller.bookingContext.tripSummaryContext
        val cityName = when {
            isOriginCity -> tripSummary.firstOriginAirport?.cityName
            else -> tripSummary.firstDestinationAirport?.cityName
        }
        // Null search criteria or an empty segment list leave segment null, so
        // shouldUseSegmentCity is false and the airport city is returned.
        val segment = ApiCaller.bookingContext.searchCriteria?.segments?.firstOrNull()
        val shouldUseSegmentCity = if (isOriginCity) {
            segment?.isCbbOrigin() == true
        } else {
            segment?.isCbbDestination() == true
        }
        val segmentCityName = if (isOriginCity) {
            segment?.originCityName
        } else {
            segment?.destinationCityName
        }
        return if (shouldUseSegmentCity) {
            segmentCityName?.takeIf { it.isNotBlank() } ?: cityName
        } else {
            cityName
        }
    }

    /**
     * Keeps only prices with rawValue above zero, a value other than "0" and a non-blank code,
     * then takes the lowest rawValue. For example, rawValue 120 and 80 yield the 80 price, while 0
     * and 0 yield Free. Unavailable comes only from two null inputs; any non-null price that fails
     * the filter ends as Free.
     */
    fun cheapestPrice(price: BusPrice?, secondPrice: BusPrice? = null): PriceState {
        if (price == null && secondPrice == null) return PriceState.Unavailable
        val best = listOfNotNull(price, secondPrice)
            .filter { it.rawValue > 0 && it.value != "0" && it.code.isNotBlank() }
            .minByOrNull { it.rawValue }
        return if (best != null) {
            PriceState.Amount(best.code, best.value)
        } else {
            PriceState.Free
        }
    }

    fun buildStations(
        stationTarget: BusRouteEndpoint,
        busBounds: List<BusStationBound>,
        // When true, each station of the origin-side bound is paired with the
        // destination-side station that has the same name and company code.
        sameStation: Boolean = false,
    ): List<BusStation> {
        // Outbound origin and inbound destination both take the origin city, while outbound
        // destination and inbound origin both take the destination city.
        val cityName =
            when (stationTarget) {
                BusRouteEndpoint.OUTBOUND_ORIGIN,
                BusRouteEndpoint.INBOUND_DESTINATION,
                -> resolveCityName(isOriginCity = true)
                BusRouteEndpoint.OUTBOUND_DESTINATION,
                BusRouteEndpoint.INBOUND_ORIGIN,
                -> resolveCityName(isOriginCity = false)
            }

        return if (sameStation) {
            val originStationBoundType: BusStationBoundType
            val destinationStationBoundType: BusStationBoundType

            // Destination endpoints swap the roles, so stations are read from the DESTINATION
            // bound and matched against the ORIGIN bound.
            when (stationTarget) {
                BusRouteEndpoint.OUTBOUND_ORIGIN, BusRouteEndpoint.INBOUND_ORIGIN -> {
                    originStationBoundType = BusStationBoundType.ORIGIN
                    destinationStationBoundType = BusStationBoundType.DESTINATION
                }
                BusRouteEndpoint.OUTBOUND_DESTINATION, BusRouteEndpoint.INBOUND_DESTINATION -> {
                    originStationBoundType = BusStationBoundType.DESTINATION
                    destinationStationBoundType = BusStationBoundType.ORIGIN
                }
            }

            // Only the first bound of each type is read; a missing bound or missing or empty
            // districts on either side returns an empty list.
            val originDistricts = busBounds
                .firstOrNull { it.type == originStationBoundType.value }
                ?.districts
            val destDistricts = busBounds
                .firstOrNull { it.type == destinationStationBoundType.value }
                ?.districts
            if (originDistricts.isNullOrEmpty() || destDistricts.isNullOrEmpty()) return emptyList()
            // Index destination stations by (name, companyCode); a later
            // station with the same key replaces an earlier one.
            val destIndex = destDistricts
                .flatMap { it.stations }
                .associateBy { stationKey(it.name, it.busCompanyCode) }

            originDistricts.flatMap { originDistrict ->
                originDistrict.stations.mapNotNull { source ->
                    val target = destIndex[stationKey(source.name, source.busCompanyCode)]
                        ?: return@mapNotNull null
                    // id comes from the station being listed and secondId from its matched
                    // counterpart. Address, region and names are taken from the listed side only.
                    BusStation(
                        id = source.id,
                        secondId = target.id,
                        city = cityName.orEmpty(),
                        address = source.address,
                        region = originDistrict.districtName,
                        name = source.name,
                        companyName = source.busCompanyName,
                        companyCode = source.busCompanyCode,
                        // Tag the station with the cheaper of either side so
                        // the row shows the lowest fare for the route pairing.
                        price = cheapestPrice(source.lowestPrice, target.lowestPrice),
                    )
                }
            }
        } else {
            // Single-side mode reads the first bound whose type equals the endpoint's station
            // role; no such bound, or null districts, gives an empty list.
            val stationType = LtmsBusSearchActions.toStationRole(stationTarget).value
            val stationBound = busBounds.find { it.type == stationType } ?: return emptyList()
            stationBound.districts?.flatMap { district ->
                district.stations.map { station ->
                    BusStation(
                        id = station.id,
                        city = cityName.orEmpty(),
                        address = station.address,
                        region = district.districtName,
                        name = station.name,
                        companyName = station.busCompanyName,
                        companyCode = station.busCompanyCode,
                        price = cheapestPrice(station.lowestPrice),
                    )
                }
            } ?: emptyList()
        }
    }

    /**
     * A null flightDate is sent as an empty string, while busDate passes through unchanged; a row
     * station that is null becomes a null request station.
     */
    fun toBoundRequest(
        bound: BusRouteRow,
        boundId: String,
        originAirportCode: String,
        destinationAirportCode: String,
    ): BusSearchParam.Bound =
        BusSearchParam.Bound(
            boundId = boundId,
            origin = toStationRequest(bound.origin),
            destination = toStationRequest(bound.destination),
            originAirportCode = originAirportCode,
            destinationAirportCode = destinationAirportCode,
            flightDate = bound.flightDate.orEmpty(),
            busDate = bound.busDate,
        )

    fun toStationRequest(station: BusStation?): BusSearchParam.Station? = station?.let {
        BusSearchParam.Station(id = it.id, city = it.city, name = it.name)
    }
}
