package errors;

/** An error answer from the ad server (a non-success response), carried as an exception. */
public class ErrorResponse extends Exception {
    public final int code;

    public ErrorResponse(int code, String message) {
        super(message);
        this.code = code;
    }

    public ErrorResponse(String message) {
        this(-1, message);
    }
}
