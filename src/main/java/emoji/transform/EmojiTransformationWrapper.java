/*
 * Decorates another TransformationMethod. Its output, or the raw source when no method is wrapped,
 * is run through EmojiCompat only after emoji data has loaded successfully. Focus changes are
 * forwarded only to the wrapped method. In the layout editor the source is returned untouched.
 */
package emoji.transform;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Transformation method that wraps another TransformationMethod and runs emoji processing
 * on its result.
 */
public class EmojiTransformationWrapper implements TransformationMethod {
    private final TransformationMethod mTransformationMethod;

    /**
     * @param transformationMethod transformation method to wrap
     */
    public EmojiTransformationWrapper(TransformationMethod transformationMethod) {
        mTransformationMethod = transformationMethod;
    }

    /**
     * @return The wrapped (application) custom transformation method
     */
    public TransformationMethod getTransformationMethod() {
        return mTransformationMethod;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, @NonNull View view) {
        // Returns early, so neither the wrapped method nor EmojiCompat runs in layout previews.
        if (view.isInEditMode()) {
            return source;
        }

        CharSequence charSequence = source;
        // A null wrapped method is allowed, and the source then goes to emoji processing
        // unchanged.
        if (mTransformationMethod != null) {
            charSequence = mTransformationMethod.getTransformation(source, view);
        }

        // A null result, or emoji data that is still loading or failed to load, leaves the text
        // without emoji processing.
        if (charSequence != null
                && androidx.emoji2.text.EmojiCompat.get().getLoadState() == androidx.emoji2.text.EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return androidx.emoji2.text.EmojiCompat.get().process(charSequence);
        }

        return charSequence;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
                               Rect previouslyFocusedRect) {
        if (mTransformationMethod != null) {
            mTransformationMethod.onFocusChanged(view, sourceText, focused, direction,
                    previouslyFocusedRect);
        }
    }
}
