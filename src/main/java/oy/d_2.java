package oy;

/** The start of a reactive chain: pushes its values into the emitter it is given. */
public interface d_2 {
    void a(wy.b_2.a_2 emitter) throws Exception;
}
