/*
 * Abstract Glide module base that keeps manifest parsing enabled and applies no builder options
 * unless a subclass overrides applyOptions.
 */
package sytario;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

public abstract class DefaultGlideModule extends GlideModuleBase {

    public boolean isManifestParsingEnabled() {
        return true;
    }

    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }
}
