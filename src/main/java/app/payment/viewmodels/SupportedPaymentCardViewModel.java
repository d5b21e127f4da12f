/*
 * Bound enabled state and enabled and disabled image values for one supported card entry, along
 * with a private type string.
 */
package app.payment.viewmodels;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

public class SupportedPaymentCardViewModel {

    /**
     * The output prints the observable objects themselves rather than their get() values, so what
     * appears depends on how those classes implement toString.
     */
    @Override
    public String toString() {
        return "SupportedPaymentCardViewModel{" +
                "isEnable=" + isEnable +
                ", enabledImage=" + enabledImage +
                ", disabledImage=" + disabledImage +
                ", type='" + type + '\'' +
                '}';
    }

    public ObservableBoolean isEnable = new ObservableBoolean();
    public ObservableInt enabledImage = new ObservableInt();
    public ObservableInt disabledImage = new ObservableInt();
    private String type;
}
