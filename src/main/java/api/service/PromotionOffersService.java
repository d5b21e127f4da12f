/*
 * Retrofit interface that posts a fare request for one promotion and returns its fare detail
 * items.
 */
package api.service;

import com.jallenex.mobile.dataModel.common.BFFPromotionOfferFareDetailItemsModel;
import com.jallenex.mobile.dataModel.offerDetail.PromotionOffersFareRequest;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PromotionOffersService {
    /**
     * The header comes first in the signature because Retrofit matches parameters by annotation,
     * not by position. A null prefer omits x-mock-profile.
     */
    @POST("{apiVersion}/promotion-offers/{locale}/{promotionCode}/fare")
    retrofit2.Call<BFFPromotionOfferFareDetailItemsModel> fetchPromotionFare(@Header("x-mock-profile") String prefer,
            @Path("apiVersion") String apiVersion, @Path("locale") String locale,
            @Path("promotionCode") String promotionCode, @Body PromotionOffersFareRequest request);
}
