package api.service;

import com.jallenex.mobile.dataModel.common.BFFPromotionOfferFareDetailItemsModel;
import com.jallenex.mobile.dataModel.offerDetail.PromotionOffersFareRequest;

import ex.a_2;
import ex.i_2;
import ex.o_2;
import ex.s_2;

/**
 * Path carries the promotion code; the request body holds the fare query.
 */
public interface PromotionOffersService {
    @o_2("{apiVersion}/promotion-offers/{locale}/{promotionCode}/fare")
    retrofit2.b_2<BFFPromotionOfferFareDetailItemsModel> fetchPromotionFare(@i_2("x-mock-profile") String prefer,
            @s_2("apiVersion") String apiVersion, @s_2("locale") String locale,
            @s_2("promotionCode") String promotionCode, @a_2 PromotionOffersFareRequest request);
}
