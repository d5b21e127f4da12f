package com.teltatec.signalssdk;

import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * One leaf view found by a scan of a screen: its top-left corner in window coordinates, its
 * abstract type and position among views of that type, its xPath, whether it sits inside a scroll
 * view, and the view itself, held weakly.
 */
public class Event {
    private final int topLeftX;
    private final int topLeftY;
    @NonNull
    private final String abstractType;
    private final int positionByAbstractType;
    @NonNull
    private final String xPath;
    private final boolean insideScroll;
    @NonNull
    private final WeakReference<View> viewRef;

    public Event(int topLeftX, int topLeftY, @NonNull String abstractType, int positionByAbstractType,
                 @NonNull String xPath, boolean insideScroll, @NonNull WeakReference<View> viewRef) {
        this.topLeftX = topLeftX;
        this.topLeftY = topLeftY;
        this.abstractType = abstractType;
        this.positionByAbstractType = positionByAbstractType;
        this.xPath = xPath;
        this.insideScroll = insideScroll;
        this.viewRef = viewRef;
    }

    public int getTopLeftX() {
        return topLeftX;
    }

    public int getTopLeftY() {
        return topLeftY;
    }

    @NonNull
    public String getAbstractType() {
        return abstractType;
    }

    public int getPositionByAbstractType() {
        return positionByAbstractType;
    }

    @NonNull
    public String getXPath() {
        return xPath;
    }

    public boolean isInsideScroll() {
        return insideScroll;
    }

    @NonNull
    public WeakReference<View> getViewRef() {
        return viewRef;
    }
}
