// Stand-in for MPAndroidChart 3.1.0 Description, written from the project's callers (not drawn).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
