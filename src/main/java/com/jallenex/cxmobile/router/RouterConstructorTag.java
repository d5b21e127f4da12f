package com.jallenex.cxmobile.router;

/**
 * Parameter type of the Router constructor used by the singleton holder.
 */
@SuppressWarnings("WeakerAccess")
public final class RouterConstructorTag {
}
