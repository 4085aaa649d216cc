package app.util2;

/** A service shared by every caller; one instance lives in ServiceHolder. */
public class SharedService {
}
