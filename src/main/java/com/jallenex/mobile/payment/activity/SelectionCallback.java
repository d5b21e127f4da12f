/*
 * Receives a chosen list entry with a tag, item, position and flag.
 */
package com.jallenex.mobile.payment.activity;

public interface SelectionCallback {
    void onSelection(int tag,Object item,String value,int position,boolean isFocus);
}
