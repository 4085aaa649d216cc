/*
 * Layout value holding a single integer, stored unchanged and unchecked.
 */
package ad.layout;

public final class AdIntState implements AdLayoutValue {
    public final int value;

    public AdIntState(int value) {
        this.value = value;
    }
}
