/*
 * Rebuilds six lists of tap-target ids and class names from the view.tap array each time a record
 * arrives. Each entry lands in at most one list: blocked entries go to the blocked lists, the rest
 * are split by clickable. An id takes precedence over a class when both are present. The lists are
 * copy-on-write, so readers can iterate while onRecord runs, but they may see a partly rebuilt
 * state between the clear and the adds.
 */
package com.lanvotro.instrument.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TapTargetList implements RecordListener {

    /**
     * Not blocked, and clickable either true or missing.
     */
    public final List<String> clickableIds =  new CopyOnWriteArrayList<>();
    public final List<String> clickableClasses =  new CopyOnWriteArrayList<>();

    /**
     * Not blocked, with clickable explicitly false.
     */
    public final List<String> plainIds =  new CopyOnWriteArrayList<>();
    public final List<String> plainClasses =  new CopyOnWriteArrayList<>();
    /**
     * Entries with block_inner true, whatever clickable says.
     */
    public final List<String> blockedIds =  new CopyOnWriteArrayList<>();
    public final List<String> blockedClasses =  new CopyOnWriteArrayList<>();

    @Override
    public final void onRecord(EventRecord record) {
        // Clearing first means a record without view or tap leaves every list empty.
        StringUtils.clearAll(clickableIds, clickableClasses, plainIds, plainClasses, blockedIds, blockedClasses);
        final List<String> clickableIds = this.clickableIds;
        final List<String> clickableClasses = this.clickableClasses;
        final List<String> plainIds = this.plainIds;
        final List<String> plainClasses = this.plainClasses;
        final List<String> blockedIds = this.blockedIds;
        final List<String> blockedClasses = this.blockedClasses;
        try {
            final JSONObject view = record.optJSONObject("view");
            if (view != null) {
                final JSONArray array = view.optJSONArray("tap");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        final JSONObject target = array.optJSONObject(i);
                        if (target != null) {
                            final String id = target.optString("id");
                            final String clazz = target.optString("class");
                            // The defaults are clickable true and block_inner false; for example,
                            // an entry with id "a" and clickable false goes to plainIds, and one
                            // with class "B" and block_inner true goes to blockedClasses.
                            final boolean clickable = target.optBoolean("clickable", true);
                            final boolean blocked = target.optBoolean("block_inner", false);
                           // The class is used only when the id is empty, and entries with neither
                           // are dropped; a malformed record stops the loop, keeping the entries
                           // already added.
                           if (!StringUtils.isEmpty(id)) {
                                if (blocked) {
                                    blockedIds.add(id);
                                } else {
                                    if (clickable) {
                                        clickableIds.add(id);
                                    } else {
                                        plainIds.add(id);
                                    }
                                }
                            } else if (!StringUtils.isEmpty(clazz)) {
                                if (blocked) {
                                    blockedClasses.add(clazz);
                                } else {
                                    if (clickable) {
                                        clickableClasses.add(clazz);
                                    } else {
                                        plainClasses.add(clazz);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {}
    }
}
