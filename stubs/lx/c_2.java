// Stand-in for the Ktor HttpClient (shrunk name) that the Moloco SDK builds: the ad stand-ins send no requests.
package lx;

public class c_2 {
    /** The configuration block the client was built with. */
    public final kotlin.jvm.functions.Function1<?, ?> config;

    public c_2(kotlin.jvm.functions.Function1<?, ?> config) {
        this.config = config;
    }
}
