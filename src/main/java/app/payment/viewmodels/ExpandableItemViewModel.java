/*
 * Bound state for one expandable list item: its title, its content text, whether the content is
 * open and whether it is the last item. Both flags start false.
 */
package app.payment.viewmodels;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class ExpandableItemViewModel {

    public ObservableField<String> itemTitle = new ObservableField<>();
    public ObservableField<String> itemContent = new ObservableField<>();
    public ObservableBoolean isContentShowing = new ObservableBoolean();
    public ObservableBoolean isLastItem = new ObservableBoolean();

}
