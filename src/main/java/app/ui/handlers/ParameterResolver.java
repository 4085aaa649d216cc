package app.ui.handlers;

/** What a native ad's media view shows: the ad's still image or its video. */
public enum ParameterResolver {
    Image,
    Video
}
