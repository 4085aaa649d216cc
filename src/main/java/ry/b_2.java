package ry;

/** Takes each value of a reactive chain (the consumer end of a subscription). */
public interface b_2 extends app.rx.functions.Consumer<Object> {
}
