/*
 * Base LinearLayout that gives input widgets shared helpers rather than a view tree of its own.
 * The helpers check text against a regex and a minimum length, switch a field's font between bold
 * and regular by whether it holds text, show or hide the soft keyboard, and turn on-focus keyboard
 * display and copy-paste menus on or off. The reflective helpers log failures as warnings instead
 * of throwing them.
 */
package com.jallenex.mobile.uicomponent;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallenex.mobile.uicomponent.utility.FontCache;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public class BaseInputField extends LinearLayout {
    public static final String FIELD_TYPE_SETTING_NORMAL = "normal";
    public static final String FIELD_TYPE_SETTING_NUMERIC = "numeric";
    public static final String FIELD_TYPE_SETTING_PHONE = "phone";
    public static final String FIELD_TYPE_SETTING_PASSWORD = "password";
    public static final String FIELD_TYPE_SETTING_EMAIL = "email";

    public static final int LAYOUT_STATE_NORMAL = 0;
    public static final int LAYOUT_STATE_ALERT = 1;
    public static final int LAYOUT_STATE_ERROR = 2;
    public static final int LAYOUT_STATE_LOCKED = 3;
    public static final int LAYOUT_STATE_MASK = 4;
    public static final int LAYOUT_STATE_DROP_DOWN = 5;
    public static final int LAYOUT_STATE_TRANSPARENT = 6;
    public static final int LAYOUT_STATE_NORMAL_WHITE = 7;

    public static final int IME_ACTION_UNSPECIFIED = 0;
    public static final int IME_ACTION_NONE = 1;
    public static final int IME_ACTION_GO = 2;
    public static final int IME_ACTION_SEARCH = 3;
    public static final int IME_ACTION_SEND = 4;
    public static final int IME_ACTION_NEXT = 5;
    public static final int IME_ACTION_DONE = 6;
    /**
     * When true, isMatchPattern accepts any input, so a masked value is never rejected by the
     * regex; the minimum-length check in isTextInputValid still applies.
     */
    protected boolean isInputMasked;

    public BaseInputField(Context context) {
        super(context, null);
    }

    public BaseInputField(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
    }

    public BaseInputField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Input needs both a regex hit and at least minLength characters. Example: with regex "[0-9]",
     * minLength 4 and input "ab1", a digit is found but there are only 3 characters, so the result
     * is false.
     */
    public boolean isTextInputValid(String textInput, String regex, int minLength) {
        return isMatchPattern(textInput, regex) && textInput.length() >= minLength;
    }

    public boolean isMatchPattern(String textInput, String regex) {
        // Input passes when the regex or the input is null or empty, or when the input is masked.
        // Otherwise find() accepts a match anywhere, so only anchored patterns such as ^...$ check
        // the whole string. The pattern is compiled again on every call.
        return TextUtils.isEmpty(regex) || TextUtils.isEmpty(textInput) || isInputMasked || Pattern.compile(regex).matcher(textInput).find();
    }

    /**
     * Bold marks a field that holds text and regular marks an empty one; both fonts are fetched
     * from FontCache on each call, by names taken from string resources.
     */
    public void changeTextFontByInputStatus(CustomEditText view) {
        Typeface tfRegular = FontCache.getFont(getContext(), getContext().getString(R.string.font_regular));
        Typeface tfBold = FontCache.getFont(getContext(), getContext().getString(R.string.font_bold));

        if (view != null && view.getText() != null) {
            if (view.getText().toString().length() > 0) {
                view.setTypeface(tfBold);
            } else {
                view.setTypeface(tfRegular);
            }
        }
    }

    /**
     * The same rule applies to a text view; TextUtils.isEmpty treats null text as empty, so such a
     * view gets the regular font.
     */
    public void changeTextFontByInputStatus(CustomTextView view) {
        Typeface tfRegular = FontCache.getFont(getContext(), getContext().getString(R.string.font_regular));
        Typeface tfBold = FontCache.getFont(getContext(), getContext().getString(R.string.font_bold));

        if (view != null) {
            if (!TextUtils.isEmpty(view.getText())) {
                view.setTypeface(tfBold);
            } else {
                view.setTypeface(tfRegular);
            }
        }
    }

    public void toggleInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput hides a keyboard that is showing and shows one that is hidden;
        // HIDE_IMPLICIT_ONLY is passed as the hide flag.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void showKeyBoard(CustomEditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // SHOW_IMPLICIT marks the request as one the user did not explicitly ask for, so the
            // system may decline it.
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // This uses the layout's own window token, so it closes the keyboard for whichever
            // view in the same window holds focus.
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public void isEnableShowInput(EditText editText, boolean isEnable) {
        try {
            // setShowSoftInputOnFocus is looked up by name at runtime; passing false stops focus
            // from opening the keyboard. Any failure is only logged.
            final Method method = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[]{boolean.class});
            method.setAccessible(true);
            method.invoke(editText, isEnable);
        } catch (Exception ex) {
            Logger.w(ex.getMessage());
        }
    }

    public void setCopyAndPasteEnable(EditText editText, final boolean isEnable) {
        if (editText == null) return;
        try {
            // When copy-paste is disabled, returning true consumes the long press, so no selection
            // starts.
            editText.setOnLongClickListener(v -> !isEnable);
            editText.setLongClickable(isEnable);
            // On every touch-down the editor's insertion and selection handles are set to isEnable
            // before normal handling runs; returning false lets the touch go on to the field. This
            // replaces any touch listener set earlier.
            editText.setOnTouchListener((arg0, arg1) -> {
                if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
                    setInsertionDisabled(editText, isEnable);
                }
                return false;
            });
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return isEnable;
                }

                public void onDestroyActionMode(ActionMode mode) {
                }

                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // With isEnable false, onCreateActionMode returns false, so the cut, copy and
                    // paste toolbar is not shown.
                    return isEnable;
                }

                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return isEnable;
                }
            });
        } catch (Exception ex) {
            Logger.w(ex.getMessage());
        }
    }

    public void setInsertionDisabled(EditText editText, boolean isEnable) {
        try {
            // Reaches TextView's private mEditor field and the hidden Editor class by reflection.
            // If a field is missing, the exception is logged and any fields not yet set are left
            // unchanged.
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);

            Class editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            // The value is written as given, so true turns the insertion and selection handles on.
            mInsertionControllerEnabledField.set(editorObject, isEnable);

            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, isEnable);
        } catch (Exception ex) {
            Logger.w(ex.getMessage());
        }
    }

    public enum KeyboardType {
        /**
         * Each type code equals the constant's ordinal, running from 0 for NORMAL up to 6 for
         * DROPDOWN.
         */
        NORMAL(0), NUMERIC(1), PHONE(2), PASSWORD(3), EMAIL(4), NOSUGGESTION(5), DROPDOWN(6);
        private int type;

        KeyboardType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

}
