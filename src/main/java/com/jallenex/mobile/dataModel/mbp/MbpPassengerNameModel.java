/*
 * Name row at the second level of the expandable list, pairing a display name with the
 * MbpPassengerModel and MbpFlightModel it heads. Expanding or collapsing it switches
 * passengerTextColor, an observable colour resource id, between the default and hyperlink colours.
 * The static setTextColor resolves such an id for a TextView.
 */
package com.jallenex.mobile.dataModel.mbp;

import android.databinding.ObservableInt;
import android.widget.TextView;

import cn.ixtafen.cxmobile.R;

import java.io.Serializable;

public class MbpPassengerNameModel extends ExpandableItemDataModel implements Serializable {

    private String passengerName;
    private MbpPassengerModel passengerModel;
    private MbpFlightModel mbpFlightModel;

    /**
     * Holds a colour resource id, not a resolved colour; it keeps the passenger text colour until
     * setExpanded first runs.
     */
    public final ObservableInt passengerTextColor = new ObservableInt(R.color.mbp_main_page_passenger_text_color);

    private boolean isLastItem = false;

    public MbpPassengerNameModel(String passengerName, MbpPassengerModel passengerModel, MbpFlightModel mbpFlightModel) {
        this.passengerName = passengerName;
        this.mbpFlightModel = mbpFlightModel;
        this.passengerModel = passengerModel;
    }

    public boolean isLastItem() {
        return isLastItem;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public MbpPassengerModel getPassengerModel() {
        return passengerModel;
    }

    public void setPassengerModel(MbpPassengerModel passengerModel) {
        this.passengerModel = passengerModel;
    }

    public MbpFlightModel getMbpFlightModel() {
        return mbpFlightModel;
    }

    public void setMbpFlightModel(MbpFlightModel mbpFlightModel) {
        this.mbpFlightModel = mbpFlightModel;
    }

    public static void setTextColor(TextView textView, int textColor) {
        textView.setTextColor(textView.getContext().getResources().getColor(textColor));
    }

    /**
     * The super call updates the expansion state first; expanded uses the default text colour,
     * collapsed the hyperlink colour.
     */
    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        if (expanded) {
            passengerTextColor.set(R.color.mbp_main_page_default_text_color);
        } else {
            passengerTextColor.set(R.color.hyperlink);
        }
    }

    /**
     * Level and type 2 place this row directly above the level-3 MbpPassengerModel items.
     */
    @Override
    public int getItemLevel() {
        return 2;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
