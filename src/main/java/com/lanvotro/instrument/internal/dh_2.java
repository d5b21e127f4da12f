/*
 * Writes the state's text as an HTML span styled by d(), followed by the base output.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

public final class dh_2 extends eb_2 {
    public dh_2(View view) {
        super(view);
    }

    @Override
    public final void a(gt_2 writer) {
        // When d is null, nothing is written, not even the base output.
        if (this.d != null) {
            String text = ((dx_2) this.d).q;
            // Text rejected by jm_2.a skips the span, but the base output is still written.
            if (!jm_2.a(text)) {
                // When ex_2.e is set and d.e is not, the text goes through jm_2.g before it is
                // written.
                if (ex_2.e && !this.d.e) {
                    text = jm_2.g(text);
                }
                writer.a((Object) "<span style=\"").a((Object) ((dx_2) this.d).d()).a((Object) "\">").a((Object) text).a((Object) "</span>");
            }
            super.a(writer);
        }
    }
}
