// Part of the stand-in for MPAndroidChart (not served): the chart's drawing area (ViewPortHandler), under the name the app's refresher uses.
package app.chartutil;

public class ViewPort extends xd.h_2 {
}
