/*
 * Wraps the list_item_time_stamp_empty layout, whose only bound view is its root ConstraintLayout.
 * That root is exposed both through getRoot and as buttonTimeStampLayout. The inflate overloads
 * end in bind, which does no child lookups.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.jalremex.hydrometcenter.R;

public final class ListItemTimeStampEmptyBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, cast from the root in bind.
     */
    @NonNull
    public final ConstraintLayout buttonTimeStampLayout;

    private ListItemTimeStampEmptyBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout buttonTimeStampLayout) {
        this.rootView = rootView;
        this.buttonTimeStampLayout = buttonTimeStampLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemTimeStampEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTimeStampEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The parent supplies layout params only; attachToParent set to true needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.list_item_time_stamp_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemTimeStampEmptyBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java. Without this check a null root would produce a binding
        // whose fields are null despite their annotations.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        return new ListItemTimeStampEmptyBinding((ConstraintLayout) rootView, constraintLayout);
    }
}
