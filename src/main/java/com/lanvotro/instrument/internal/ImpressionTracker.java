/*
 * Tracks how long views assigned to impression zones stay visible and sends those with accumulated
 * time. Node add and remove events are queued on the scheduler, mapped to zone actions by
 * ZoneMapper and applied to the ImpressionRegistry. A repeating pollTick every trackingIntervalMs
 * then measures visibility with the first eligible VisibilityCheck and feeds durations. When more
 * than 10 seconds have passed since the last flush, a tick sends reportable impressions to
 * ImpressionSender and drops numbered ones whose view is gone. Lifecycle stop and pause events
 * halt polling and trigger a flush, and server records can tune the interval and the threshold.
 */
package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class ImpressionTracker implements RecordListener {

    private final ZoneMapper zoneSource;
    private final ImpressionRegistry registry;
    private final ViewKeyGenerator keyGenerator;
    private final ImpressionSender sender;
    private final ExecutorAdapter scheduler;
    private final List<VisibilityCheck> visibilityChecks;
    private final SystemClock2 clock;

    /**
     * Poll period in ms. onRecord only accepts values of at least 1000.
     */
    private int trackingIntervalMs = 3000;
    /**
     * Default visible fraction. An impression's own threshold replaces it when that threshold lies
     * within 0.1 to 1.0.
     */
    private double visibilityThreshold = 0.5;
    /**
     * Prevents a second poll chain from starting. scheduleFlush and pollTick set it, and only
     * pollTick's early exit clears it.
     */
    private volatile boolean flushScheduled = false;
    private volatile boolean stopped = false;
    /**
     * Set by lifecycle pause, suspend and stop events, and cleared when the next node add or
     * remove event is applied.
     */
    private volatile boolean paused = false;
    /**
     * Time of the last flushReady. pollTick flushes once more than 10000 ms have passed since
     * then.
     */
    private long lastFlushTime = 0;

    public ImpressionTracker(
            ZoneMapper zoneMapper,
            ViewKeyGenerator viewKeyGenerator,
            ImpressionRegistry impressionRegistry,
            ExecutorAdapter executorAdapter,
            List<VisibilityCheck> list,
            SystemClock2 systemClock2,
            ImpressionSender impressionSender,
            PageEventSource lifecycleNotifier) {
        this.zoneSource = zoneMapper;
        this.registry = impressionRegistry;
        this.keyGenerator = viewKeyGenerator;
        this.scheduler = executorAdapter;
        this.visibilityChecks = list;
        this.clock = systemClock2;
        this.sender = impressionSender;
        // Registered in the constructor, so stop and pause events reach the tracker from creation
        // on.
        lifecycleNotifier.addListener(this::onLifecycleEvent);
    }

    /**
     * An empty zone id means the node no longer belongs to a zone, so its impression is removed if
     * numbered or made key-only otherwise. A non-empty id keeps a matching impression, rebinds an
     * existing keyed impression to this view, or creates a fresh impression.
     */
    private void applyZoneMap(Map<Event, ZoneResult> map) {
        for (Map.Entry<Event, ZoneResult> entry : map.entrySet()) {
            ZoneResult zoneResult = entry.getValue();
            Event e = entry.getKey();
            ImpressionZoneAction action = zoneResult.getAction();
            Object view = e.getView();
            if (action.getZoneId().isEmpty()) {
                TrackedImpression impression = registry.getByObject(view);
                if (impression != null) {
                    if (impression.isNumbered()) {
                        registry.remove(impression);
                    } else {
                        registry.markInvalid(impression);
                    }
                }
            } else if (view != null) {
                TrackedImpression previous = registry.getByObject(view);
                // This view has no impression yet. A fixed key (no trailing "#") that is already
                // registered is moved to this view, so no duplicate is created.
                if (previous == null) {
                    previous = registry.getByKey(action.getZoneId());
                    if (!action.getZoneId().endsWith("#") && previous != null) {
                        registry.rebind(action.getZoneId(), new WeakTarget(view));
                        continue;
                    }
                } else {
                    // A "#" id resolves to its latest counter value; for example "list#" with
                    // count 3 gives "list3". A view already holding that key is left untouched.
                    String currentKey = action.getZoneId();
                    if (currentKey.endsWith("#")) {
                        currentKey = keyGenerator.currentKey(currentKey);
                    }
                    if (previous.getKey().equals(currentKey)) {
                        continue;
                    }
                    String requestedKey = action.getZoneId();
                    if (requestedKey.endsWith("#")) {
                        requestedKey = keyGenerator.currentKey(requestedKey);
                    }
                    // If no non-numbered impression owns the requested key, the view's old
                    // impression is dropped or made key-only, and a new impression is created
                    // below. Otherwise the old one is made key-only and the keyed impression takes
                    // over this view.
                    TrackedImpression existing = registry.getByKey(requestedKey);
                    if (existing == null || existing.isNumbered()) {
                        if (previous.isNumbered()) {
                            registry.remove(previous);
                        } else {
                            registry.markInvalid(previous);
                        }
                    } else {
                        registry.markInvalid(previous);
                        registry.rebind(action.getZoneId(), new WeakTarget(view));
                        continue;
                    }
                }
                // For a "#" id this advances the counter, so each new view gets the next number.
                TrackedImpression trackedKey = keyGenerator.createTrackedKey(view, action.getZoneId(), action.getThreshold());

                registry.add(trackedKey);
            }
        }
    }

    /**
     * Starts polling only when no chain is running and something is tracked.
     */
    private void scheduleFlush() {
        if (!flushScheduled && !registry.isEmpty()) {
            flushScheduled = true;
            scheduler.executeDelayed(this::pollTick, trackingIntervalMs);
        }
    }

    /**
     * Batches impressions with positive duration that are reportable into one send. lastFlushTime
     * is updated even when nothing is sent.
     */
    private void flushReady() {
        List<TrackedImpression> readyItems = new ArrayList<>();
        for (TrackedImpression impression : registry.getAll()) {
            if (impression.getDuration() > 0 && impression.isReportable()) {
                readyItems.add(impression);
            }
        }
        lastFlushTime = clock.now();
        if (!readyItems.isEmpty()) {
            sender.send(readyItems);
        }
    }

    /**
     * mapZonesFor covers the whole subtree under the event. Polling then resumes.
     */
    private void onNodeAttached(Event event) {
        applyZoneMap(zoneSource.mapZonesFor(event));
        paused = false;
        scheduleFlush();
    }

    private void pollTick() {
        // Clearing flushScheduled here lets a later scheduleFlush restart the chain.
        if (stopped || paused || registry.isEmpty()) {
            flushScheduled = false;
            return;
        }
        List<TrackedImpression> invalidInstances = new ArrayList<>();
        for (TrackedImpression impression : registry.getAll()) {
            Object target = impression.getWeakTarget().getTarget();
            long now = clock.now();
            TrackedImpression i = impression;
            WeakTarget weakTarget = i.getWeakTarget();
            // Fills in the view's name key the first time it is empty. findMatchingIds
            // prefix-matches page names against this key, and markInvalid keeps it.
            if (weakTarget.getKey().isEmpty()) {
                weakTarget.setKey(ViewKeyGenerator.viewName(weakTarget.getTarget()));
            }
            // A non-zero visibleSince means the view was visible at the previous tick. Example:
            // visibleSince 10000 and now 13000 passes 3000 to updateDuration.
            long lastSeen = impression.getVisibleSince();
            if (lastSeen > 0) {
                impression.updateDuration(now - lastSeen);
            }
            double threshold = impression.getThreshold();
            boolean isVisible = false;
            if (target != null) {
                double activeThreshold = this.visibilityThreshold;
                // Example: threshold 0.0, the ZoneResultBuilder default, falls back to
                // visibilityThreshold, while 0.8 is used as given.
                if (threshold >= 0.1 && threshold <= 1.0) {
                    activeThreshold = threshold;
                }
                // The first check that accepts the target decides visibility
                for (VisibilityCheck check : visibilityChecks) {
                    if (check.isEligible(target)) {
                        isVisible = check.isVisibleAbove(target, activeThreshold);
                        break;
                    }
                }
            }
            // visibleSince marks the start of the next interval to count, and 0 stops counting.
            if (isVisible) {
                impression.setVisibleSince(now);
            } else {
                impression.setVisibleSince(0);
            }
            // Numbered impressions with collected views are queued for removal. Non-numbered ones
            // stay key-only so a later view with the same key can be rebound.
            if (target == null && impression.isNumbered()) {
                invalidInstances.add(impression);
            }
        }
        // flushList runs flushReady before removing, so their durations are sent before they leave
        // the registry. Without a flush this tick the list is discarded and rebuilt on the next
        // tick.
        if (clock.now() - lastFlushTime > 10000) {
            scheduler.schedule(() -> flushList(invalidInstances));
        }
        flushScheduled = true;
        scheduler.executeDelayed(this::pollTick, trackingIntervalMs);
    }

    /**
     * Flushes before clearing so accumulated durations are sent. Resetting the key generator
     * restarts numbering at 1.
     */
    private void clearAll() {
        flushReady();
        registry.clear();
        keyGenerator.reset();
    }

    public final void queueRemoval(Event event) {
        scheduler.schedule(() -> removeNode(event));
    }

    /**
     * mapZones maps only this node and skips unkeyed rules.
     */
    private void removeNode(Event event) {
        applyZoneMap(zoneSource.mapZones(event));
        paused = false;
        scheduleFlush();
    }

    /**
     * An impression matches when the page name starts with its view name key, so an empty key
     * matches any non-empty page name. Each match is marked and its impression key returned.
     */
    public final Set<String> findMatchingIds(PageInfo pageSource) {
        Set<String> matchedIds = new HashSet<>();
        for (TrackedImpression impression : registry.getAll()) {
            String pageName = pageSource.getPageName();
            if (!StringUtils.isNullOrEmpty(pageName) && pageName.startsWith(impression.getWeakTarget().getKey())) {
                impression.markMatched();
                matchedIds.add(impression.getKey());
            }
        }
        return matchedIds;
    }

    public final void reset() {
        scheduler.schedule(this::clearAll);
    }

    public final void onNodeAdded(Event event) {
        scheduler.schedule(() -> onNodeAttached(event));
    }

    @Override
    public final void onRecord(EventRecord record) {
        // A missing "zone_mapping" yields 0 and 0.0, which fail the range checks below and leave
        // the current settings unchanged. For example, tracking_interval 500 is ignored and 5000
        // is applied.
        JSONObject jSONObject = record.optJSONObject("zone_mapping");
        ZoneMapping zoneMapping = new ZoneMapping(
                jSONObject != null ? jSONObject.optInt("tracking_interval", 0) : 0,
                jSONObject != null ? jSONObject.optDouble("visibility_threshold", 0.0) : 0.0);
        int interval = zoneMapping.getTrackingInterval();
        if (interval >= 1000) {
            this.trackingIntervalMs = interval;
        }
        double threshold = zoneMapping.getVisibilityThreshold();
        if (threshold >= 0.1 && threshold <= 1.0) {
            this.visibilityThreshold = zoneMapping.getVisibilityThreshold();
        }
    }

    /**
     * Stop events set stopped, and nothing here clears it. Pause and suspend only set paused,
     * which the next node event clears. Both kinds flush, and any other event is ignored.
     */
    private void onLifecycleEvent(PageEventSource.PageEvent event) {
        switch (event) {
            case SDK_STOP_INTERNAL:
            case SDK_STOP:
                stopped = true;
                break;

            case SDK_PAUSE:
            case APP_SUSPEND:
                break;

            default:
                return;
        }

        paused = true;
        scheduler.schedule(this::flushReady);
    }

    private void flushList(List<TrackedImpression> invalidInstances) {
        flushReady();
        for (TrackedImpression inst : invalidInstances) {
            registry.remove(inst);
        }
    }
}
