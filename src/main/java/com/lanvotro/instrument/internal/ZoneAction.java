package com.lanvotro.instrument.internal;

/**
 * What a zone rule yields for a matched node: an ImpressionZoneAction (zone id and threshold), or
 * EmptyAction when no rule matched.
 */
public interface ZoneAction {
}
