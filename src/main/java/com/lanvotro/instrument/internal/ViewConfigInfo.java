package com.lanvotro.instrument.internal;

import android.view.View;

import androidx.annotation.NonNull;

public final class ViewConfigInfo extends ViewInfo {
    @NonNull
    private final ViewConfig.ViewOptions config;

    public ViewConfigInfo(View view, @NonNull ViewConfig.ViewOptions viewConfig) {
        super(view);

        this.config = viewConfig;
    }

    /**
     * @return True if this view have limit on total captures.
     */
    public boolean hasLimit() {
        // Zero or a negative count means no limit.
        return config.maxCount > 0;
    }

    /**
     * @return Max allowed captures for this view, minimum 500.
     */
    public int getMaxCount() {
        // Any configured limit below 500 is raised to it, e.g. 100 becomes 500.
        return Math.max(config.maxCount, 500);
    }

    public boolean isTrimmed() {
        return config.trimmed;
    }

    public boolean isEnabled() {
        return config.enabled;
    }
}
