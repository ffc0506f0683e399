// Stand-in for MPAndroidChart's Description: the chart's description label settings.
package com.github.mikephil.chart.components;

public class Description extends ComponentBase {
}
