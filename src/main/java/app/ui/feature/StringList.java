/*
 * ArrayList of strings under its own class name; it adds no behaviour.
 */
package app.ui.feature;

import java.util.ArrayList;

public final class StringList extends ArrayList<String> {

    public StringList() {
    }
}
