package async;

/** The data of a request a DataSource fetches with. */
public class RequestData {
}
