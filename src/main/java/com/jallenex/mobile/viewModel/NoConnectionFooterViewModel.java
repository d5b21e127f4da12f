/*
 * Supplies the text and the visibility of the no-connection footer; the bar starts hidden
 * (View.GONE).
 */
package com.jallenex.mobile.viewModel;

import android.view.View;

import androidx.databinding.ObservableInt;

import com.jallenex.mobile.handlers.MessageHandler;

public class NoConnectionFooterViewModel {
    public ObservableInt barVisibility;
    public String description;

    public NoConnectionFooterViewModel (){
        this.barVisibility = new ObservableInt();
        this.description = MessageHandler.getString("common.noConnectionFooter");
        barVisibility.set(View.GONE);

    }
}
