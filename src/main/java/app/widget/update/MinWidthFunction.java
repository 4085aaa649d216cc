/*
 * Maps a widget options Bundle to its "appWidgetMinWidth" int. Bundle.getInt returns 0 when the
 * key is absent.
 */
package app.widget.update;

import android.os.BaseBundle;
import android.os.Bundle;

import java.util.function.Function;

import ora.lib.widget.provider.BatteryInfoWidgetProvider;

public final class MinWidthFunction implements Function {
    @Override
    public final Object apply(Object object) {
        BaseBundle bundle = (Bundle) object;
        int providerValue = BatteryInfoWidgetProvider.defaultValue;
        return bundle.getInt("appWidgetMinWidth");
    }
}
