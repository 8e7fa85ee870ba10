/*
 * Holds the dates and computed age of one age calculation; toAgeString writes years:months:days,
 * e.g. 25:3:14.
 */
package app.listeners;

import java.util.Calendar;

public class AgeData {
    public Calendar calendar;
    public int currentYear, currentMonth, currentDay;
    public int birthYear, birthMonth, birthDay;
    public int years, months, days;

    public String toAgeString() {
        return years + ":" + months + ":" + days;
    }
}
