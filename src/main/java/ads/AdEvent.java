package ads;

/** An ad event that listeners are told about. */
public interface AdEvent {
}
