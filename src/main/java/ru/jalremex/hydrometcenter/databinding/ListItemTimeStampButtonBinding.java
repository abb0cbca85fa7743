/*
 * Wraps the list_item_time_stamp_button layout and exposes its root ConstraintLayout, a TextView
 * and two CardViews. The inflate overloads inflate that layout and pass its root to bind. bind
 * takes the root itself as buttonTimeStampLayout, looks up the other three views by id and throws
 * if any is missing.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.jalremex.hydrometcenter.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemTimeStampButtonBinding {
    /**
     * The inflated root; buttonTimeStampLayout is the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a TextView, so a view of another type under this id fails with ClassCastException in
     * bind.
     */
    @NonNull
    public final TextView buttonTimeStamp;

    @NonNull
    public final ConstraintLayout buttonTimeStampLayout;

    @NonNull
    public final CardView cardViewForecast0;

    @NonNull
    public final CardView cardViewForecast00;

    private ListItemTimeStampButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonTimeStamp,
                                           @NonNull ConstraintLayout buttonTimeStampLayout,
                                           @NonNull CardView cardViewForecast0, @NonNull CardView cardViewForecast00) {
        this.rootView = rootView;
        this.buttonTimeStamp = buttonTimeStamp;
        this.buttonTimeStampLayout = buttonTimeStampLayout;
        this.cardViewForecast0 = cardViewForecast0;
        this.cardViewForecast00 = cardViewForecast00;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemTimeStampButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTimeStampButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps the parent's layout
        // params. Passing attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_time_stamp_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemTimeStampButtonBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id set to the view it was searching for. The message
        // below then reports the first missing id in the order buttonTimeStamp, cardViewForecast0,
        // cardViewForecast00.
        missingId: {
            id = R.id.buttonTimeStamp;
            TextView buttonTimeStamp = ViewBindings.findChildViewById(rootView, id);
            if (buttonTimeStamp == null) {
                break missingId;
            }

            // Not looked up by id: the root itself is exposed under this name. The cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            ConstraintLayout buttonTimeStampLayout = (ConstraintLayout) rootView;

            id = R.id.cardViewForecast0;
            CardView cardViewForecast0 = ViewBindings.findChildViewById(rootView, id);
            if (cardViewForecast0 == null) {
                break missingId;
            }

            id = R.id.cardViewForecast00;
            CardView cardViewForecast00 = ViewBindings.findChildViewById(rootView, id);
            if (cardViewForecast00 == null) {
                break missingId;
            }

            return new ListItemTimeStampButtonBinding((ConstraintLayout) rootView, buttonTimeStamp,
                    buttonTimeStampLayout, cardViewForecast0, cardViewForecast00);
        }
        // For example, a missing cardViewForecast00 gives an exception message ending in its
        // package:id/cardViewForecast00 resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
