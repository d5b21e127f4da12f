package model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * State of an inline error/info bar (layouts common_error_bar*): whether it shows, its message,
 * its icon and the colours of the icon background, the message background and the message text.
 * The int fields hold resource ids; 0 leaves the layout's own value.
 */
public class ErrorBarModel {

    public final ObservableBoolean isErrorShow = new ObservableBoolean(false);
    public final ObservableField<String> errorMsg = new ObservableField<>();
    public final ObservableInt errorIcon = new ObservableInt();
    public final ObservableInt iconBgColor = new ObservableInt();
    public final ObservableInt msgBgColor = new ObservableInt();
    public final ObservableInt msgTextColor = new ObservableInt();
}
