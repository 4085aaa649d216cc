// Stand-in for the Trustlook cloud-scan client (CloudScanClient). The real client sends each app's
// package name and APK digest, or each file's digest, to Trustlook's cloud, which no machine here
// reaches. This one does the same check locally against the small pattern list that ships in
// src/main/assets/virus_patterns.txt (made-up test entries); its version is the pattern version.
package gq;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.trustlook.sdk.cloudscan.CloudScanListener;
import com.trustlook.sdk.data.b_2;
import com.trustlook.sdk.data.d_2;

public final class a_2 {
    public static final String PATTERN_ASSET = "virus_patterns.txt";

    /** Name of the component that built the client (sent as the client tag). */
    public static String k;

    public final Context context;
    public final d_2 region;
    public final int connectTimeout;
    public final int socketTimeout;
    private volatile boolean canceled;

    /** Builder: a context, b region, c connection timeout, d socket timeout (ms). */
    public static final class a_3 {
        public Context a;
        public d_2 b = d_2.INTL;
        public int c;
        public int d;

        public a_2 a() {
            if (a == null) {
                throw new IllegalArgumentException("context is null");
            }
            return new a_2(this);
        }
    }

    private static final class Pattern {
        final int score;
        final String virusName;
        final String summary;

        Pattern(int score, String virusName, String summary) {
            this.score = score;
            this.virusName = virusName;
            this.summary = summary;
        }
    }

    private static final class Patterns {
        String version = "";
        final Map<String, Pattern> byPackage = new HashMap<>();
        final Map<String, Pattern> byMd5 = new HashMap<>();
    }

    private Patterns patterns;

    a_2(a_3 builder) {
        this.context = builder.a.getApplicationContext() != null ? builder.a.getApplicationContext() : builder.a;
        this.region = builder.b;
        this.connectTimeout = builder.c;
        this.socketTimeout = builder.d;
    }

    private synchronized Patterns patterns() {
        if (patterns == null) {
            patterns = load(context);
        }
        return patterns;
    }

    private static Patterns load(Context context) {
        Patterns p = new Patterns();
        try (InputStream in = context.getAssets().open(PATTERN_ASSET);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] cols = line.split("\t");
                if (cols.length >= 2 && "version".equals(cols[0])) {
                    p.version = cols[1].trim();
                } else if (cols.length >= 5) {
                    int score;
                    try {
                        score = Integer.parseInt(cols[2].trim());
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    Pattern pattern = new Pattern(score, cols[3].trim(), cols[4].trim());
                    if ("package".equals(cols[0])) {
                        p.byPackage.put(cols[1].trim(), pattern);
                    } else if ("md5".equals(cols[0])) {
                        p.byMd5.put(cols[1].trim().toLowerCase(Locale.ROOT), pattern);
                    }
                }
            }
        } catch (IOException e) {
            // No list: nothing is matched and the version stays empty.
        }
        return p;
    }

    /** Version of the pattern list in use. */
    public String getPatternVersion() {
        return patterns().version;
    }

    /** Checks one app or file by package name and digest; the result carries score 0 when clean. */
    public b_2 check(String packageName, String md5, String path) {
        b_2 info = new b_2(packageName, md5, path);
        Patterns p = patterns();
        Pattern hit = packageName != null ? p.byPackage.get(packageName) : null;
        if (hit == null && md5 != null) {
            hit = p.byMd5.get(md5.toLowerCase(Locale.ROOT));
        }
        if (hit != null) {
            info.e = hit.score;
            info.h = hit.virusName;
            info.f = new String[]{hit.score > 6 ? "malware" : "risky", hit.summary};
        }
        return info;
    }

    /**
     * Builds the AppInfo of an installed package: its APK path and digest (the part the real
     * client does on the device before asking the cloud).
     */
    public b_2 populateAppInfo(String packageName) {
        String path = null;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(packageName, 0);
            path = ai.sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            // Removed meanwhile: checked by name only.
        }
        return new b_2(packageName, path != null ? md5(new File(path)) : null, path);
    }

    /** Checks these apps (built by populateAppInfo). Runs on the calling thread. */
    public void startQuickScan(List<b_2> apps, CloudScanListener listener) {
        canceled = false;
        listener.flush();
        List<b_2> found = new ArrayList<>();
        int total = apps.size();
        for (int i = 0; i < total; i++) {
            if (canceled) {
                listener.release();
                return;
            }
            b_2 app = apps.get(i);
            b_2 info = check(app.c, app.a, app.b);
            listener.onResult(i + 1, total, info);
            if (info.e > 6) {
                found.add(info);
            }
        }
        listener.onTracks(found);
    }

    /** Scans these files: each is digested and checked. Runs on the calling thread. */
    public void startFileScan(List<String> paths, CloudScanListener listener) {
        canceled = false;
        listener.flush();
        List<b_2> found = new ArrayList<>();
        int total = paths.size();
        if (total == 0) {
            listener.onTracks(found);
            return;
        }
        for (int i = 0; i < total; i++) {
            if (canceled) {
                listener.release();
                return;
            }
            String path = paths.get(i);
            b_2 info = check(null, md5(new File(path)), path);
            listener.onResult(i + 1, total, info);
            if (info.e > 6) {
                found.add(info);
            }
        }
        listener.onTracks(found);
    }

    public void cancelScan() {
        canceled = true;
    }

    /** Lower-case hex MD5 of a file, or null when it cannot be read. */
    public static String md5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                md.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format(Locale.ROOT, "%02x", b));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
