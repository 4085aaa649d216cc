// Stand-in for Ktor's date Month enum (shrunk name): the months with their short names.
package gy;

public enum c_2 {
    JANUARY("Jan"), FEBRUARY("Feb"), MARCH("Mar"), APRIL("Apr"), MAY("May"), JUNE("Jun"),
    JULY("Jul"), AUGUST("Aug"), SEPTEMBER("Sep"), OCTOBER("Oct"), NOVEMBER("Nov"), DECEMBER("Dec");

    public final String value;

    c_2(String value) {
        this.value = value;
    }
}
