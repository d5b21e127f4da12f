package com.lanvotro.instrument.internal;

/**
 * A zone rule of the capture configuration: which nodes it picks (by id, class name, tag, page
 * and a child-index path below the matched node; an empty field picks any), the zone name the
 * picked node's zone must have, and the action applied to the picked node.
 */
public final class ZoneRule {
    private final String id;
    private final String className;
    private final String tag;
    private final String page;
    private final String zoneName;
    private final int[] path;
    private final ZoneAction action;

    public ZoneRule(String id, String className, String tag, String page, String zoneName, int[] path,
                    ZoneAction action) {
        this.id = id != null ? id : "";
        this.className = className != null ? className : "";
        this.tag = tag != null ? tag : "";
        this.page = page != null ? page : "";
        this.zoneName = zoneName != null ? zoneName : "";
        this.path = path != null ? path : new int[0];
        this.action = action;
    }

    public String getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public String getTag() {
        return tag;
    }

    public String getPage() {
        return page;
    }

    public String getZoneName() {
        return zoneName;
    }

    public int[] getPath() {
        return path;
    }

    public ZoneAction getAction() {
        return action;
    }
}
