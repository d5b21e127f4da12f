/*
 * Turns tree nodes into zone assignments. Rules arriving in records are indexed by id, class and
 * page. For a node, candidate rules are gathered from the index and matched against it, and a
 * rule's path can redirect its action to another node. Actions are grouped per resulting node, and
 * toZoneMap reduces each group to one ZoneResult. mapZonesFor walks the whole subtree including
 * unkeyed rules, while mapZones handles only the given node with keyed rules.
 */
package com.lanvotro.instrument.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ZoneMapper implements RecordListener {
    private final ZoneRuleIndex ruleIndex = new ZoneRuleIndex();
    private final ZoneResultBuilder resultBuilder;
    private final ActivityTracker configSource;
    private final ZoneNameResolver zoneNames;

    public ZoneMapper(ZoneResultBuilder builder, ActivityTracker configSource, ZoneNameResolver zoneNames) {
        this.resultBuilder = builder;
        this.configSource = configSource;
        this.zoneNames = zoneNames;
    }

    @Nullable
    private Event matchRule(Event startNode, ZoneRule rule, String currentPage, String pageName) {
        boolean valid;
        String id = rule.getId();
        if (!id.isEmpty()) {
            valid = id.equals(startNode.getId());
            if (!valid) {
                return null;
            }
        }
        String cls = rule.getClassName();
        if (!cls.isEmpty()) {
            valid = cls.equals(startNode.className);
            if (!valid) {
                return null;
            }
        }
        String tag = rule.getTag();
        if (!tag.isEmpty()) {
            valid = startNode.getTags().contains(tag);
            if (!valid) {
                return null;
            }
        }
        String page = rule.getPage();
        if (!page.isEmpty() && !page.equals(currentPage) && !page.equals(pageName)) {
            return null;
        }
        String zoneId = rule.getZoneName();
        if (!zoneId.isEmpty()) {
            // With neither id nor class, only the node itself is searched for a zone name (depth
            // 1). Otherwise the node and four levels of descendants are searched (depth 5).
            int depth = (rule.getId().isEmpty() && rule.getClassName().isEmpty()) ? 1 : 5;
            String foundName = zoneNames.findZoneName(startNode, depth);
            valid = !foundName.isEmpty() && StringUtils.matches(foundName, zoneId);
            if (!valid) {
                return null;
            }
        }
        // Negative steps walk up to ancestors, other steps pick the child at that index
        int[] path = rule.getPath();
        if (path.length > 0) {
            // Example: path {-1, 2} goes to the parent, then to the parent's third child.
            for (int step : path) {
                if (startNode == null) {
                    break;
                }
                if (step < 0) {
                    int upTimes = Math.abs(step);
                    int i = 0;
                    while (true) {
                        if (i < upTimes) {
                            startNode = startNode.getParent();
                            // Walking above the root leaves startNode null, and the outer loop
                            // then stops with a null result.
                            if (startNode == null) {
                                break;
                            }
                            i++;
                        }
                        else break;
                    }
                } else {
                    List<Event> children = startNode.getChildren();
                    // An index beyond the last child yields null, so the rule does not apply.
                    if (children.size() > step) {
                        startNode = children.get(step);
                    } else {
                        startNode = null;
                    }
                }
            }
        }
        return startNode;
    }

    @NonNull
    private MultiMap<Event, ZoneAction> collectRules(@NonNull Event event) {
        Set<ZoneRule> rulesToCheck = new HashSet<>();
        String currentPage = configSource.getCurrentPageName();
        String pageName = configSource.getPageName();
        rulesToCheck.addAll(ruleIndex.getById(event.getId()));
        rulesToCheck.addAll(ruleIndex.getByClass(event.className));
        rulesToCheck.addAll(ruleIndex.getByPage(currentPage));
        rulesToCheck.addAll(ruleIndex.getByPage(pageName));
        rulesToCheck.addAll(ruleIndex.getUnkeyedRules());

        return mapWithRules(event, rulesToCheck, currentPage, pageName);
    }

    /**
     * A null event gives an empty map.
     */
    public final Map<Event, ZoneResult> mapZones(@Nullable Event event) {
        MultiMap<Event, ZoneAction> result = new MultiMap<>();
        if (event != null) {
            Set<ZoneRule> rules = new HashSet<>();
            String currentPage = configSource.getCurrentPageName();
            String pageName = configSource.getPageName();
            rules.addAll(ruleIndex.getById(event.getId()));
            rules.addAll(ruleIndex.getByClass(event.className));
            rules.addAll(ruleIndex.getByPage(currentPage));
            rules.addAll(ruleIndex.getByPage(pageName));
            MultiMap<Event, ZoneAction> mapped = mapWithRules(event, rules, currentPage, pageName);
            result.putAll(mapped);
        }
        return toZoneMap(result);
    }

    @NonNull
    private MultiMap<Event, ZoneAction> mapWithRules(@NonNull Event node, Set<ZoneRule> rulesToCheck, String currentPage, String pageName) {
        MultiMap<Event, ZoneAction> map = new MultiMap<>();
        for (ZoneRule rule : rulesToCheck) {
            Event positionAdjusted = matchRule(node, rule, currentPage, pageName);
            if (positionAdjusted != null) {
                map.put(positionAdjusted, rule.getAction());
            }
        }
        if (!map.keys().contains(node)) {
            map.put(node, new EmptyAction());
        }
        return map;
    }

    /**
     * Recursion depth follows the tree depth.
     */
    public final Map<Event, ZoneResult> mapZonesFor(@Nullable Event event) {
        MultiMap<Event, ZoneAction> result = new MultiMap<>();
        collectInto(event, result);
        return toZoneMap(result);
    }

    /**
     * Each node's group of actions is reduced to a single ZoneResult.
     */
    private Map<Event, ZoneResult> toZoneMap(MultiMap<Event, ZoneAction> mapped) {
        Map<Event, ZoneResult> zoneMap = new HashMap<>();
        for (Event event : mapped.keys()) {
            zoneMap.put(event, ZoneResultBuilder.buildResult(mapped.getValues(event)));
        }
        return zoneMap;
    }

    private void collectInto(@Nullable Event node, MultiMap<Event, ZoneAction> result) {
        if (node == null) return;
        result.putAll(collectRules(node));
        for (Event child : node.getChildren()) {
            collectInto(child, result);
        }
    }

    @Override
    public final void onRecord(EventRecord message) {
        for (ZoneRule rule : message.getZoneRules()) {
            ruleIndex.addRule(rule);
        }
    }
}
