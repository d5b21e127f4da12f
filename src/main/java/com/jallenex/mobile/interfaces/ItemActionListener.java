/*
 * Single callback that reports an item action code, its model, label, integer tag and a switch
 * flag.
 */
package com.jallenex.mobile.interfaces;

import com.jallenex.mobile.viewModel.HighlightedLabelItem;

public interface ItemActionListener {
    void onItemAction(int action, Object model, HighlightedLabelItem label, int tag, boolean preferenceCheckSwitchTag);
}
