/*
 * Observable display state for one passenger's seat change: index, passenger and infant names,
 * original and new seat, and flags for showing the previous seat.
 */
package app.mibenia;

import androidx.databinding.ObservableField;

public class PaxSeatState {
    public ObservableField<String> paxIndex = new ObservableField<>();
    public ObservableField<String> paxName = new ObservableField<>();
    public ObservableField<String> infantName = new ObservableField<>();
    public ObservableField<String> fromSeat = new ObservableField<>();
    public ObservableField<String> toSeat = new ObservableField<>();
    public ObservableField<Boolean> isShowPreviousSeat = new ObservableField<>();
    /**
     * Both name-masking flags start true, so names stay masked until a caller clears them;
     * isShowPreviousSeat starts null.
     */
    public ObservableField<Boolean> isMaskingPaxName = new ObservableField<>(true);
    public ObservableField<Boolean> isMaskingInfantName = new ObservableField<>(true);
}
