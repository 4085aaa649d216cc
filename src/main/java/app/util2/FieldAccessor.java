package app.util2;

/** Access to the repeated (list) fields of the ad SDK's messages. */
public interface FieldAccessor {
}
