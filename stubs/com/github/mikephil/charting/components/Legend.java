// Stand-in for MPAndroidChart 3.1.0 Legend, written from the project's callers (not drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
