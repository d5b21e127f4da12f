/*
 * Extends the base k() for React view groups. It narrows flag r using the view's overflow value.
 * When q_2.c(f) holds, it sets one of d's flags b, d or e from the view's mask, encrypt or unmask
 * methods.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import com.facebook.react.views.view.ReactViewGroup;

final class dd_2 extends eb_2 {
    public dd_2(View view) {
        super(view);
    }

    @Override
    public final void k() {
        super.k();
        View view = this.D.get();
        try {
            String overflow;
            // Read the React view's overflow through reflection
            if (q_2.l(view)) {
                overflow = (String) ReactViewGroup.class.getDeclaredMethod("getOverflow", new Class[0]).invoke(view, new Object[0]);
                // r stays true only if it was already true and the overflow equals gb_2.U. A null
                // overflow makes it false.
                this.r = this.r && gb_2.U.equals(overflow);
            }
        } catch (Throwable e) {
        }
        // view can be null here because D.get() was not null-checked above.
        if (q_2.c(this.f) && view != null) {
            try {
                // This is skipped when d is null or b is already set.
                if (!(this.d == null || this.d.b)) {
                    // The checks run in order and the first true result wins. A missing method or
                    // null result throws, is swallowed, and leaves the later checks untried.
                    if ((Boolean) view.getClass().getDeclaredMethod("mask", new Class[0]).invoke(view, new Object[0])) {
                        this.d.b = true;
                    } else if ((Boolean) view.getClass().getDeclaredMethod("encrypt", new Class[0]).invoke(view, new Object[0])) {
                        this.d.d = true;
                    } else if ((Boolean) view.getClass().getDeclaredMethod("unmask", new Class[0]).invoke(view, new Object[0])) {
                        this.d.e = true;
                    }
                }
            } catch (Throwable e) {
            }
        }
    }
}
