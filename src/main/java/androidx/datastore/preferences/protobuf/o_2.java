package androidx.datastore.preferences.protobuf;

/**
 * Base of the key objects that the crypto key managers parse, serialize and turn into primitives
 * (each kind of key is a subclass; managers cast to the kind they handle). The static flag a is
 * the ad SDK's "show ads without internet" setting taken from its init response.
 */
public abstract class o_2 {
    public static boolean a;
}
