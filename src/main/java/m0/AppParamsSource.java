package m0;

/** A value holder that a view reads at draw time. */
public interface AppParamsSource {
    Object getValue();
}
