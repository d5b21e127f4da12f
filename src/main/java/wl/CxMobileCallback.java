package wl;

/**
 * The list-to-host callback under the name some callers import: a listeners.CxMobileCallback, so
 * either can be handed where that one is taken.
 */
public interface CxMobileCallback extends listeners.CxMobileCallback {
}
