package adcore;

/** Why an ad failed to load or show: the network's error code and message. */
public class ParameterResolver {
    public final int code;
    public final String message;

    public ParameterResolver(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
