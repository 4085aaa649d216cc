// Part of the stand-in for MPAndroidChart (not served): the value-to-pixel mapping of an axis (Transformer), under the name the app's refresher uses.
package app.chartutil;

public class AxisMatrix extends xd.f_2 {
    public AxisMatrix(xd.h_2 viewPort) {
        super(viewPort);
    }
}
