package app.load;

import java.util.HashMap;

/** Options of one image load, handed to the encoders and transcoders (which read none of them). */
public final class Options {
    public final HashMap<Object, Object> values = new HashMap<>();
}
