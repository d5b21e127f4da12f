package com.lanvotro.instrument.internal;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchInfo extends ViewInfo {

    public SwitchInfo(View view) {
        super(view);
    }

    @Override
    public void updateBounds(View view) {
        Drawable track = null;
        Drawable thumb = null;
        if (ActivityUtils.isSwitchCompat(view)) {
            SwitchCompat switchCompat = (SwitchCompat) view;
            track = switchCompat.getTrackDrawable();
            thumb = switchCompat.getThumbDrawable();
        } else if (view instanceof Switch) {
            Switch nativeSwitch = (Switch) view;
            track = nativeSwitch.getTrackDrawable();
            thumb = nativeSwitch.getThumbDrawable();
        }

        if (thumb instanceof LayerDrawable) {
            // A layered thumb is narrowed to its inner drawable so its bounds reflect the visible
            // knob.
            Drawable innerThumb = StringUtils.getInnerDrawable((LayerDrawable) thumb);
            if (innerThumb != null) {
                thumb = innerThumb;
            }
        }

        if (track == null || thumb == null) {
            return; // nothing further to do
        }

        Rect trackBounds = track.getBounds();
        Rect thumbBounds = thumb.getBounds();
        setBounds(Math.min(thumbBounds.left, trackBounds.left),
                Math.min(thumbBounds.top, trackBounds.top),
                Math.max(thumbBounds.right, trackBounds.right),
                Math.max(thumbBounds.bottom, trackBounds.bottom));

        // Hash from the thumb state, changed when the switch is checked.
        Drawable.ConstantState thumbState = thumb.getConstantState();
        if (thumbState != null) {
            hash = thumbState.hashCode();
            // Adds 1 when checked so that the two states produce different hashes even with a
            // shared thumb state.
            if (((CompoundButton) view).isChecked()) {
                hash += 1;
            }
        }
    }
}
