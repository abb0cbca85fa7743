// Stand-in for MPAndroidChart 3.1.0 GradientColor, written from the project's callers.
package com.github.mikephil.charting.model;

/** No data set here has gradients, so this type only appears as a null result. */
public class GradientColor {
}
