/*
 * Small string helpers plus two callbacks: a component factory that returns a scheduled executor
 * from ExecutorsRegistrar, and an event listener that only checks the event's type.
 */
package app.util2;

import com.applovin.shadow.okio.Path;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class FormatPatterns implements jk.d_2, ms.o_2.a_2 {
    public static String format(int i, String str, String suffix) {
        StringBuilder sb = new StringBuilder(str);
        // For example, format(3, "v", ".log") gives v3.log.
        sb.append(i);
        sb.append(suffix);
        return sb.toString();
    }

    public static String formatPath(Path path, String str) {
        return str + path;
    }

    @Override // jk.d_2
    public final Object f(jk.y_2 container) {
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
    }

    @Override
    public void invoke(Object event) {
        ((rs.b_2) event).getClass();
    }
}
