package listeners;

/**
 * Generic callback from a list or page to its host: an action id, the object that sent it, a
 * string value (an airport code, a key...), the item position (-1 when none) and a flag.
 */
public interface CxMobileCallback {

    void onAction(int actionId, Object sender, String data, int position, boolean flag);
}
