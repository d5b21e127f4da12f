package app.security;

import java.util.Observable;

/** The observable that EventHistory's observer listens on for new entries. */
public class InputSource extends Observable {
}
