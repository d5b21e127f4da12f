/*
 * Marker zone action with no members. ZoneMapper adds it to a node that no rule targeted, and
 * ZoneResultBuilder skips it when it picks a zone id.
 */
package com.lanvotro.instrument.internal;

public final class EmptyAction implements ZoneAction {
}
