package ry;

/** Maps one value of a reactive chain to the next (the mapping step of reactive.MappedObservable). */
public interface c_2 extends reactive.MapFunction {
}
