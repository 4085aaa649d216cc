package request;

/** The answer of a finished request, whose data a consumer takes. */
public interface RequestResult {
    Object getData();
}
