package converters;

/** Turns an object of one type into readable text for a log line. */
public interface Converter<T> {
    String format(T data);
}
