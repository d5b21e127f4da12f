/*
 * Wraps one bindable string that starts as null for a plain text view.
 */
package com.jallenex.mobile.olss.mmb.bookingSummary.viewModels;

import androidx.databinding.ObservableField;

public class PlainTextViewModel {

    public ObservableField<String> content = new ObservableField<>();

    public PlainTextViewModel() {

    }

}
