/*
 * Collects a counter, unique id, Function and session id through setters only; none is read back
 * here, and any field not set stays null.
 */
package com.obvonia.ssbd.common.model;

public class SessionInfo {
    private String
        Counter,
    UniqueId;
    private String Function;
    private String SessionId;

    public void setCounter(String counter) {
        Counter = counter;
    }


    public void setFunction(String function) {
        Function = function;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public void setUniqueId(String uniqueId) {
        UniqueId = uniqueId;
    }
}
