/*
 * Bound title and description of one section heading, both null until set.
 */
package app.payment.viewmodels;

import androidx.databinding.ObservableField;

public class SectionViewModel{

    public ObservableField<String> sectionTitle = new ObservableField<>();
    public ObservableField<String> sectionDescription = new ObservableField<>();
}
