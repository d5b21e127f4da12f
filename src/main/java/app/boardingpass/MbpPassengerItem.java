/*
 * Represents one passenger row beneath a flight in the boarding-pass list, pairing a display name
 * with that passenger's detail model and the flight it belongs to. The constructor gives the
 * detail model a new empty qrCode field, and selection changes drive passengerTextColor, which the
 * binding adapter below turns into a text color. The fixed level, category and view type of 2 tell
 * the list which kind of row this is.
 */
package app.boardingpass;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jallenex.mobile.olss.R;

import java.io.Serializable;

public class MbpPassengerItem extends MaskingController implements Serializable {
    private static final long serialVersionUID = 7275443010176031572L;
    public ObservableField<Boolean> isMaskingPassengerName = new ObservableField<>(true);
    /**
     * Holds a color resource id, not a packed color value; setPassengerTextColor resolves it
     * through the view's resources.
     */
    public final ObservableInt passengerTextColor =  new ObservableInt(R.color.mbp_main_page_passenger_text_color);
    private String  passengerName;
    private MbpPassengerModel passengerModel;
    private FlightModel2 mbpFlightItemModel;
    private boolean lastItem;

    public MbpPassengerItem(String  passengerName, MbpPassengerModel mbpPassengerModel, FlightModel2 mbpFlightItemModel) {
        this.passengerName = passengerName;
        this.mbpFlightItemModel = mbpFlightItemModel;
        // The passenger model must be non-null, since the next step writes to its qrCode field,
        // and any QR field it already held is replaced by an empty one.
        this.passengerModel = mbpPassengerModel;
        // 为qrcode添加默认值
        this.passengerModel.qrCode = new ObservableField<>();
    }

    @BindingAdapter("bind:passengerTextColor")
    public static void setPassengerTextColor(TextView textView, int color) {
        textView.setTextColor(textView.getContext().getResources().getColor(color));
    }

    @Override
    public int getLevel() {
        return LEVEL_2;
    }

    @Override
    public int getCategory() {
        return 2;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            passengerTextColor.set(R.color.mbp_main_page_default_text_color);
        } else {
            passengerTextColor.set(R.color.hyperlink);
        }
    }

    public FlightModel2 getMbpFlightItemModel() {
        return mbpFlightItemModel;
    }

    public MbpPassengerModel getPassengerModel() {
        return passengerModel;
    }

    public String getPassengerName() {
        return passengerName;
    }

    /** The last row's separator gives way while the row is expanded (its details follow it). */
    public boolean isSeparatorHidden() {
        return lastItem && isExpanded();
    }

    public boolean isLastItem() {
        return lastItem;
    }

}
