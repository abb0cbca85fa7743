/*
 * Wraps the item_warning layout and keeps direct references to its root ConstraintLayout and seven
 * required descendants: two CardViews, a nested ConstraintLayout, three TextViews and an
 * ImageView. The inflate overloads inflate item_warning and hand the result to bind, which looks
 * each descendant up once. bind either returns a fully populated instance or throws an exception
 * that names the first id it could not find.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.jalremex.hydrometcenter.R;

import androidx.viewbinding.ViewBindings;

public final class ItemWarningBinding {
    /**
     * The inflated root, returned by getRoot; constraintlayout refers to the same object under a
     * public name.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardViewWarningLevel;

    @NonNull
    public final CardView cardViewWeatherWarnings;

    /**
     * A nested ConstraintLayout found by id below the root; it is a different view from
     * constraintlayout.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutLabel;

    @NonNull
    public final ConstraintLayout constraintlayout;

    @NonNull
    public final TextView warningDate;

    @NonNull
    public final TextView warningDescription;

    @NonNull
    public final ImageView warningIcon;

    @NonNull
    public final TextView warningLabel;

    private ItemWarningBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardViewWarningLevel,
                               @NonNull CardView cardViewWeatherWarnings,
                               @NonNull ConstraintLayout constraintLayoutLabel,
                               @NonNull ConstraintLayout constraintlayout, @NonNull TextView warningDate,
                               @NonNull TextView warningDescription, @NonNull ImageView warningIcon,
                               @NonNull TextView warningLabel) {
        this.rootView = rootView;
        this.cardViewWarningLevel = cardViewWarningLevel;
        this.cardViewWeatherWarnings = cardViewWeatherWarnings;
        this.constraintLayoutLabel = constraintLayoutLabel;
        this.constraintlayout = constraintlayout;
        this.warningDate = warningDate;
        this.warningDescription = warningDescription;
        this.warningIcon = warningIcon;
        this.warningLabel = warningLabel;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWarningBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching, so the root is inflated without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with attachToRoot false and calling addView afterwards keeps the parent's
        // layout params on the root. attachToParent set to true therefore requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWarningBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id before it searches, so a break leaves the id of the view that
        // failed. The order of the lookups decides which id is reported when several are missing.
        missingId: {
            id = R.id.cardViewWarningLevel;
            CardView cardViewWarningLevel = ViewBindings.findChildViewById(rootView, id);
            if (cardViewWarningLevel == null) {
                break missingId;
            }

            id = R.id.cardViewWeatherWarnings;
            CardView cardViewWeatherWarnings = ViewBindings.findChildViewById(rootView, id);
            if (cardViewWeatherWarnings == null) {
                break missingId;
            }

            id = R.id.constraintLayoutLabel;
            ConstraintLayout constraintLayoutLabel = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutLabel == null) {
                break missingId;
            }

            // No lookup is needed because the root is this view. The cast fails with
            // ClassCastException, not with the missing-view message, if item_warning has a
            // different root type.
            ConstraintLayout constraintlayout = (ConstraintLayout) rootView;

            id = R.id.warningDate;
            TextView warningDate = ViewBindings.findChildViewById(rootView, id);
            if (warningDate == null) {
                break missingId;
            }

            id = R.id.warningDescription;
            TextView warningDescription = ViewBindings.findChildViewById(rootView, id);
            if (warningDescription == null) {
                break missingId;
            }

            id = R.id.warningIcon;
            // findChildViewById returns whatever type the variable asks for, so a view of another
            // type under this id fails with ClassCastException here.
            ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
            if (warningIcon == null) {
                break missingId;
            }

            id = R.id.warningLabel;
            TextView warningLabel = ViewBindings.findChildViewById(rootView, id);
            if (warningLabel == null) {
                break missingId;
            }

            // Reached only after all seven lookups have succeeded, so every field is non-null, as
            // its annotation claims.
            return new ItemWarningBinding((ConstraintLayout) rootView, cardViewWarningLevel, cardViewWeatherWarnings,
                    constraintLayoutLabel, constraintlayout, warningDate, warningDescription, warningIcon,
                    warningLabel);
        }
        // For example, if only warningIcon is absent, id is R.id.warningIcon and the message ends
        // with its package:id/warningIcon resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
