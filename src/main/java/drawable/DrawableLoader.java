package drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

/** Loads a drawable resource for a view's context, vector drawables included. */
public final class DrawableLoader {

    private DrawableLoader() {
    }

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    @Nullable
    public static Drawable load(@NonNull Context context, @DrawableRes int resId) {
        return getDrawable(context, resId);
    }

    /** Loads the drawable resource of the given name; null when the name is empty or unknown. */
    @Nullable
    public static Drawable load(@NonNull Context context, @Nullable String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return resId == 0 ? null : getDrawable(context, resId);
    }
}
