/*
 * Describes a bag tag print result: a code, remarks and function label, plus nested BagTagData
 * holding passenger names, tag number and print time, bag limits, weight and a list of
 * FlightSegment entries. createPrintData collapses that data into one FlightInfo. It moves earlier
 * departures toward the front of the segment list in place, builds a route string from the airport
 * codes, and takes origin details from the first segment and destination details from the last.
 */
package com.obvonia.ssbd.common.model;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;

public class BagTagPrintResponse {

    private String UniqueId;

    private int Code;
    private String Remarks;
    private String Function;
    private BagTagData ResultData;

    public class BagTagData {
        private String
                MiddleName,
                GivenName,
                Surname,
                Function,
                BagTagNumber,
                BagTagPrintTime;
        private int
                NoOfInactiveBag,
                RemainingTime,
                MaxWeightOfBag;
        /**
         * getFlightInfo returns this field itself, so the reversals in createPrintData reorder
         * this list in place.
         */
        private List<FlightSegment> FlightInfo;
        private double BaggageWeight;

        public String getBagTagNumber() {
            return BagTagNumber;
        }

        public double getBaggageWeight() {
            return BaggageWeight;
        }

        public List<FlightSegment> getFlightInfo() {
            return FlightInfo;
        }

        public String getGivenName() {
            return GivenName;
        }

        public int getMaxWeightOfBag() {
            return MaxWeightOfBag;
        }

        public String getMiddleName() {
            return MiddleName;
        }

        public int getNoOfInactiveBag() {
            return NoOfInactiveBag;
        }

        public String getSurname() {
            return Surname;
        }

        public String getBagTagPrintTime() {
            return BagTagPrintTime;
        }

        /**
         * Reads everything from the bagTagData argument, not from this instance. There must be at
         * least one segment. Each segment's DepartureDate and DepartureTime, joined by a space,
         * must match yyyy-MM-dd HH:mm:ss, so a time written without seconds throws
         * DateTimeParseException.
         */
        public FlightInfo createPrintData(BagTagData bagTagData) {
            List<FlightSegment> sortedSegList = bagTagData.getFlightInfo();
            // Overwritten on the first iteration, so the now() value only survives for an empty
            // list, which then throws at get(0) below.
            LocalDateTime departureTimeCursor = LocalDateTime.now();
            DateTimeFormatter departureTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

            for (int i = 0; i < sortedSegList.size(); i++) {
                if (i == 0) {
                    departureTimeCursor = LocalDateTime.parse(sortedSegList.get(i).getDepartureDate() + " " + sortedSegList.get(i).getDepartureTime(), departureTimeFormatter);
                } else {
                    LocalDateTime tempDepartureTimeCursor =
                            LocalDateTime.parse(sortedSegList.get(i).getDepartureDate() + " " + sortedSegList.get(i).getDepartureTime(), departureTimeFormatter);
                    // An earlier departure reverses the prefix up to and including it and moves the cursor.
                    // This is not a full sort: departures ordered 10:00, 08:00, 09:00 become
                    // 08:00, 10:00, 09:00, because 09:00 is not before the 08:00 cursor.
                    if (tempDepartureTimeCursor.isBefore(departureTimeCursor)) {
                        // subList is a view, so reversing it reorders the backing segment list
                        // itself. With 12:00 then 09:00, the second step reverses both to give
                        // 09:00, 12:00. An equal time is not before the cursor and leaves the
                        // order unchanged.
                        Collections.reverse(sortedSegList.subList(0, i + 1));
                        departureTimeCursor = tempDepartureTimeCursor;
                    }
                }
            }
            // Route text is the first departure code followed by every arrival code, so A to B
            // then B to C gives "A - B - C". Departure codes after the first are not included.
            StringBuilder bagtaFlightInfoStringBuilder = new StringBuilder();
            bagtaFlightInfoStringBuilder.append(sortedSegList.get(0).getDepartureAirportCode());
            for (int i = 0; i < sortedSegList.size(); i++) {
                bagtaFlightInfoStringBuilder.append(" - ").append(sortedSegList.get(i).getArrivalAirportCode());
            }

            // Departure date, time, flight number and time before departure come from the first
            // segment after reordering. Arrival name and arrival time come from the last segment.
            // Bag limits, weight and print time come from bagTagData.
            return new FlightInfo(sortedSegList.get(0).getDepartureAirportCode(),
                    sortedSegList.get(sortedSegList.size() - 1).getArrivalAirportCode(),
                    sortedSegList.get(0).getDepartureDate(),
                    sortedSegList.get(0).getDepartureTime(),
                    sortedSegList.get(0).getFlightNumber(),
                    bagTagData.getMaxWeightOfBag(),
                    bagTagData.getNoOfInactiveBag(),
                    sortedSegList.get(0).getTimeBeforeDeparture(),
                    sortedSegList.get(sortedSegList.size() - 1).getArrivalAirportName(),
                    sortedSegList.get(sortedSegList.size() - 1).getArrivalTime(),
                    bagTagData.getBaggageWeight(),
                    bagTagData.getBagTagPrintTime(),
                    true,
                    bagtaFlightInfoStringBuilder.toString());
        }
    }

    public class FlightSegment {
        private String
                DepartureAirportCode,
                ArrivalAirportCode,
                ArrivalAirportName,
                DepartureTime,
                ArrivalTime,
                ArrivalDate,
                DepartureDate,
                FlightNumber;
        private int
                TimeBeforeDeparture;

        public String getArrivalAirportCode() {
            return ArrivalAirportCode;
        }

        public String getArrivalAirportName() {
            return ArrivalAirportName;
        }

        public String getArrivalTime() {
            return ArrivalTime;
        }

        public String getDepartureAirportCode() {
            return DepartureAirportCode;
        }

        public String getDepartureDate() {
            return DepartureDate;
        }

        public String getDepartureTime() {
            return DepartureTime;
        }

        public String getFlightNumber() {
            return FlightNumber;
        }

        public int getTimeBeforeDeparture() {
            return TimeBeforeDeparture;
        }
    }
}
