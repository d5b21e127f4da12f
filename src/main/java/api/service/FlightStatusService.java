package api.service;

import com.jallenex.mobile.dataModel.common.SearchFlightModel;

import ex.f_2;
import ex.i_2;
import ex.s_2;
import ex.t_2;

import java.util.Map;

import app.travel.model.MetadataDestinationModel;

/**
 * Both flight status calls share one path and differ only in query parameters.
 */
public interface FlightStatusService {
    @f_2("{apiVersion}/flightstatus/{date}/{departureOrArrival}")
    retrofit2.b_2<SearchFlightModel> fetchFlightStatus(@s_2("apiVersion") String path, @s_2("date") String date,
            @s_2("departureOrArrival") String departureOrArrival, @t_2("flightNumber") String flightNumber,
            @t_2("locale") String locale);

    /**
     * ETag lets an unchanged origin-destination list come back as 304.
     */
    @f_2("{apiVersion}/odPairs")
    retrofit2.b_2<Map<String, MetadataDestinationModel>> fetchOdPairs(@s_2("apiVersion") String path,
            @i_2("If-None-Match") String eTag);

    /**
     * Searches by route instead of flight number; parameters left null are omitted.
     */
    @f_2("{apiVersion}/flightstatus/{date}/{departureOrArrival}")
    retrofit2.b_2<SearchFlightModel> fetchFlightStatusByRoute(@s_2("apiVersion") String path, @s_2("date") String date,
            @s_2("departureOrArrival") String departureOrArrival, @t_2("origin") String origin,
            @t_2("destination") String destination, @t_2("locale") String locale);
}
