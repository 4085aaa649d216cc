package app.util2;

/** The kind of value a message field holds; the field types of the SDK's messages are of this type. */
public interface JavaType {
}
