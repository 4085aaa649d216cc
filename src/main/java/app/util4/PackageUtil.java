package app.util4;

import tb.AdSdkHolder;

public final class PackageUtil {

    // package name of AdSdkHolder, including the trailing dot
    public final static String packagePrefix;
    static {
        String name = AdSdkHolder.class.getName();
        // For "a.b.C" this gives "a.b."; a class with no package gives -1 + 1 = 0, an
        // empty prefix.
        packagePrefix = name.substring(0, name.lastIndexOf('.') + 1);
    }
}
