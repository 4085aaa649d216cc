package dh;

/** Supplies one value (a measurement flag) on demand through zza(). */
public interface x_2 {
    Object zza();
}
