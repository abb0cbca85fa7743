/*
 * Wraps the item_warning_hints layout, whose root ConstraintLayout holds ten required TextViews,
 * and exposes each of them as a final field. Calling inflate, with or without a parent, inflates
 * the layout and then calls bind, which can also be used on its own with an already inflated root.
 * bind resolves the ten TextViews one at a time in a fixed order and throws on the first one that
 * is absent. No instance is ever built with a missing view.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.jalremex.hydrometcenter.R;

import androidx.viewbinding.ViewBindings;

public final class ItemWarningHintsBinding {
    /**
     * The inflated root, returned by getRoot; it is the same object as constraintlayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public alias of the root, filled in bind by casting the root view.
     */
    @NonNull
    public final ConstraintLayout constraintlayout;

    @NonNull
    public final TextView warning3;

    @NonNull
    public final TextView warning4;

    @NonNull
    public final TextView warning5;

    @NonNull
    public final TextView warning6;

    @NonNull
    public final TextView warningHYM;

    @NonNull
    public final TextView warningKMY;

    @NonNull
    public final TextView warningNGYA;

    @NonNull
    public final TextView warningNYA;

    @NonNull
    public final TextView warningOY;

    @NonNull
    public final TextView warningVPO;

    private ItemWarningHintsBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout constraintlayout, @NonNull TextView warning3,
                                    @NonNull TextView warning4, @NonNull TextView warning5,
                                    @NonNull TextView warning6, @NonNull TextView warningHYM,
                                    @NonNull TextView warningKMY, @NonNull TextView warningNGYA,
                                    @NonNull TextView warningNYA, @NonNull TextView warningOY,
                                    @NonNull TextView warningVPO) {
        this.rootView = rootView;
        this.constraintlayout = constraintlayout;
        this.warning3 = warning3;
        this.warning4 = warning4;
        this.warning5 = warning5;
        this.warning6 = warning6;
        this.warningHYM = warningHYM;
        this.warningKMY = warningKMY;
        this.warningNGYA = warningNGYA;
        this.warningNYA = warningNYA;
        this.warningOY = warningOY;
        this.warningVPO = warningVPO;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWarningHintsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWarningHintsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent supplies layout params only. addView below does the attaching, so
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_warning_hints, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWarningHintsBinding bind(@NonNull View rootView) {
        // id is declared without a value. Java still accepts its use after the block because the
        // block can end normally only through a break, and every break follows an assignment to
        // id.
        int id;
        missingId: {
            // Unlike the other bindings, the root cast here comes before any lookup. A root that
            // is not a ConstraintLayout therefore throws ClassCastException before any child is
            // searched for.
            ConstraintLayout constraintlayout = (ConstraintLayout) rootView;

            // The ten lookups run in the order warning3 through warningVPO. That order decides
            // which id is reported when several views are missing.
            id = R.id.warning3;
            TextView warning3 = ViewBindings.findChildViewById(rootView, id);
            if (warning3 == null) {
                break missingId;
            }

            id = R.id.warning4;
            TextView warning4 = ViewBindings.findChildViewById(rootView, id);
            if (warning4 == null) {
                break missingId;
            }

            id = R.id.warning5;
            TextView warning5 = ViewBindings.findChildViewById(rootView, id);
            if (warning5 == null) {
                break missingId;
            }

            id = R.id.warning6;
            TextView warning6 = ViewBindings.findChildViewById(rootView, id);
            if (warning6 == null) {
                break missingId;
            }

            id = R.id.warningHYM;
            TextView warningHYM = ViewBindings.findChildViewById(rootView, id);
            if (warningHYM == null) {
                break missingId;
            }

            id = R.id.warningKMY;
            TextView warningKMY = ViewBindings.findChildViewById(rootView, id);
            if (warningKMY == null) {
                break missingId;
            }

            id = R.id.warningNGYA;
            TextView warningNGYA = ViewBindings.findChildViewById(rootView, id);
            if (warningNGYA == null) {
                break missingId;
            }

            id = R.id.warningNYA;
            TextView warningNYA = ViewBindings.findChildViewById(rootView, id);
            if (warningNYA == null) {
                break missingId;
            }

            id = R.id.warningOY;
            TextView warningOY = ViewBindings.findChildViewById(rootView, id);
            if (warningOY == null) {
                break missingId;
            }

            id = R.id.warningVPO;
            TextView warningVPO = ViewBindings.findChildViewById(rootView, id);
            if (warningVPO == null) {
                break missingId;
            }

            // Reached only when all ten lookups have succeeded; the root is cast again for the
            // private rootView field.
            return new ItemWarningHintsBinding((ConstraintLayout) rootView, constraintlayout, warning3, warning4,
                    warning5, warning6, warningHYM, warningKMY, warningNGYA, warningNYA, warningOY, warningVPO);
        }
        // For example, if warning5 and warningOY are both missing, the loop stops at warning5, so
        // only warning5's resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
