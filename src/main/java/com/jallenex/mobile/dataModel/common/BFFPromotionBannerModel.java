/*
 * Groups promotion banner items by placement, with one list each for home, booking, payment hub
 * and the Apple Pay disabled case. It extends BookingCheckResponse and only stores and returns
 * these lists.
 */
package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.booking.model.BookingCheckResponse;

public class BFFPromotionBannerModel extends BookingCheckResponse implements Serializable {
    /**
     * Each list starts empty, so its getter returns an empty list rather than null until a setter
     * replaces it; a setter given null makes that getter return null.
     */
    private List<BFFPromotionBannerItemModel> homeBanner = new ArrayList<>();
    private List<BFFPromotionBannerItemModel> bookingBanner = new ArrayList<>();
    private List<BFFPromotionBannerItemModel> paymentHubBanner = new ArrayList<>();
    private List<BFFPromotionBannerItemModel> disableApplePayBanner = new ArrayList<>();

    /**
     * Getters hand out the held list itself, so adding to it or removing from it changes this
     * model.
     */
    public List<BFFPromotionBannerItemModel> getBookingBanner() {
        return bookingBanner;
    }

    public List<BFFPromotionBannerItemModel> getDisableApplePayBanner() {
        return disableApplePayBanner;
    }

    public List<BFFPromotionBannerItemModel> getHomeBanner() {
        return homeBanner;
    }

    public List<BFFPromotionBannerItemModel> getPaymentHubBanner() {
        return paymentHubBanner;
    }

    /**
     * Setters store the given list reference without copying it.
     */
    public void setBookingBanner(List<BFFPromotionBannerItemModel> bookingBanner) {
        this.bookingBanner = bookingBanner;
    }

    public void setDisableApplePayBanner(List<BFFPromotionBannerItemModel> disableApplePayBanner) {
        this.disableApplePayBanner = disableApplePayBanner;
    }

    public void setHomeBanner(List<BFFPromotionBannerItemModel> homeBanner) {
        this.homeBanner = homeBanner;
    }

    public void setPaymentHubBanner(List<BFFPromotionBannerItemModel> paymentHubBanner) {
        this.paymentHubBanner = paymentHubBanner;
    }

    @Override
    public String toString() {
        // Prints each list through the list's own toString, so the text for each item depends on
        // the item type's toString.
        return "BFFPromotionBannerModel{" +
                "homeBanner=" + homeBanner +
                ", bookingBanner=" + bookingBanner +
                ", paymentHubBanner=" + paymentHubBanner +
                ", disableApplePayBanner=" + disableApplePayBanner +
                '}';
    }
}
