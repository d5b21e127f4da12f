package com.teltatec.signalssdk;

import android.widget.EditText;

import androidx.annotation.NonNull;

/**
 * Identity of a text field at one moment: its id, input type, tag and on-screen position.
 */
public class EditTextFingerprint {
    private final int id;
    private final int inputType;
    private final String tag;
    private final float x;
    private final float y;

    public EditTextFingerprint(int id, int inputType, String tag, float x, float y) {
        this.id = id;
        this.inputType = inputType;
        this.tag = tag;
        this.x = x;
        this.y = y;
    }

    public final int[] getLocation(@NonNull EditText editText) {
        int[] position = new int[2];
        editText.getLocationOnScreen(position);
        return position;
    }

    public final String getTagString(@NonNull EditText editText) {
        // An untagged field compares as "untagged", so a field whose tag string is literally
        // "untagged" matches it.
        return editText.getTag() != null ? String.valueOf(editText.getTag()) : "untagged";
    }

    /**
     * Any move of the view on screen breaks the match. The int screen coordinates are compared
     * against the stored floats.
     */
    public boolean matches(@NonNull EditText editText) {
        int[] location = getLocation(editText);
        return editText.getId() == this.id && editText.getInputType() == this.inputType &&
                getTagString(editText).equals(this.tag) &&
                location[0] == this.x && location[1] == this.y;
    }

}
