/*
 * Binding adapter for the "imageResource" attribute: looks up a drawable by name in the app
 * package and sets it on the ImageView, or passes 0 if the name is null or not found.
 */
package ru.jalremex.hydrometcenter.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

public class BindingAdapters {
    @BindingAdapter("imageResource")
    public static void setImageViewResource(ImageView imageView, String resName) {
        Context context = imageView.getContext();
        int resId = (context != null && resName != null) ?
                context.getResources().getIdentifier(resName, "drawable", context.getPackageName()) : 0;
        imageView.setImageResource(resId);
    }
}
