/*
 * Holds promotion offer fares as a list of maps, where each map groups lists of fare items under
 * string keys; the structure is null until set. toString wraps the whole nested structure in
 * single quotes and relies on the collections' own toString.
 */
package com.jallenex.mobile.dataModel.common;

import java.util.List;
import java.util.Map;

import app.booking.model.BookingCheckResponse;

public class BFFPromotionOfferItemModel extends BookingCheckResponse {
    private List<Map<String, List<BFFPromotionOfferFaresItemModel>>> promotionOfferFares;

    public List<Map<String, List<BFFPromotionOfferFaresItemModel>>> getPromotionOfferFares() {
        return promotionOfferFares;
    }

    public void setPromotionOfferFares(List<Map<String, List<BFFPromotionOfferFaresItemModel>>> promotionOfferFares) {
        this.promotionOfferFares = promotionOfferFares;
    }

    @Override
    public String toString() {
        return "BFFPromotionOfferItemModel{" +
                "promotionOfferFares='" + promotionOfferFares + '\'' +
                '}';
    }
}
