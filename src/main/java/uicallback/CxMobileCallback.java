package uicallback;

/**
 * The screen action callback as the booking hub implements it: the action arrives at
 * handleAction, and onAction (and the other entry points, which lead to it) are routed there.
 */
public interface CxMobileCallback extends callback.CxMobileCallback {

    void handleAction(int actionId, Object sender, String data, int position, boolean flag);

    @Override
    default void onAction(int actionId, Object sender, String data, int position, boolean flag) {
        handleAction(actionId, sender, data, position, flag);
    }
}
