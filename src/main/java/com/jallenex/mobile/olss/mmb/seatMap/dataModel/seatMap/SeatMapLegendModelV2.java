/*
 * Holds a list of legend keys for a seat map and maps each key to a drawable resource and a
 * localized label. getIconRes and getIconStr switch on the same eleven string constants: seven
 * seat statuses and four facilities. A key added to one switch must also be added to the other to
 * get both an icon and a label. The static setImageResource binding adapter lets layouts bind an
 * int resource to android:src on an ImageView.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.jallenex.mobile.olss.R;

import java.io.Serializable;
import java.util.ArrayList;

import localization.LocalizedStrings;

public class SeatMapLegendModelV2 implements Serializable{
    private static final long serialVersionUID = 1949015385869938160L;

    /*
     * Seat Facilities.
     */
    public static final String LEGEND_FACILITY_BABYBASSINET = "babyBassinet";
    /**
     * These strings are the keys that both lookup methods accept; matching is exact and
     * case-sensitive, because a Java switch on a String compares with equals.
     */
    public static final String LEGEND_FACILITY_DISABLED_TOILET = "disabledToilet";
    public static final String LEGEND_FACILITY_GALLEY = "galley";
    public static final String LEGEND_FACILITY_TOILET = "toilet";

    /*
     * Seat Status
     */
    public static final String LEGEND_SEAT_AVAILABLE = "available";
    public static final String LEGEND_SEAT_EXITROWSEAT = "exitRowSeat";
    public static final String LEGEND_SEAT_EXTRALEGROOM = "extraLegroom";
    public static final String LEGEND_SEAT_PRIORITY = "priority";
    public static final String LEGEND_SEAT_SELECTED = "selected";
    public static final String LEGEND_SEAT_UNACCOMPANIEDMINOR = "unaccompaniedMinor";
    public static final String LEGEND_SEAT_UNAVAILABLE = "unavailable";

    /**
     * Stored by reference from the constructor or setLegend; nothing here checks that its entries
     * are known keys.
     */
    private ArrayList<String> legend;

    public SeatMapLegendModelV2(ArrayList<String> legend) {
        this.legend = legend;
    }

    /**
     * Registered for android:src, so a layout that binds an int to android:src on an ImageView
     * calls this method with that resource ID.
     */
    @BindingAdapter("android:src")
    public static void setImageResource(ImageView imageView, int resource){
        imageView.setImageResource(resource);
    }
    /**
     * Unknown keys fall to default and return -1 as a sentinel rather than a resource ID; a null
     * legendName throws NullPointerException, as any switch on a null String does.
     */
    public int getIconRes(String legendName){
        switch(legendName) {
//            Seat Status
            case LEGEND_SEAT_AVAILABLE:
                return R.drawable.ic_legend_seat_map_available;
            case LEGEND_SEAT_EXITROWSEAT:
                return R.drawable.legend_exit_row_seat;
            case LEGEND_SEAT_EXTRALEGROOM:
                return R.drawable.ic_legend_exl_seat;
            case LEGEND_SEAT_PRIORITY:
                return R.drawable.legend_priority_seat;
            case LEGEND_SEAT_SELECTED:
                return R.drawable.legend_selected_seat;
            case LEGEND_SEAT_UNACCOMPANIEDMINOR:
                return R.drawable.legend_unacoompanied_minor_seat;
            case LEGEND_SEAT_UNAVAILABLE:
                return R.drawable.legend_unavaliable_seat;

//            Facilites
            case LEGEND_FACILITY_BABYBASSINET:
                return R.drawable.legend_baby_bassinet;
            case LEGEND_FACILITY_DISABLED_TOILET:
                return R.drawable.legend_disabled_toilet;
            case LEGEND_FACILITY_GALLEY:
                return R.drawable.legend_gallery;
            case LEGEND_FACILITY_TOILET:
                return R.drawable.legend_toilet;
            default:
                return -1;
        }
    }
    /**
     * Uses the same keys as getIconRes, each mapped to an olci.popOlciSeatMapLegend localized
     * string; unknown keys return "" and a null key throws NullPointerException.
     */
    public String getIconStr(String legendName){
        switch(legendName) {
//            Seat Status
            case LEGEND_SEAT_AVAILABLE:
                return LocalizedStrings.getLocalizedString("olci.popOlciSeatMapLegend.available");
            case LEGEND_SEAT_EXITROWSEAT:
                return LocalizedStrings.getLocalizedString("olci.popOlciSeatMapLegend.exitRowSeat");
            case LEGEND_SEAT_EXTRALEGROOM:
                return LocalizedStrings.getLocalizedString("olci.popOlciSeatMapLegend.extraLegroom");
            case LEGEND_SEAT_PRIORITY:
                return LocalizedStrings.getLocalizedString("olci.popOlciSeatMapLegend.priority");
            case LEGEND_SEAT_SELECTED:
                return LocalizedStrings.getLocalizedString("olci.popOlciSeatMapLegend.selected");
            // The unaccompanied-minor key reads the shorter localization key ending in .um, not
            // one named after the constant.
            case LEGEND_SEAT_UNACCOMPANIEDMINOR:
                return LocalizedStrings.getLocalizedString("olci.popOlciSeatMapLegend.um");
            case LEGEND_SEAT_UNAVAILABLE:
                return LocalizedStrings.getLocalizedString("olci.popOlciSeatMapLegend.unavailable");

//            Facilites
            case LEGEND_FACILITY_BABYBASSINET:
                return LocalizedStrings.getLocalizedString("olci.popOlciSeatMapLegend.babyBassinet");
            case LEGEND_FACILITY_DISABLED_TOILET:
                return LocalizedStrings.getLocalizedString("olci.popOlciSeatMapLegend.disabledToilet");
            case LEGEND_FACILITY_GALLEY:
                return LocalizedStrings.getLocalizedString("olci.popOlciSeatMapLegend.galley");
            case LEGEND_FACILITY_TOILET:
                return LocalizedStrings.getLocalizedString("olci.popOlciSeatMapLegend.toilet");
            default:
                return "";
        }
    }


    /**
     * Returns the stored reference itself, so changes a caller makes to the list are seen here.
     */
    public ArrayList<String> getLegend() {
        return legend;
    }

    public void setLegend(ArrayList<String> legend) {
        this.legend = legend;
    }
}
