package gx;

/** A log message built only when it is logged (the waterfall's lazy message form). */
public interface b_2 extends callback.Callback {
}
