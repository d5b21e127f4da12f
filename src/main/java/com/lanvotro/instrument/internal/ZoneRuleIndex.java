/*
 * Indexes zone rules under each non-empty field: id, class and page. A rule with none of these
 * goes to an unkeyed list. Each lookup returns the rules stored under one key.
 */
package com.lanvotro.instrument.internal;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ZoneRuleIndex {
    private final MultiMap<String, ZoneRule> byId = new MultiMap<>();
    private final MultiMap<String, ZoneRule> byClass = new MultiMap<>();
    private final MultiMap<String, ZoneRule> byPage = new MultiMap<>();
    private final List<ZoneRule> unkeyedRules = new ArrayList<>();

    @NonNull
    public final Set<ZoneRule> getByClass(String cls) {
        return byClass.getValues(cls);
    }

    @NonNull
    public final Set<ZoneRule> getByPage(String page) {
        return byPage.getValues(page);
    }

    /**
     * A rule with both id and page lands in both maps, and callers union the results into a Set. A
     * rule keyed only by tag, zone name or path is unkeyed and is checked against every node in
     * mapZonesFor.
     */
    public final void addRule(ZoneRule rule) {
        boolean hasKey = false;
        String id = rule.getId();
        if (!id.isEmpty()) {
            byId.put(id, rule);
            hasKey = true;
        }
        String cls = rule.getClassName();
        if (!cls.isEmpty()) {
            byClass.put(cls, rule);
            hasKey = true;
        }
        String page = rule.getPage();
        if (!page.isEmpty()) {
            byPage.put(page, rule);
            hasKey = true;
        }
        if (!hasKey) {
            unkeyedRules.add(rule);
        }
    }

    @NonNull
    public final Set<ZoneRule> getById(String id) {
        return byId.getValues(id);
    }

    @NonNull
    public final List<ZoneRule> getUnkeyedRules() {
        return unkeyedRules;
    }
}
