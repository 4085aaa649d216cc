/*
 * ComponentVisitor that passes each visited Component to the static v51.a.
 */
package app.util2;

import ads_mobile_sdk.v51;

import components.Component;
import components.ComponentVisitor;

public final class CallbackForwarder implements ComponentVisitor {
    @Override
    public final void visit(Component component) {
        v51.a(component);
    }
}
