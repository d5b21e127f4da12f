package com.jallenex.mobile.ui.uiModel;

import android.view.View;
import android.widget.TextView;

import cn.ixtafen.cxmobile.R;

/**
 * Drives a page header (the status_bar layout): its title, the back button and the home logo.
 */
public class HeaderViewModel {

    private final View backButton;
    private final View homeButton;
    private final TextView title;

    public HeaderViewModel(View header) {
        backButton = header.findViewById(R.id.ivBack);
        homeButton = header.findViewById(R.id.ivTitle);
        title = header.findViewById(R.id.tvTitle);
    }

    public void setTitle(String text) {
        if (title != null) {
            title.setText(text);
        }
    }

    public void setBackVisible(boolean visible) {
        if (backButton != null) {
            backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setHomeVisible(boolean visible) {
        if (homeButton != null) {
            homeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        if (backButton != null) {
            backButton.setOnClickListener(listener);
        }
    }
}
