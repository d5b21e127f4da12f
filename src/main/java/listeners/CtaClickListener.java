package listeners;

import android.view.View;

/**
 * Click callback of a call-to-action button (model.CtaModel): the primary button and, where the
 * button has one, its secondary "more" button. The int is the reference id the model was given.
 */
public interface CtaClickListener {

    void onPrimaryClick(View view, int referenceId);

    /** The secondary "more" button; a button without one does nothing here. */
    default void onSecondaryClick(View view, int referenceId) {
    }
}
