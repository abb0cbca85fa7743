package ru.jalremex.hydrometcenter.custom_view;

import g2.d_2;

import i2.g_2;

public class CustomFillFormatter implements d_2 {
    @Override
    public float getFillLinePosition(j2.d_2 dataSet, g_2 dataProvider) {
        // Fill boundary is always 5 units below dataSet.G().
        return dataSet.G() - 5;
    }
}
