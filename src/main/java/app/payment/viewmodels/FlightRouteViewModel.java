/*
 * Bound origin, destination and round-trip flag for one route. All three hold null until they are
 * set, including the Boolean.
 */
package app.payment.viewmodels;

import androidx.databinding.ObservableField;

public class FlightRouteViewModel {
    public ObservableField<String> origin = new ObservableField<>();
    public ObservableField<String> destination = new ObservableField<>();
    public ObservableField<Boolean> isRoundTrip = new ObservableField<>();

}
