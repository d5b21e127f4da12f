/*
 * Holds a cart view model that is created and has its cart visibility refreshed as soon as the
 * binding is constructed.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.viewModel;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.LocalStoreCartViewModel;

import core.error.ComponentHost;

public class MmbHubCartIconBinding {
    public LocalStoreCartViewModel mmbHubCartIconViewModel;

    public MmbHubCartIconBinding(ComponentHost host, Runnable callback) {
        mmbHubCartIconViewModel = new LocalStoreCartViewModel();
        mmbHubCartIconViewModel.updateCartVisibility();
    }
}
