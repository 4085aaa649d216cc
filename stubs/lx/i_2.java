// Stand-in for the Ktor HttpClient factory (shrunk name) that the Moloco SDK calls.
package lx;

public final class i_2 {
    private i_2() {
    }

    /** Builds a client with the given configuration block. */
    public static c_2 a(kotlin.jvm.functions.Function1<?, ?> config) {
        return new c_2(config);
    }
}
