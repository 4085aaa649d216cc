// Stand-in for a Google Mobile Ads SDK internal resolver pair (shrunk name): keeps the two resolvers and the transform it was built with.
package ads_mobile_sdk;

import app.util2.ResolverFunction;

import kotlin.jvm.functions.Function1;

public class aq1 {
    public final ResolverFunction first;
    public final ResolverFunction second;
    public final Function1 transform;

    public aq1(ResolverFunction first, ResolverFunction second, Function1 transform) {
        this.first = first;
        this.second = second;
        this.transform = transform;
    }
}
