/*
 * List row holding a text message and its text size.
 */
package com.jallenex.mobile.viewModel;

public class TextItemViewModel extends ItemViewModel {

    private static final int VIEW_TYPE_TEXT_TITLE_OR_CONTENT = 1;

    public String message;
    public float textSize;
}
