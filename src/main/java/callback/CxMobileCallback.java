package callback;

/**
 * The list-to-host callback (a listeners.CxMobileCallback) under the name some pages import. The
 * pages report through it under several names; each one hands the action to onAction.
 */
public interface CxMobileCallback extends listeners.CxMobileCallback {

    default void handleAction(int actionId, Object sender, String data, int position, boolean flag) {
        onAction(actionId, sender, data, position, flag);
    }

    default void handleEntryPoint(int actionId, Object sender, String data, int position, boolean flag) {
        onAction(actionId, sender, data, position, flag);
    }

    default void onItemClicked(int actionId, Object sender, String data, int position, boolean flag) {
        onAction(actionId, sender, data, position, flag);
    }

    default void onPassengerAction(int actionId, Object sender, String data, int position, boolean flag) {
        onAction(actionId, sender, data, position, flag);
    }

    default void onStateChanged(int actionId, Object sender, String data, int position, boolean flag) {
        onAction(actionId, sender, data, position, flag);
    }

    default void onStatusChanged(int actionId, Object sender, String data, int position, boolean flag) {
        onAction(actionId, sender, data, position, flag);
    }
}
