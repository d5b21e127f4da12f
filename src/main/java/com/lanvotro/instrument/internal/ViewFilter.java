/*
 * Keeps view-matching rules built from id, class, test id and tag strings plus rule types, and
 * answers lookups against a View's id name and simple class name. addRule fills the rule list and
 * two quick exclusion lists. findRule and matchView return the first rule in insertion order that
 * matches, while isExcluded checks only the exclusion lists. Listener rules are kept separately
 * and run by fireCallbacks.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ViewFilter {

    private boolean hasRules;
    private boolean hasIdRules;
    private boolean hasStyleRule;
    private List<ViewRule> rules = new ArrayList<>();
    /**
     * This is a copy-on-write list, so fireCallbacks iterates a snapshot, and rules added during a
     * pass wait for the next one.
     */
    private List<ViewRule> listeners = new CopyOnWriteArrayList<>();
    private List<String> ids = new ArrayList<>();
    private List<String> classNames = new ArrayList<>();

    public final ViewRule matchView(View target) {
        return findRule(target, null);
    }

    /**
     * Keys match exactly and case-sensitively; unknown, null or empty keys give null.
     */
    private static RuleType parseRuleType(String key) {
        if (StringUtils.isNullOrEmpty(key)) {
            return null;
        }
        switch (key) {
            case "scroll":
                return RuleType.SCROLL;
            case "visibility":
                return RuleType.VISIBILITY;
            case "offset":
                return RuleType.OFFSET;
            case "style":
                return RuleType.STYLE;
            default:
                return null;
        }
    }

    public final void addRule(String viewId, String className, String t1, String testId, String tagName, String t2, int priority) {
        RuleType primaryType = parseRuleType(t1);
        RuleType secondaryType = parseRuleType(t2);
        // A rule needs at least one identifier and one recognised type; t1 "scroll" with t2 "size"
        // keeps SCROLL and a null secondary type.
        if ((StringUtils.isNullOrEmpty(viewId) && StringUtils.isNullOrEmpty(className) && StringUtils.isNullOrEmpty(testId) && StringUtils.isNullOrEmpty(tagName)) || (primaryType == null && secondaryType == null)) {
            return;
        }
        if (primaryType == RuleType.STYLE || secondaryType == RuleType.STYLE) {
            hasStyleRule = true;
        }
        hasRules = true;
        ViewRule r = new ViewRule(viewId, className, testId, tagName, primaryType, secondaryType, priority);
        rules.add(r);
        // A test id goes to ids; the tag name is listed only when there is no test id, and the
        // view id and class name never reach these lists.
        if (!StringUtils.isNullOrEmpty(testId)) {
            ids.add(testId);
            hasIdRules = true;
        } else if (!StringUtils.isNullOrEmpty(tagName)) {
            classNames.add(tagName);
        }
    }

    public final boolean isExcluded(View v) {
        if (!hasRules || v == null) {
            return false;
        }
        // Only test ids and tag names count here, so a rule keyed just by view id or class name
        // never excludes a view.
        boolean foundId = hasIdRules ? ids.contains(StringUtils.getViewIdName(v)) : false;
        return foundId || classNames.contains(v.getClass().getSimpleName());
    }

    public final boolean isStyleFiltered() {
        return hasStyleRule;
    }

    public final void fireCallbacks() {
        if (listeners.isEmpty()) return;
        for (ViewRule r : listeners) {
            if (r.action != null) {
                r.action.run();
            }
        }
    }

    public final ViewRule findRule(View current, RuleType t) {
        if (!hasRules || current == null) return null;
        for (ViewRule r : rules) {
            final String id = StringUtils.getViewIdName(current);
            final String className = current.getClass().getSimpleName();
            // The View's id name and class name are compared against all four rule fields, so a
            // class name can match a rule's tagName and an id can match its testId.
            if (className.equals(r.className) || className.equals(r.tagName) || id.equals(r.viewId) || id.equals(r.testId)) {
                // A null type accepts any matching rule; otherwise the type must equal the rule's
                // primary or secondary type.
                if (t == null || t == r.type || t == r.secondaryType) {
                    return r;
                }
            }
        }
        return null;
    }

    public final void reset() {
        rules.clear();
        ids.clear();
        classNames.clear();
        hasRules = false;
        hasIdRules = false;
    }

    public final void addListener(ViewRule rule) {
        listeners.add(rule);
    }

    public static final class ViewRule {
        String className;
        String viewId;
        String tagName;
        String testId;
        ViewFilter.RuleType type;
        ViewFilter.RuleType secondaryType;
        RuleAction action;
        private int priority;

        public ViewRule(String viewId, String className, String testId, String tagName, RuleType type, RuleType secondaryType, int priority) {
            this.viewId = viewId;
            this.className = className;
            this.testId = testId;
            this.tagName = tagName;
            this.type = type;
            this.secondaryType = secondaryType;
            this.priority = priority;
        }

        public ViewRule() {
        }

        public final void trigger() {
            if (action != null) {
                action.run();
            }
        }
    }

    public enum RuleType {
        SCROLL, VISIBILITY, OFFSET, STYLE;
    }

    public interface RuleAction {
        void run();
    }
}
