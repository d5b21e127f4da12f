package camera;

/**
 * Takes the events of a running capture session (a capture's start timestamp, a completed
 * capture as SeatModel) to handle them on the session's side.
 */
public interface Constants {
    void dispatch(Object event);
}
