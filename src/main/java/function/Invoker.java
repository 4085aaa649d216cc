package function;

/** A call that gives back one value. */
public interface Invoker {
    Object invoke();
}
