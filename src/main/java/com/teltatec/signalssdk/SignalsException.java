/*
 * Checked exception for SDK failures, carrying a message and optionally a cause.
 */
package com.teltatec.signalssdk;

public class SignalsException extends Exception
{

    public SignalsException(String message)
    {
        super(message);
    }

    public SignalsException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
