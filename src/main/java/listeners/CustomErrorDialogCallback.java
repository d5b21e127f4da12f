package listeners;

import android.view.View;

/**
 * Button callbacks of an error dialog. A dialog shows a positive and a negative button, a retry
 * dialog a retry and a cancel button, and a two-button prompt a primary and a secondary one; each
 * caller overrides the buttons its dialog has (marked with DialogCallbackMarker where the dialog
 * factory looks for them) and a button without an override does nothing beyond closing.
 */
public interface CustomErrorDialogCallback {

    default void onPositiveClick(View view) {
    }

    default void onNegativeClick(View view) {
    }

    default void onRetryClick(View view) {
    }

    default void onCancelClick(View view) {
    }

    default void onPrimaryClick(View view) {
    }

    default void onSecondaryClick(View view) {
    }
}
