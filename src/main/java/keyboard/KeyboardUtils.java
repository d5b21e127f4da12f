package keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard and drops input focus for a screen's views (the travel document pages
 * call it when a picker opens or a step is submitted).
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** Hides the keyboard shown for the window that holds the given view. */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        hideKeyboard(view.getContext(), view);
    }

    /** Hides the keyboard shown for the window that holds the given view, using that context. */
    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Same as {@link #hideKeyboard(Context, View)}. */
    public static void hideKeyboardWithContext(Context context, View view) {
        hideKeyboard(context, view);
    }

    /** Takes the focus away from whichever view under the given one holds it. */
    public static void clearFocus(View view) {
        if (view == null) {
            return;
        }
        View focused = view.findFocus();
        if (focused != null) {
            focused.clearFocus();
        } else {
            view.clearFocus();
        }
    }
}
