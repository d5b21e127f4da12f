package com.jallenex.cxmobile.lrp.activity;

// Intentionally empty.
public final class LrpActivityPlaceholder {
}
