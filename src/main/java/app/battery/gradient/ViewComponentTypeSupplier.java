/*
 * Builds the unsupported-view-component-type message from the enum stored at construction. A null
 * type makes get throw NullPointerException through name().
 */
package app.battery.gradient;

import common.Callback;

import io.bidmachine.protobuf.rendering.Rendering;

/**
 * Supplies error messages for unsupported Rendering.Phase.ViewComponent.ViewComponentType values.
 */
public final class ViewComponentTypeSupplier implements Callback {

    public final Rendering.Phase.ViewComponent.ViewComponentType type;

    public ViewComponentTypeSupplier(Rendering.Phase.ViewComponent.ViewComponentType type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        return "Unsupported ViewComponentType - " + type.name();
    }
}
