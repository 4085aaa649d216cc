// Stand-in for kotlinx.serialization's enum serializer (shrunk name) that the Moloco SDK builds for Ktor's date enums: keeps the serial name and the values.
package c10;

public class i0_2 {
    public final String serialName;
    public final Object[] values;

    public i0_2(String serialName, Object[] values) {
        this.serialName = serialName;
        this.values = values;
    }
}
