// Stand-in for MPAndroidChart (customised 3.0.x) Description: the chart description component (not drawn).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
