// Stand-in for the Trustlook cloud-scan SDK's AppInfo (one scanned app or file and its verdict).
package com.trustlook.sdk.data;

public class b_2 {
    /** MD5 of the APK or file, lower-case hex. */
    public String a;
    /** Path of the APK or file. */
    public String b;
    /** Package name; null for a plain file. */
    public String c;
    /** Risk score 0 to 10; above 6 is a threat. */
    public int e;
    /** Category and summary of the verdict ({category, summary}); null when clean. */
    public String[] f;
    /** Virus name; null when clean. */
    public String h;

    public b_2(String packageName, String md5, String path) {
        this.c = packageName;
        this.a = md5;
        this.b = path;
    }
}
