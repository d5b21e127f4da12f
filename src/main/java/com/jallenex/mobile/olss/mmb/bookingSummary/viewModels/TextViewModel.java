package com.jallenex.mobile.olss.mmb.bookingSummary.viewModels;

import androidx.databinding.ObservableField;

public class TextViewModel {

    public ObservableField<String> content;

    /**
     * The field starts as an empty string and is then set to the argument, so a null argument
     * leaves it null.
     */
    public TextViewModel(String content) {
        this.content = new ObservableField<>("");
        this.content.set(content);
    }

}
