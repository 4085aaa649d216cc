/*
 * Function that, in mode 0, maps a JSONObject through ci_2.a; in any other mode it ignores its
 * argument and returns Unit, so the mode decides the result type.
 */
package app.bridge;

import com.inmobi.media.ci_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class JsonResponseMapper implements Function1 {
    public final int mode;

    public JsonResponseMapper(int mode) {
        this.mode = mode;
    }

    public final Object invoke(Object value) {
        Object result;
        switch(this.mode) {
            case 0:
                result = ci_2.a((JSONObject)value);
                break;
            default:
                result = Unit.INSTANCE;
        }

        return result;
    }
}
