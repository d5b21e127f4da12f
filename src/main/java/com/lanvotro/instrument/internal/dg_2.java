/*
 * Keeps listeners taken from element states and passes each event to all of them. Any listener
 * whose a(event) returns true is dropped.
 */
package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class dg_2 {
    private final List<df_2> a = new ArrayList();

    public final void a(co_2 event) {
        Iterator iterator = this.a.iterator();
        while (iterator.hasNext()) {
            // Removing through the iterator avoids a ConcurrentModificationException during the
            // loop.
            if (((df_2) iterator.next()).a(event)) {
                iterator.remove();
            }
        }
    }

    public final void a() {
        this.a.clear();
    }

    public final void a(cp_2 elementState) {
        // States that are not df_2 are ignored, and duplicates are not filtered out.
        if (elementState instanceof df_2) {
            this.a.add((df_2) elementState);
        }
    }
}
