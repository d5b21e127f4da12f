/*
 * After the base k() runs, this reads an int[] of colors from the view and passes it to v.a under
 * key 180. Any failure is silently ignored.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import java.lang.reflect.Field;

final class dc_2 extends eb_2 {
    public dc_2(View view) {
        super(view);
    }

    @Override
    public final void k() {
        super.k();
        try {
            View view = this.D.get();
            if (view != null) {
                Object colors = aj.b(view, "mColors");
                // Fall back to the first int[] field when mColors is not found
                if (colors == null && gb_2.v) {
                    for (Field field : view.getClass().getDeclaredFields()) {
                        if (field.getType() == int[].class) {
                            field.setAccessible(true);
                            colors = field.get(view);
                            break;
                        }
                    }
                }
                // The instanceof check also rejects null, so nothing is passed when no array was
                // found.
                if (colors instanceof int[]) {
                    v.a(180, (int[]) colors);
                }
            }
        } catch (Throwable e) {
        }
    }
}
