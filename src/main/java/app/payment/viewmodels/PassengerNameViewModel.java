/*
 * Bound display state for a passenger's name and an accompanying infant's name, together with a
 * flag saying whether the infant line is shown.
 */
package app.payment.viewmodels;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class PassengerNameViewModel {

    public ObservableField<String> paxName = new ObservableField<>();
    public ObservableField<String> paxNameInf = new ObservableField<>();
    public ObservableField<Boolean> isInfShown = new ObservableField<>();

    public ObservableBoolean isLastOne = new ObservableBoolean();
    /**
     * Both names start masked (TRUE). isInfShown starts null and isLastOne starts false.
     */
    public ObservableField<Boolean> isMaskingPaxName = new ObservableField<>(Boolean.TRUE);
    public ObservableField<Boolean> isMaskingInfantName = new ObservableField<>(Boolean.TRUE);


}
