package com.lanvotro.instrument;

import java.util.Collections;
import java.util.List;

/**
 * One masking rule set of the capture SDK: what it masks (its type) and the values it matches,
 * either exactly (view classes, view ids) or by regular expression (texts, screens, API URLs,
 * headers, bodies). Types without values (inputs, images, mask-everything) switch a mode on.
 */
public final class QMMaskingMap {

    /** What a masking map applies to. */
    public enum Type {
        ViewClass, ViewId, Inputs, Images, Text, MaskEverythingMode, Activity, Fragment,
        ApiUrl, Headers, Bodies
    }

    private final Type type;
    private final List<String> exactMatchList;
    private final List<String> regexList;

    public QMMaskingMap(Type type, List<String> exactMatchList, List<String> regexList) {
        this.type = type;
        this.exactMatchList = exactMatchList != null ? exactMatchList : Collections.<String>emptyList();
        this.regexList = regexList != null ? regexList : Collections.<String>emptyList();
    }

    public Type getType() {
        return type;
    }

    /** The exact values matched (view class names or view ids). */
    public List<String> getExactMatchList() {
        return exactMatchList;
    }

    /** The regular expressions matched (texts, screen names, URLs, header names, bodies). */
    public List<String> getRegexList() {
        return regexList;
    }
}
