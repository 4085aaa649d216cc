package garvevel;

/** Photo privacy (garvevel): location data removal. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class GarveVelHelper {
}
