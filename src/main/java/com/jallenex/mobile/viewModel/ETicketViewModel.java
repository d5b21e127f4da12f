package com.jallenex.mobile.viewModel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * A message banner of a form page (an error on the page, or a second notice): whether it shows,
 * its text, its icon and its background colour.
 */
public class ETicketViewModel {

    public final ObservableBoolean visible = new ObservableBoolean(false);
    public final ObservableField<String> message = new ObservableField<>();
    public final ObservableInt icon = new ObservableInt();
    public final ObservableInt backgroundColor = new ObservableInt();
}
