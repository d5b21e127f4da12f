package api.service;

import ex.f_2;
import ex.i_2;
import ex.s_2;
import ex.t_2;

import java.util.Map;

import okhttp3.ResponseBody;

import app.travel.model.LocalizationModel;
import app.travel.model.MetadataAirlineDetailModel;
import app.travel.model.MetadataAirportDetailModel;
import app.travel.model.MetadataTravelBubbleModel;

/**
 * Metadata endpoints; most pass an If-None-Match ETag so the server can answer 304 and the cached
 * copy is reused.
 */
public interface ConfigService {
    @f_2("{apiVersion}/translations/{appLocale}")
    retrofit2.b_2<LocalizationModel> fetchTranslations(@s_2("apiVersion") String apiVersion,
            @s_2("appLocale") String appLocale,
            @i_2("If-None-Match") String eTag);

    /**
     * Returns a raw body so the caller parses the version payload itself; isCnApp is sent as a
     * query flag.
     */
    @f_2("{apiVersion}/appversion/{appLocale}")
    retrofit2.b_2<ResponseBody> fetchAppVersion(@s_2("apiVersion") String apiVersion,
            @s_2("appLocale") String appLocale,
            @t_2("isCnApp") Boolean isCnApp);

    /**
     * No locale or ETag, so this is fetched in full each time.
     */
    @f_2("{apiVersion}/travelBubble")
    retrofit2.b_2<Map<String, MetadataTravelBubbleModel>> fetchTravelBubble(@s_2("apiVersion") String apiVersion);

    /**
     * Same path shape as AirportService but decoded as a map of airport code to detail.
     */
    @f_2("{apiVersion}/airports/{appLocale}")
    retrofit2.b_2<Map<String, MetadataAirportDetailModel>> fetchAirportList(@s_2("apiVersion") String apiVersion,
            @s_2("appLocale") String appLocale,
            @i_2("If-None-Match") String eTag);

    @f_2("{apiVersion}/airlines/{appLocale}")
    retrofit2.b_2<Map<String, MetadataAirlineDetailModel>> fetchAirlines(@s_2("apiVersion") String apiVersion,
            @s_2("appLocale") String appLocale,
            @i_2("If-None-Match") String eTag);

    /**
     * Decoded into untyped values, so the caller must cast each entry.
     */
    @f_2("{apiVersion}/travelrestriction/{appLocale}")
    retrofit2.b_2<Map<String, Object>> fetchTravelRestrictions(@s_2("apiVersion") String apiVersion,
            @s_2("appLocale") String appLocale);
}
