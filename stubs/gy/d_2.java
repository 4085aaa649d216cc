// Stand-in for Ktor's date WeekDay enum (shrunk name): the days with their short names.
package gy;

public enum d_2 {
    MONDAY("Mon"), TUESDAY("Tue"), WEDNESDAY("Wed"), THURSDAY("Thu"), FRIDAY("Fri"), SATURDAY("Sat"), SUNDAY("Sun");

    public final String value;

    d_2(String value) {
        this.value = value;
    }
}
