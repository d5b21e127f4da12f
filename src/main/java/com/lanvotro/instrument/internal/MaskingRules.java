/*
 * Stores masking rules parsed from JSON and decides whether a view or view event is masked,
 * encrypted or whitelisted. addRule files each rule in idRules or in the regex, path or condition
 * lists, and addScreenRule fills screenRules for isHidden and isScreenWhitelisted. Lookups only
 * accept rules whose activity is empty or is the ActivityTracker's current page. tagView records
 * each hit in viewNames under the target's hash code. The has*Rules flags are static, so rules
 * added on one instance switch lookups on for all instances.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class MaskingRules {

    /**
     * Static and public, so a rule added through any instance makes resolveRules on every instance
     * run the class-name and condition lookups.
     */
    public static boolean hasClassRules;
    public static boolean hasConditionRules;
    /**
     * Also static. addDescriptionRules sets hasDescriptionRules, and addRule sets the other two.
     */
    private static boolean hasIdRules;
    private static boolean hasActivityRules;
    private static boolean hasDescriptionRules;
    /**
     * Set when a regex rule with a path, or a whitelisted regex rule without one, is added.
     */
    private boolean pathRulesPresent;
    private boolean whiteRulesPresent;
    private final SdkContext owner;
    private final ActivityTracker context;
    private boolean maskPasswords = true;
    /**
     * Each flag records which kind of key addScreenRule has stored, so that isHidden and
     * isScreenWhitelisted only try lookups that can hit.
     */
    private boolean hasActivityKey = false;
    private boolean hasClassKey = false;
    private boolean hasIdKey = false;
    /**
     * While true, isAllowedScreen requires the id to match an entry in descriptions.
     */
    private boolean filterEnabled = true;
    /**
     * Holds one rule per key, so a later rule with the same key replaces the earlier one.
     */
    private final ConcurrentHashMap<String, Rule> idRules = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, ScreenRule> screenRules = new ConcurrentHashMap<>();
    /**
     * Maps a target's hashCode to the JSON text of every rule that matched it, joined with "; ".
     */
    private final ConcurrentHashMap<Integer, String> viewNames = new ConcurrentHashMap<>();
    private final List<Rule> plainRules = new CopyOnWriteArrayList<>();
    private final List<Rule> whiteRules = new CopyOnWriteArrayList<>();
    private final List<String> descriptions = new CopyOnWriteArrayList<>();
    private final List<String> excludedIds = new ArrayList<>();
    private final List<String> excludedSimpleNames = new ArrayList<>();
    private final List<Rule> pathRules = new CopyOnWriteArrayList<>();
    private final List<Rule> conditionRules = new CopyOnWriteArrayList<>();

    public MaskingRules(SdkContext session, ActivityTracker context) {
        this.owner = session;
        this.context = context;
    }

    //region Element Check

    // walks up to six parents looking for a matching resource id name or simple class name
    private static boolean hasAncestorMatch(View view, String match, boolean useId) {
        if (view == null) {
            return false;
        }
        ViewParent p;
        for (int i = 0; i < 6; i++) {
            p = view.getParent();
            if (!(p instanceof View)) {
                return false;
            }
            view = (View) p;
            if (useId) {
                if (match.equals(StringUtils.getResourceName(view))) {
                    return true;
                }
            } else if (match.equals(view.getClass().getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Determines whether a view matches the exclusion lists.
     * <p>
     * Checks the view's resource id name and simple class name against the exclusion lists.
     * </p>
     *
     * @param view the view to check against exclusion rules
     * @return true if the view is in an excluded rule
     * @see #addExclusions(String, String)
     */
    public final boolean isExcludedView(View view) {
        return view != null && ((!excludedIds.isEmpty() && excludedIds.contains(StringUtils.getResourceName(view))) || (excludedSimpleNames != null && excludedSimpleNames.contains(view.getClass().getSimpleName())));
    }

    /**
     * A rule without a condition, or an element that is not a ViewEvent, counts as a match.
     */
    private static boolean matchesCondition(Rule rule, ElementState el) {
        RuleCondition condition = rule.condition;
        if (condition != null && el instanceof ViewEvent) {
            return condition.matches(((ViewEvent) el).attributes);
        }
        return true;
    }

    /**
     * Screen rules are looked up by screen id, then by the view's simple class name. A hit with an
     * empty or current activity masks the view, and a whitelisted hit clears the mask. If the view
     * is still undecided, a rule keyed by the page name masks it, or whitelists it if flagged.
     * Only after both stages does the global default apply. Example: a white rule keyed "login"
     * with no activity gives mask false and wl true, so the result is false unless maskEverything
     * is set.
     */
    public final boolean isHidden(String screenId, ViewEvent payload) {
        View v = payload.viewRef.get();
        boolean wl = false; // whitelist this element
        boolean hidden = false; // hide this element
        boolean mask = false; // mask this element
        ScreenRule rule = null;
        if (v != null) {
            // Starting from the event's own flag lets a screen rule whose activity is not current
            // still whitelist an already masked view.
            mask = payload.masked;
            if (hasIdKey && !StringUtils.isEmpty(screenId)) {
                rule = screenRules.get(screenId);
            }
            if (hasClassKey && rule == null) {
                rule = screenRules.get(v.getClass().getSimpleName());
            }
            if (rule != null) {
                if (StringUtils.isEmpty(rule.activity) || context.isCurrentPage(rule.activity)) {
                    mask = true;
                }
                if (mask) {
                    wl = rule.whitelisted;
                    if (wl) {
                        mask = false;
                    }
                }
            }
            if (!wl && !mask && hasActivityKey) {
                // check activity
                rule = null;
                String id = context.getCurrentPageName();
                String id2 = context.getPageName();
                if (!StringUtils.isEmpty(id2)) {
                    rule = screenRules.get(id2);
                }
                if (rule == null && !StringUtils.isEmpty(id)) {
                    rule = screenRules.get(id);
                }
                if (rule != null) {
                    mask = true;
                    wl = rule.whitelisted;
                }
            }
        }
        if (!wl && !mask) {
            // falls back to the default masking mode unless the view is exempt
            mask = !EventRecord.unmaskByDefault && EventRecord.maskByDefault && !ViewUtils.isExempt(v);
        }
        // A whitelisted element is not hidden, even when the page stage left mask true.
        if (!wl) {
            hidden = mask;
        }
        if (EventRecord.maskEverything) {
            return true;
        }
        return hidden;
    }
    //endregion
    //region Rule Management

    public final void addRule(final JSONObject json) {
        // A rule without a rule id goes into idRules under its view id, else under its class name.
        // Failing both, and if it has no regex, it goes into conditionRules when it has a
        // condition, or under its activity. A rule with a rule id and no regex is keyed by that
        // id. Every regex rule is also listed: in pathRules for a non-empty path, otherwise in
        // whiteRules or plainRules by its white flag. So a view-id rule that has a regex sits in
        // both places.
        final Rule rule = new Rule(json);
        if (StringUtils.isEmpty(rule.ruleId)) {
            if (!StringUtils.isEmpty(rule.viewId)) {
                idRules.put(rule.viewId, rule);
                hasIdRules = true;
            } else if (!StringUtils.isEmpty(rule.className)) {
                idRules.put(rule.className, rule);
                hasClassRules = true;
            } else if (StringUtils.isEmpty(rule.regex)) {
                if (rule.condition != null) {
                    conditionRules.add(rule);
                    hasConditionRules = true;
                } else if (!StringUtils.isEmpty(rule.activity)) {
                    idRules.put(rule.activity, rule);
                    hasActivityRules = true;
                }
            }
        } else if (StringUtils.isEmpty(rule.regex)) {
            idRules.put(rule.ruleId, rule);
        }
        if (!StringUtils.isEmpty(rule.regex)) {
            if (rule.path.length == 0) {
                if (rule.whitelisted) {
                    whiteRules.add(rule);
                    whiteRulesPresent = true;
                } else {
                    plainRules.add(rule);
                }
            } else {
                pathRulesPresent = true;
                pathRules.add(rule);
            }
        }
    }

    /**
     * Scans in insertion order. A rule matches when its rule id is empty or equals id2, its
     * activity is empty or current, id1 matches its regex and its condition holds. The first
     * non-encrypted match ends the scan, and encrypted matches are overwritten by later ones. So
     * matches E1, E2, N1 give N1, and E1, E2 alone give E2.
     */
    private Rule findRuleIn(ElementState el, String id1, String id2, List<Rule> list) {
        Rule r = null;
        for (Rule r2 : list) {
            if ((StringUtils.isEmpty(r2.ruleId) || r2.ruleId.equals(id2)) && (StringUtils.isEmpty(r2.activity) || context.isCurrentPage(r2.activity)) && StringUtils.matchesRegex(id1, r2.regex) && matchesCondition(r2, el)) {
                r = r2;
                if (!r2.encrypted) {
                    break;
                }
            }
        }
        if (r != null) {
            tagView(el.getReferent(), r.toString());
        }
        return r;
    }

    public final void setMaskPasswords(boolean shouldMask) {
        maskPasswords = shouldMask;
    }

    /**
     * Tags the view only while password masking is on, and returns the setting either way.
     */
    public final boolean applyPasswordMask(View v) {
        if (maskPasswords) {
            tagView(v, "mask_passwords");
        }
        return maskPasswords;
    }

    /**
     * False unless the config switch is on, description rules exist, and the view has a content
     * description.
     */
    public final boolean matchesContentDescription(View v) {
        if (Config.descriptionMatchingEnabled && hasDescriptionRules && v != null && v.getContentDescription() != null) {
            return StringUtils.matchesAny(v.getContentDescription().toString(), descriptions);
        }
        return false;
    }

    public final boolean hasMatchingListRule(ElementState el, String id1, String id2) {
        return findRuleIn(el, id1, id2, whiteRules) != null;
    }

    public final boolean getWhiteRulesPresent() {
        return whiteRulesPresent;
    }

    public final boolean getPathRulesPresent() {
        return pathRulesPresent;
    }

    public final String removeViewName(int viewPath) {
        return viewNames.remove(viewPath);
    }

    /**
     * Reuses the descriptions list from matchesContentDescription. With the filter off, every id
     * is allowed.
     */
    public final boolean isAllowedScreen(String id) {
        return !filterEnabled || StringUtils.matchesAny(id, descriptions);
    }

    private Rule findIdRule(String key) {
        final Rule r = idRules.get(key);
        if (r != null && (StringUtils.isEmpty(r.activity) || context.isCurrentPage(r.activity))) {
            return r;
        }
        return null;
    }

    /**
     * With a null element, the keyed rule is returned without the condition check and without
     * tagging.
     */
    public final Rule findRuleForScreen(ElementState el, final String id) {
        Rule rule = findIdRule(id);
        if (rule != null && el != null) {
            if (!matchesCondition(rule, el)) {
                rule = null;
            }
            if (rule != null) {
                tagView(el.getReferent(), rule.toString());
            }
        }
        return rule;
    }

    /**
     * The test depends on which key the rule carries. A view-id rule is dropped unless one of up
     * to six ancestors (not v itself) has that resource name, and a class rule unless such an
     * ancestor has that class name. Only other rules check the activity, and no condition is
     * tested.
     */
    public final Rule findViewRule(View v, String key) {
        Rule rule = idRules.get(key);
        if (rule != null && ( //
                !StringUtils.isEmpty(rule.viewId) ? !hasAncestorMatch(v, rule.viewId, true) : //
                        !StringUtils.isEmpty(rule.className) ? !hasAncestorMatch(v, rule.className, false) : //
                                (!StringUtils.isEmpty(rule.activity) && !context.isCurrentPage(rule.activity))) //
        ) {
            rule = null;
        }
        if (rule != null) {
            tagView(v, rule.toString());
        }
        return rule;
    }

    public final Rule findMatchingRule(ElementState el, String id1, String id2) {
        return findRuleIn(el, id1, id2, plainRules);
    }

    /**
     * Picks the first condition rule, in insertion order, whose condition matches the event's
     * attributes, then tags the event's view.
     */
    public final Rule findRegexRule(ViewEvent eventRecord) {
        Rule rule = null;
        if (eventRecord != null && eventRecord.attributes != null) {
            for (Rule r : conditionRules) {
                if (matchesCondition(r, eventRecord)) {
                    rule = r;
                    break;
                }
            }
        }
        if (rule != null) {
            tagView(eventRecord.viewRef.get(), rule.toString());
        }
        return rule;
    }

    /**
     * Merges into an empty Rule, in order: the resource-name rule, the class-name rule, the
     * condition rule, then the page rule, each only when its static flag is set. mergeFrom stops
     * once the result is active, so the first plain rule wins. Returns null if no flag ended up
     * set.
     */
    public final Rule resolveRules(ViewEvent eventRecord) {
        Rule rule = new Rule();
        final View v = eventRecord.viewRef.get();
        if (hasIdRules) {
            rule.mergeFrom(findRuleForScreen(eventRecord, //
                    StringUtils.getResourceName(v) //
            ));
        }
        if (hasClassRules && v != null) {
            rule.mergeFrom(findRuleForScreen(eventRecord, //
                    v.getClass().getSimpleName() //
            ));
        }
        if (hasConditionRules) {
            rule.mergeFrom(findRegexRule(eventRecord));
        }
        if (hasActivityRules) {
            Rule r = null;
            // Page rules apply only while the session reports active. The current page name is
            // tried before getPageName, the reverse of the order in isHidden.
            if (owner.isActive() && hasActivityRules) {
                String key = context.getCurrentPageName();
                r = idRules.get(key);
                if (r == null) {
                    key = context.getPageName();
                    if (!StringUtils.isEmpty(key)) {
                        r = idRules.get(key);
                    }
                }
                if (r != null) {
                    tagView(v, r.toString());
                }
            }
            rule.mergeFrom(r);
        }
        if (rule.active || rule.encrypted || rule.whitelisted) {
            return rule;
        }
        return null;
    }

    public final void clearRules() {
        idRules.clear();
        screenRules.clear();
        viewNames.clear();
        StringUtils.clearAll(plainRules, whiteRules, pathRules, excludedIds, excludedSimpleNames, descriptions, conditionRules);
        hasActivityKey = false;
        hasClassKey = false;
        hasIdKey = false;
        hasClassRules = false;
        hasIdRules = false;
        hasConditionRules = false;
    }

    /**
     * Appends the rule text to the target's entry, so tags "A" then "B" give "A; B". If the entry
     * already contains the text, the method returns before touching any children. A ViewGroup
     * first passes the tag to each child, but its own entry is written only if
     * ActivityUtils.isTaggable accepts it. Rules built with tagging off have empty text and are
     * skipped.
     */
    public final void tagView(Object target, String rule) {
        if (Config.ruleTaggingEnabled && target != null && !StringUtils.isEmpty(rule)) {
            int id = target.hashCode();
            final String currentValue = viewNames.get(id);
            final String prefix;
            if (StringUtils.isEmpty(currentValue)) {
                prefix = "";
            } else if (currentValue.contains(rule)) {
                return;
            } else {
                prefix = currentValue + "; ";
            }

            if (target instanceof ViewGroup) {
                for (int index = 0; index < ((ViewGroup) target).getChildCount(); index++) {
                    tagView(((ViewGroup) target).getChildAt(index), rule);
                }
            }
            if (target instanceof TextView) {
                viewNames.put(id, prefix + rule);
            } else if (ActivityUtils.isTaggable(target)) {
                viewNames.put(id, prefix + rule);
            }
        }
    }

    /**
     * For a non-empty screenId, each path rule with a matching activity and regex has its path
     * resolved from prefix. A non-null result goes into the caller's map, the parameter that
     * shadows the field, and is tagged. WeakReference keys compare by identity, so repeated calls
     * add entries rather than replacing them.
     */
    public final void collectPathRules(Object prefix, String screenId, Map<WeakReference<Object>, Rule> screenRules) {
        Object o;
        if (!StringUtils.isEmpty(screenId)) {
            for (Rule registeredRule : pathRules) {
                if ((StringUtils.isEmpty(registeredRule.activity) || context.isCurrentPage(registeredRule.activity)) && StringUtils.matchesRegex(screenId, registeredRule.regex)) {
                    o = StringUtils.resolvePath(prefix, registeredRule.path);
                    if (o != null) {
                        screenRules.put(new WeakReference<>(o), registeredRule);
                        tagView(o, registeredRule.toString());
                    }
                }
            }
        }
    }

    public final void addExclusions(String viewId, String simpleName) {
        if (!StringUtils.isEmpty(viewId)) {
            excludedIds.add(viewId);
        }
        if (!StringUtils.isEmpty(simpleName)) {
            excludedSimpleNames.add(simpleName);
        }
    }

    /**
     * Appends to the list; the static flag follows whether the list is empty afterwards.
     */
    public final void addDescriptionRules(final List<String> values) {
        descriptions.addAll(values);
        hasDescriptionRules = !descriptions.isEmpty();
    }

    /**
     * Keys the rule by the first non-empty field among r_id, c_class and activity, sets the
     * matching key flag, and replaces any rule already stored under that key. optString yields ""
     * for absent fields, so a rule with none of the three is dropped.
     */
    public final void addScreenRule(final JSONObject json) {
        if (json != null) {
            final ScreenRule r = new ScreenRule( //
                    json.optString("r_id"), json.optString("c_class"), //
                    json.optString("activity"), json.optBoolean("white")//
            );
            String key = null;
            if (!StringUtils.isEmpty(r.screenId)) {
                hasIdKey = true;
                key = r.screenId;
            } else if (!StringUtils.isEmpty(r.className)) {
                hasClassKey = true;
                key = r.className;
            } else if (!StringUtils.isEmpty(r.activity)) {
                hasActivityKey = true;
                key = r.activity;
            }
            if (!StringUtils.isEmpty(key)) {
                screenRules.put(key, r);
            }
        }
    }

    public final void setFilterEnabled(boolean enabled) {
        filterEnabled = enabled;
    }

    /**
     * True only when id keys exist and the key finds a rule without the white flag. A missing rule
     * or a whitelisted one gives false.
     */
    public final boolean isScreenWhitelisted(final String key) {
        ScreenRule screenRule = null;
        if (hasIdKey && !StringUtils.isEmpty(key)) {
            screenRule = screenRules.get(key);
        }
        return screenRule != null && !screenRule.whitelisted;
    }

    /**
     * A rule parsed from JSON, also used by resolveRules as an accumulator that starts with every
     * flag false.
     */
    public static final class Rule {
        public boolean encrypted;
        public boolean whitelisted;
        public boolean active;
        public String ruleId;
        public String regex;
        String viewId;
        String className;
        String activity;
        int[] path;
        RuleCondition condition;
        private String rawJson = "";

        public Rule() {
            // empty
        }

        /**
         * Only a rule with neither enc nor white is active. The condition is parsed only while
         * conditions are enabled. The JSON text, with double quotes turned to single, is kept only
         * while tagging is enabled.
         */
        public Rule(JSONObject json) {
            ruleId = json.optString("r_id");
            viewId = json.optString("c_id");
            className = json.optString("c_class");
            activity = json.optString("activity");
            regex = json.optString("regex");
            path = StringUtils.parsePath(json.optString("path"));
            encrypted = json.optBoolean("enc");
            whitelisted = json.optBoolean("white");
            active = !encrypted && !whitelisted;

            if (Config.conditionsEnabled) {
                condition = RuleCondition.fromJson(json);
            }

            if (Config.ruleTaggingEnabled) {
                rawJson = json.toString().replace("\"", "'");
            }
        }

        /**
         * Merges only while this rule is not yet active. active is copied from the source, so an
         * encrypted hit leaves it false and later hits can still merge, while encrypted and
         * whitelisted accumulate. An encrypted hit followed by a plain hit leaves both active and
         * encrypted true.
         */
        public final void mergeFrom(Rule rule) {
            if (!active && rule != null) {
                active = rule.active;
                encrypted = encrypted || rule.encrypted;
                whitelisted = whitelisted || rule.whitelisted;
            }
        }

        @NonNull
        @Override
        public final String toString() {
            // Empty unless tagging was on at construction, in which case tagView ignores the rule.
            return rawJson;
        }
    }

    /**
     * Stored by addScreenRule under one of its three keys; isHidden also reads its activity and
     * whitelisted flag.
     */
    public static final class ScreenRule {
        String screenId;
        String className;
        String activity;
        boolean whitelisted;

        public ScreenRule(final String id, final String simpleClassName, final String currentWindowId, final boolean w) {
            screenId = id;
            className = simpleClassName;
            activity = currentWindowId;
            whitelisted = w;
        }
    }

    //endregion

}
