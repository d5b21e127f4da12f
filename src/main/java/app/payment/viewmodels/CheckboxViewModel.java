/*
 * Bound texts and visibility flags for a checkbox row that can show extra details, plus a binding
 * adapter that lets layouts set android:layout_marginRight from an expression.
 */
package app.payment.viewmodels;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jallenex.mobile.dataModel.payment.summary.AdyenPaymentFormInput;

public class CheckboxViewModel {

    private static final String TAG = "g";
    public ObservableField<String> title;
    public ObservableField<String> description;
    public ObservableField<String> details;
    public ObservableBoolean isChecked;
    public ObservableBoolean isCheckboxShown;
    public ObservableBoolean isDetailsShown;
    public CompoundButton.OnCheckedChangeListener checkboxOnChangeListener;
    private AdyenPaymentFormInput adyenPaymentFormInput;

    /**
     * Data binding calls this whenever a layout binds android:layout_marginRight. The float is
     * rounded to whole pixels, so 12.6 becomes 13.
     */
    @BindingAdapter("android:layout_marginRight")
    public static void setRightMargin(View view, float i) {
        // The view's layout params must be MarginLayoutParams or the cast throws. The other three
        // margins are copied, so only the right margin changes.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        p.setMargins(p.leftMargin, p.topMargin, Math.round(i), p.bottomMargin);
        // Setting the params back makes the view request a new layout pass.
        view.setLayoutParams(p);
    }
}
