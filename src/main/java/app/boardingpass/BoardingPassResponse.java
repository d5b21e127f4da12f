/*
 * Boarding pass answer that adds a booking token and a flight list to the booking check response.
 * prepareFlights must run on the list before the flights are shown, because it gives each flight
 * its primary key and its observables.
 */
package app.boardingpass;

import app.booking.model.BookingCheckResponse;

import java.io.Serializable;
import java.util.List;

public class BoardingPassResponse extends BookingCheckResponse implements Serializable
{
	private static final long serialVersionUID = 4065530892556111235L;
	public String bookingToken = "";
    private List<FlightModel2> flights;

	public String getBookingToken()
	{
		return this.bookingToken;
	}

	/**
	 * Construct each flight's code from rloc, operating company and flight number, then initialise its observables
	 */
	public void prepareFlights() {
		if(flights != null) {
			for(FlightModel2 flightModel : flights){
				// With rloc ABC123, company CX and number 100 the code is "ABC123_CX_100", the
				// same string getFlightKey builds.
				String flightCode = String.format("%s_%s_%s", flightModel.getRloc(), flightModel.getOperateCompany(), flightModel.getOperateFlightNumber());
				flightModel.setCode(flightCode);
				flightModel.initObservables();
			}
		}
	}

	public List<FlightModel2> getFlights() {
		return flights;
	}

	public void setFlights(List<FlightModel2> flights) {
		this.flights = flights;
	}

}
