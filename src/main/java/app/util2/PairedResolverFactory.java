package app.util2;

import ads_mobile_sdk.aq1;

public final class PairedResolverFactory extends aq1 {
    /**
     * Hands both resolvers and the transform to the superclass unchanged.
     */
    public PairedResolverFactory(ResolverFunction firstResolver, ResolverFunction secondResolver, kotlin.jvm.functions.Function1 transform) {
        super(firstResolver, secondResolver, transform);
    }
}
