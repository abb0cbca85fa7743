/*
 * Wraps the item_place layout and keeps direct references to its root ConstraintLayout and four
 * required children: a MaterialButton, a MaterialCardView and two TextViews. Both inflate
 * overloads end in bind, which can also be called alone on a view that was inflated elsewhere.
 * Each child is resolved once, before the object is built, so a finished instance never holds a
 * missing view.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.jalremex.hydrometcenter.R;

import androidx.viewbinding.ViewBindings;

public final class ItemPlaceBinding {
    /**
     * The inflated root, returned by getRoot; the public constraintlayout field points to this
     * same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonDel;

    @NonNull
    public final MaterialCardView cardViewPlace;

    @NonNull
    public final ConstraintLayout constraintlayout;

    @NonNull
    public final TextView textViewCity;

    @NonNull
    public final TextView textViewCountyArea;

    private ItemPlaceBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonDel,
                             @NonNull MaterialCardView cardViewPlace, @NonNull ConstraintLayout constraintlayout,
                             @NonNull TextView textViewCity, @NonNull TextView textViewCountyArea) {
        this.rootView = rootView;
        this.buttonDel = buttonDel;
        this.cardViewPlace = cardViewPlace;
        this.constraintlayout = constraintlayout;
        this.textViewCity = textViewCity;
        this.textViewCountyArea = textViewCountyArea;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that fit it. Attaching
        // is done separately below, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_place, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlaceBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id it was
        // looking for. Lookups run in field order, so if both buttonDel and cardViewPlace are
        // missing, only buttonDel is reported.
        missingId: {
            id = R.id.buttonDel;
            MaterialButton buttonDel = ViewBindings.findChildViewById(rootView, id);
            if (buttonDel == null) {
                break missingId;
            }

            id = R.id.cardViewPlace;
            MaterialCardView cardViewPlace = ViewBindings.findChildViewById(rootView, id);
            if (cardViewPlace == null) {
                break missingId;
            }

            // The root itself serves as constraintlayout. This cast, like the one in the
            // constructor call, throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            ConstraintLayout constraintlayout = (ConstraintLayout) rootView;

            id = R.id.textViewCity;
            TextView textViewCity = ViewBindings.findChildViewById(rootView, id);
            if (textViewCity == null) {
                break missingId;
            }

            id = R.id.textViewCountyArea;
            TextView textViewCountyArea = ViewBindings.findChildViewById(rootView, id);
            if (textViewCountyArea == null) {
                break missingId;
            }

            return new ItemPlaceBinding((ConstraintLayout) rootView, buttonDel, cardViewPlace, constraintlayout,
                    textViewCity, textViewCountyArea);
        }
        // Reached only through a break. For example, a missing textViewCity puts its full resource
        // name, in the form package:id/textViewCity, into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
