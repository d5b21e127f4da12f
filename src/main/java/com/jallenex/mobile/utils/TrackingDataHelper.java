/*
 * Builds analytics product data from a booked ticket. buildProductsTrackingData walks the payment
 * breakdowns and appends one value per breakdown to each parallel list of a ProductsTrackingData
 * object. It uses buildRouteString for the route and the join helpers for composite IDs and paths.
 * Route codes become city codes through the origin airport map held by BookingHelper, so the
 * result depends on that map having been set. createTrackingData separately flags the App part of
 * the custom tracking data as new or old experience.
 */
package com.jallenex.mobile.utils;

import android.text.TextUtils;

import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.dataModel.bookingPanel.BookingPanelAirportModel;
import com.jallenex.mobile.dataModel.tealiumTrack.CustomTrackingData;
import com.jallenex.mobile.dataModel.tealiumTrack.custom_data.APP;
import com.jallenex.mobile.travelCore.dataModel.ProductsTrackingData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.pricing.PaymentBreakdown;
import app.pricing.TspFareFamily;
import app.pricing.TspJourney;
import app.pricing.TspSegment;
import app.itinerary2.BookingTicketData;

public class TrackingDataHelper {
    private static final String AA_TRANSACTION_DATE_FORMAT = "yyMMddHHmm";
    private static final String DATE_FORMAT = DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.getFormat();
    private static final String ISO_DATE_FORMAT_WITHOUT_TIMEZONE = DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE.getFormat();
    private static final String ADULT = "adult";
    private static final String CHILD = "child";
    private static final String INFANT = "infant";
    private static final String BOOKING_TYPE = "REVENUE-TICKET";
    private static final int CARRIER_CODE_LENGTH = 2;
    private static final String ObvoNiaCode = "HKG";
    private static final String TAG = "j2";

    /**
     * Returns the city code from the airport's entry in the origin map when the map is non-empty
     * and the entry has details. Otherwise it returns the airport code unchanged, so an airport
     * absent from the map maps to itself.
     */
    public static String getCityCodeForAirport(String airportCode) {
        if (BookingHelper.getInstance().getAirportsOriginList() != null && BookingHelper.getInstance().getAirportsOriginList().size() > 0 && BookingHelper.getInstance().getAirportsOriginList().get(airportCode) != null) {
            return BookingHelper.getInstance().getAirportsOriginList().get(airportCode).getAirportDetails() != null ? BookingHelper.getInstance().getAirportsOriginList().get(airportCode).getAirportDetails().getCity().getCode() : airportCode;
        }

        return airportCode;
    }

    /**
     * Only "M", in either case, is rewritten to "Y"; any other code is returned as given, and null
     * throws.
     */
    public static String normalizeCabinCode(String cabinCode)
    {
        if ( cabinCode.equalsIgnoreCase("M"))
        {
            return "Y";
        }
        else
        {
            return cabinCode;
        }

    }

    /**
     * Modifies the App object of the tracker's custom data, setting new_exp to the text "True" or
     * "False", and returns that same data object.
     */
    public static CustomTrackingData createTrackingData(boolean newExp) {
        CustomTrackingData customTrackingData = TealiumEventTracker.getCustomTrackingData();

        APP app = customTrackingData.getApp();
        if(newExp){
            app.setNew_exp("True");
        }else {
            app.setNew_exp("False");
        }

        customTrackingData.setApp(app);
        return customTrackingData;
    }

    public static ProductsTrackingData buildProductsTrackingData(BookingTicketData bookingTicketData) {

        // The lists are filled on the object the tracker returns, and that same object is returned
        // even if an exception stops the loop part way.
        ProductsTrackingData productsTrackingData = TealiumEventTracker.getProductsTrackingData();
        try {

            DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
            String routeStr = buildRouteString(bookingTicketData.getJourneyList(), bookingTicketData.getSegmentList());
            String tripTypeStr = "O";
            // Exactly two journeys mark a round trip "R"; one journey, or three or more, counts as
            // one-way "O".
            if (bookingTicketData.getJourneyList().size() == 2) {
                tripTypeStr = "R";
            }

            String fareCode = "";
            String ffName = "";

            String cabin = "";
            String cabinName = "";

            TspFareFamily tspFareFamily = bookingTicketData.getFareFamily();

            // Without a fare family, the cabin, cabin name and fare code stay empty strings in
            // every entry.
            if (null != tspFareFamily) {
                cabin = tspFareFamily.getFareCabinEng().toUpperCase(Locale.US);
                // A cabin of "Economy" with the fare name "Light" gives the cabin "ECONOMY" and
                // the cabin name "ECONOMY_LIGHT".
                cabinName = cabin + "_" + tspFareFamily.getFareNameEng().toUpperCase(Locale.US);
                fareCode = tspFareFamily.getFareCode().toUpperCase(Locale.US);
            }

            List<PaymentBreakdown> paxBreakdown = bookingTicketData.getPaymentBreakdownList();

            // Each breakdown adds one element to every list below, so index i across the lists
            // describes the same breakdown. An exception partway through a breakdown leaves the
            // lists with unequal lengths.
            for (PaymentBreakdown paymentBreakdown : paxBreakdown) {
                //PaxType
                String paxType = "";
                // An unrecognized passenger type code gives an empty pax type, which still appears
                // as an empty part in IDs and paths.
                if (paymentBreakdown.getPaxType().equals("ADT")) {
                    paxType = "ADULT";
                } else if (paymentBreakdown.getPaxType().equals("CHD")) {
                    paxType = "CHILD";
                } else if (paymentBreakdown.getPaxType().equals("INF")) {
                    paxType = "INFANT";
                }

                // Pax type and quantity are added first. The IDs below come out as, for example,
                // "TKT-REV::AAA_BBB|BBB_AAA::ECONOMY::ADULT", and the category paths as
                // "/AIR_TICKET-REVENUE/R/ADULT/ECONOMY/ECONOMY_LIGHT".
                productsTrackingData.getProductsPaxType().add(paxType);
                productsTrackingData.getProductQtys().add(String.valueOf(paymentBreakdown.getPaxQuantity()));

                //Product Types
                productsTrackingData.getProductTypes().add(TrackingConstants.PRODUCT_TYPE);

                //Products ID
                productsTrackingData.getProductIds().add(joinWithDoubleColon(new Object[]{
                        TrackingConstants.PRODUCT_TICKET_TYPE, routeStr, cabin, paxType}));

                //Product Names
                productsTrackingData.getProductNames().add(joinWithDoubleColon(new Object[]{
                        TrackingConstants.PRODUCT_TICKET_TYPE, routeStr, cabin}));

                //Products Categories
                productsTrackingData.getProductCategories().add(TrackingConstants.PRODUCT_CATEGORIES);

                //Products Categories starting with /
                productsTrackingData.getProductCategoriesSlashified().add(buildSlashPrefixedPath(new Object[]{
                        TrackingConstants.PRODUCT_CATEGORIES, tripTypeStr,
                        paxType, cabin, cabinName}));

                //Products Currencies
                productsTrackingData.getProductCurrencies().add(paymentBreakdown.getPaymentDetails().getBaseAmount().getCode());

                //Products Prices
                double productPrice = Double.parseDouble(paymentBreakdown.getPaymentDetails().getBaseAmount().getValue().replace(",", "")) / paymentBreakdown.getPaxQuantity();
                // Per-passenger amount: "1,200.00" for 2 passengers gives "600.00". A quantity
                // of zero yields Infinity or NaN.
                productsTrackingData.getProductsPrices().add(df.format(productPrice));

                //Products Taxes
                double productTax = Double.parseDouble(paymentBreakdown.getPaymentDetails().getTaxAmount().getValue().replace(",", "")) / paymentBreakdown.getPaxQuantity();
                // Taxes and surcharges are per passenger like the price, formatted by the
                // US-locale format with a dot separator and two decimals: "300" for 2 passengers
                // gives "150.00".
                productsTrackingData.getProductsTaxes().add(df.format(productTax));

                //Products Surcharges
                double productSurcharge = Double.parseDouble(paymentBreakdown.getPaymentDetails().getSurchargeAmount().getValue().replace(",", "")) / paymentBreakdown.getPaxQuantity();
                // The subtotal that follows is the full base amount with commas removed and is not
                // divided, so "1,200.00" stays "1200.00".
                productsTrackingData.getProductsSurcharges().add(df.format(productSurcharge));

                //Products subtotal
                productsTrackingData.getProductsSubtotal().add(paymentBreakdown.getPaymentDetails().getBaseAmount().getValue().replace(",", ""));

                //Flight product fare code
                productsTrackingData.getProductsFfcode().add(fareCode);

                //Flight Production fare family name
                productsTrackingData.getProductsFfName().add(cabinName);

            }

        } catch (Exception e) {
            // Any failure, such as a missing amount or a non-numeric value, ends processing of all
            // remaining breakdowns.
            e.printStackTrace();
        }

        return productsTrackingData;
    }

    /**
     * Builds the route from the first journey only: the departure of its first segment and the
     * arrival of its last segment, each mapped to a city code. Returns an empty string when there
     * are no journeys or the first journey lists no segment IDs.
     */
    public static String buildRouteString(List<TspJourney> journeyList, List<TspSegment> segmentList) {
        List<String> routes = new ArrayList<>();

        if (journeyList != null && journeyList.size() > 0) {
            if (!journeyList.get(0).getSegmentIDs().isEmpty()) {
                final String firstSegmentID = journeyList.get(0).getSegmentIDs().get(0);
                final String lastSegmentID = journeyList.get(0).getSegmentIDs().get(journeyList.get(0).getSegmentIDs().size() - 1);
                TspSegment firstSegment = null;
                TspSegment lastSegment = null;

                // Because of the else-if, a journey with a single segment ID never sets
                // lastSegment, and the next branch then uses that segment's own departure and
                // arrival.
                for (int i = 0; i < segmentList.size(); i++) {
                    if (segmentList.get(i).getSegmentID().equals(firstSegmentID)) {
                        firstSegment =  segmentList.get(i);
                    } else if (segmentList.get(i).getSegmentID().equals(lastSegmentID)) {
                        lastSegment = segmentList.get(i);
                    }
                }

                String departureAirportCityCode = "";
                String arrivalAirportCityCode = "";

                // If the first segment ID is not found, both codes stay empty and the route
                // becomes "_".
                if (firstSegment != null && lastSegment != null) {
                    departureAirportCityCode = firstSegment.getDeparture().getCode();
                    arrivalAirportCityCode = lastSegment.getArrival().getCode();

                } else if (firstSegment != null) {
                    departureAirportCityCode = firstSegment.getDeparture().getCode();
                    arrivalAirportCityCode = firstSegment.getArrival().getCode();
                }

                // With two or more journeys, the return leg is the outbound leg reversed rather
                // than read from the later journeys, giving for example "AAA_BBB|BBB_AAA".
                if (journeyList.size() >= 2) {
                    routes.add(String.format("%s_%s",
                            getCityCodeForAirport(departureAirportCityCode), getCityCodeForAirport(arrivalAirportCityCode)));
                    routes.add(String.format("%s_%s",
                            getCityCodeForAirport(arrivalAirportCityCode), getCityCodeForAirport(departureAirportCityCode)));
                } else {
                    routes.add(String.format("%s_%s",
                            getCityCodeForAirport(departureAirportCityCode), getCityCodeForAirport(arrivalAirportCityCode)));
                }
            }
        }
        return TextUtils.join(TrackingConstants.VERTICAL_BAR, routes);
    }

    public static String joinWithDoubleColon(Object[] elements) {
        return TextUtils.join(TrackingConstants.DOUBLE_COLON, elements);
    }

    public static String joinWithSlash(Object[] elements) {
        return TextUtils.join(TrackingConstants.SLASH, elements);
    }

    /**
     * Adds a leading slash, so {"A", "R"} gives "/A/R".
     */
    public static String buildSlashPrefixedPath(Object[] elements) {
        return TrackingConstants.SLASH + joinWithSlash(elements);
    }

}
