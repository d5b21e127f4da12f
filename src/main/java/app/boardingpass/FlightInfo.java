/*
 * Serializable holder of a flight's airport advice and reminder text; FlightModel2 shows the
 * reminder only when it is non-empty.
 */
package app.boardingpass;

import java.io.Serializable;

public class FlightInfo implements Serializable
{
	private static final long serialVersionUID = -3758655379845057071L;
	private String atTheAirport;

	public String getAtTheAirport()
	{
		return this.atTheAirport;
	}

	public String getReminder()
	{
		return this.reminder;
	}

	private String reminder;
}
