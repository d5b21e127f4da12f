/*
 * Models one entry in a flight search result list, which itemType marks as a flight filter, a time
 * filter or a sort option. The constructor builds the flight-count label once from localized
 * messages. getTextColor and getItemIconRes derive resource ids on each call from itemType,
 * flightCount, the selection flag and filterType. The two static binding adapters take those ids
 * from layout expressions and apply them to an ImageView and a TextView.
 */
package com.jallenex.mobile.dataModel.bookingPanel;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.MessageHandler;

public class BookingFlightFilterModel {
    /**
     * Only ITEM_TYPE_SORT gets an icon, and only it is exempt from the no-flight text colour.
     */
    public static final int ITEM_TYPE_FILTER_FLIGHT = 0;
    public static final int ITEM_TYPE_FILTER_TIME = 1;
    public static final int ITEM_TYPE_SORT = 2;

    private int itemType;
    private boolean isSelected;
    private String content;
    private int flightCount;
    private String flightCountStr;
    private String filterType;

    @BindingAdapter("bind:sortBackground")
    public static void setBackgroundResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    /**
     * The bound value is a colour resource id, not a colour, so it is resolved through the view's
     * resources; a raw ARGB value would fail that lookup.
     */
    @BindingAdapter("bind:sortTextColor")
    public static void setTextColor(TextView textView, int color) {
        textView.setTextColor(textView.getContext().getResources().getColor(color));
    }

    /**
     * The label is fixed here and flightCount has no setter, so the label always matches the
     * count. For example, 3 gives "3 " plus the plural message, 1 gives the singular one, and a
     * negative count also takes the singular branch.
     */
    public BookingFlightFilterModel(int itemType, String content, int flightCount, String filterType) {
        this.itemType = itemType;
        this.content = content;
        this.flightCount = flightCount;

        if (flightCount > 1) {
            this.flightCountStr = flightCount + " " + MessageHandler.getMessage("ibe.frmIbeFlightSearchResult.flights");
        } else {
            this.flightCountStr = flightCount + " " + MessageHandler.getMessage("ibe.frmIbeFlightSearchResult.flight");
        }

        // Must follow the branch above: a count of 0 first gets the singular form, and this
        // replaces it with the no-flights message.
        if (flightCount == 0) {
            this.flightCountStr = MessageHandler.getMessage("ibe.frmIbeFlightSearchResult.noFlights");
        }

        this.filterType = filterType;
    }

    public String getFlightCountString() {
        return this.flightCountStr;
    }

    public int getFlightCount() {
        return this.flightCount;
    }

    public String getContent() {
        return this.content;
    }

    public int getItemType() {
        return this.itemType;
    }

    public String getFilterType() {
        return this.filterType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    /**
     * Returns a colour resource id. A filter item with zero flights uses the no-flight colour even
     * when selected, while sort items and filters with flights follow the selection flag.
     */
    public int getTextColor() {
        if (flightCount == 0 && getItemType() != ITEM_TYPE_SORT) {
            return R.color.flight_selection_filter_no_flight;
        } else {
            return isSelected() ? R.color.cx_grey_dark : R.color.green_unselected;
        }
    }

    /**
     * Only sort items get an icon, picked by filterType in a selected or default variant; unknown
     * keys and non-sort items return 0. A sort item needs a non-null filterType, since a switch on
     * a null String throws NullPointerException.
     */
    public int getItemIconRes() {
        int iconRes;
        if (getItemType() == ITEM_TYPE_SORT) {
            if (isSelected()) {
                switch (filterType) {
                    case "shortest_duration":
                        iconRes = R.drawable.icn_selected_shortest_duration;
                        break;
                    case "least_expensive":
                        iconRes = R.drawable.icn_selected_least_expensive;
                        break;
                    case "depart_soonest":
                        iconRes = R.drawable.icn_selected_depart_soonest;
                        break;
                    case "arrive_soonest":
                        iconRes = R.drawable.icn_selected_arrive_soonest;
                        break;
                    default:
                        iconRes = 0;
                }
            } else {
                switch (filterType) {
                    case "shortest_duration":
                        iconRes = R.drawable.icn_default_shortest_duration;
                        break;
                    case "least_expensive":
                        iconRes = R.drawable.icn_default_least_expensive;
                        break;
                    case "depart_soonest":
                        iconRes = R.drawable.icn_default_depart_soonest;
                        break;
                    case "arrive_soonest":
                        iconRes = R.drawable.icn_default_arrive_soonest;
                        break;
                    default:
                        iconRes = 0;
                }
            }
        } else {
            iconRes = 0;
        }
        return iconRes;
    }
}
