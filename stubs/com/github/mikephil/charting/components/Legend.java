// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves here:
// the chart's legend (kept as a component that can be shown or hidden).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
