package callbacks;

/**
 * Told from the check-in confirmation list when a passenger's seat is to be chosen: whether the
 * step succeeded, the passenger's id and the flight's position.
 */
public interface OnConfirmationResultListener {
    void onSelectSeat(boolean success, String paxId, int position);
}
