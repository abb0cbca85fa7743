/*
 * Caches typed references to the views of the fragment_settings layout: nine buttons, five cards,
 * the logo image, several text labels and five plain views. The inflate overloads create the
 * layout and hand its top view to bind, which finds each of the 25 IDs among that view's
 * descendants in a fixed order. If any lookup returns null, bind throws with the missing view's
 * resource name instead of building a partial binding. The finished object only holds references:
 * its fields are final, and getRoot gives back the ConstraintLayout at the top of the layout.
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

import com.google.android.material.button.MaterialButton;

import ru.jalremex.hydrometcenter.R;

import androidx.viewbinding.ViewBindings;

/**
 * Each field points at a view living inside the inflated tree. Keeping a binding past the life of
 * that tree keeps the whole tree reachable from it.
 */
public final class FragmentSettingsBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout. It is exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonAbout;

    @NonNull
    public final MaterialButton buttonBack;

    @NonNull
    public final MaterialButton buttonContact;

    @NonNull
    public final MaterialButton buttonFont;

    /**
     * Three separate buttons, one for each notification entry. Each gets its own lookup in bind,
     * so a missing one is reported by its own name.
     */
    @NonNull
    public final MaterialButton buttonNotificationsForecast;

    @NonNull
    public final MaterialButton buttonNotificationsMeteo;

    @NonNull
    public final MaterialButton buttonNotificationsWarnings;

    @NonNull
    public final MaterialButton buttonTerms;

    @NonNull
    public final MaterialButton buttonTheme;

    @NonNull
    public final CardView cardViewAppBar;

    @NonNull
    public final CardView cardViewLogo;

    @NonNull
    public final CardView cardViewNotifications;

    @NonNull
    public final CardView cardViewOther;

    @NonNull
    public final CardView cardViewTheme;

    @NonNull
    public final ImageView imageViewLogo;

    /**
     * Typed as TextView even though its name begins with imageView, so it offers text methods
     * rather than image methods.
     */
    @NonNull
    public final TextView imageViewLogoVersion;

    @NonNull
    public final TextView textViewNotifications;

    @NonNull
    public final TextView textViewOther;

    @NonNull
    public final TextView textViewTheme;

    /**
     * R.id values are shared across the app's layouts, so this ID also appears in other bindings.
     * bind only searches under its own rootView, so it cannot pick up a title from another screen
     * unless that screen is nested inside this one.
     */
    @NonNull
    public final TextView textViewTitle;

    /**
     * This field and view12, view2, view22 and view222 are held only as View. Only the base View
     * API, such as visibility and background, is reachable through them.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view12;

    @NonNull
    public final View view2;

    @NonNull
    public final View view22;

    @NonNull
    public final View view222;

    /**
     * Private, so an instance exists only after bind has checked all 25 views. The constructor
     * itself stores its arguments without any checks.
     */
    private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonAbout, @NonNull MaterialButton buttonBack,
            @NonNull MaterialButton buttonContact, @NonNull MaterialButton buttonFont,
            @NonNull MaterialButton buttonNotificationsForecast,
            @NonNull MaterialButton buttonNotificationsMeteo,
            @NonNull MaterialButton buttonNotificationsWarnings,
            @NonNull MaterialButton buttonTerms, @NonNull MaterialButton buttonTheme,
            @NonNull CardView cardViewAppBar, @NonNull CardView cardViewLogo,
            @NonNull CardView cardViewNotifications, @NonNull CardView cardViewOther,
            @NonNull CardView cardViewTheme, @NonNull ImageView imageViewLogo,
            @NonNull TextView imageViewLogoVersion, @NonNull TextView textViewNotifications,
            @NonNull TextView textViewOther, @NonNull TextView textViewTheme,
            @NonNull TextView textViewTitle, @NonNull View view1, @NonNull View view12,
            @NonNull View view2, @NonNull View view22, @NonNull View view222) {
        this.rootView = rootView;
        this.buttonAbout = buttonAbout;
        this.buttonBack = buttonBack;
        this.buttonContact = buttonContact;
        this.buttonFont = buttonFont;
        this.buttonNotificationsForecast = buttonNotificationsForecast;
        this.buttonNotificationsMeteo = buttonNotificationsMeteo;
        this.buttonNotificationsWarnings = buttonNotificationsWarnings;
        this.buttonTerms = buttonTerms;
        this.buttonTheme = buttonTheme;
        this.cardViewAppBar = cardViewAppBar;
        this.cardViewLogo = cardViewLogo;
        this.cardViewNotifications = cardViewNotifications;
        this.cardViewOther = cardViewOther;
        this.cardViewTheme = cardViewTheme;
        this.imageViewLogo = imageViewLogo;
        this.imageViewLogoVersion = imageViewLogoVersion;
        this.textViewNotifications = textViewNotifications;
        this.textViewOther = textViewOther;
        this.textViewTheme = textViewTheme;
        this.textViewTitle = textViewTitle;
        this.view1 = view1;
        this.view12 = view12;
        this.view2 = view2;
        this.view22 = view22;
        this.view222 = view222;
    }

    /**
     * Returns the same ConstraintLayout given to bind. Every other field is one of its
     * descendants.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the layout is inflated detached and without a container's
     * layout parameters.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told never to attach, because with attachToRoot true it would return the
     * parent rather than the layout's top view. Attachment is done here with addView instead.
     * attachToParent true with a null parent fails at that addView call.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also bind a tree that was inflated elsewhere, as long as it has every required ID and a
     * ConstraintLayout on top.
     */
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being looked up. After a break, it is the ID the error message
        // reports.
        int id;
        // Any null result breaks out of this block and skips the return. The checks run in the
        // order the fields are declared, so the first missing ID in that order is the one
        // reported.
        missingId: {
            id = R.id.buttonAbout;
            // ViewBindings.findChildViewById walks rootView's children, not rootView itself, and
            // yields null when nothing under it has the ID.
            MaterialButton buttonAbout = ViewBindings.findChildViewById(rootView, id);
            if (buttonAbout == null) {
                break missingId;
            }

            id = R.id.buttonBack;
            MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }

            id = R.id.buttonContact;
            MaterialButton buttonContact = ViewBindings.findChildViewById(rootView, id);
            if (buttonContact == null) {
                break missingId;
            }

            id = R.id.buttonFont;
            MaterialButton buttonFont = ViewBindings.findChildViewById(rootView, id);
            if (buttonFont == null) {
                break missingId;
            }

            id = R.id.buttonNotificationsForecast;
            MaterialButton buttonNotificationsForecast = ViewBindings.findChildViewById(rootView, id);
            if (buttonNotificationsForecast == null) {
                break missingId;
            }

            id = R.id.buttonNotificationsMeteo;
            MaterialButton buttonNotificationsMeteo = ViewBindings.findChildViewById(rootView, id);
            if (buttonNotificationsMeteo == null) {
                break missingId;
            }

            id = R.id.buttonNotificationsWarnings;
            MaterialButton buttonNotificationsWarnings = ViewBindings.findChildViewById(rootView, id);
            if (buttonNotificationsWarnings == null) {
                break missingId;
            }

            id = R.id.buttonTerms;
            MaterialButton buttonTerms = ViewBindings.findChildViewById(rootView, id);
            if (buttonTerms == null) {
                break missingId;
            }

            id = R.id.buttonTheme;
            MaterialButton buttonTheme = ViewBindings.findChildViewById(rootView, id);
            if (buttonTheme == null) {
                break missingId;
            }

            id = R.id.cardViewAppBar;
            CardView cardViewAppBar = ViewBindings.findChildViewById(rootView, id);
            if (cardViewAppBar == null) {
                break missingId;
            }

            id = R.id.cardViewLogo;
            CardView cardViewLogo = ViewBindings.findChildViewById(rootView, id);
            if (cardViewLogo == null) {
                break missingId;
            }

            id = R.id.cardViewNotifications;
            CardView cardViewNotifications = ViewBindings.findChildViewById(rootView, id);
            if (cardViewNotifications == null) {
                break missingId;
            }

            id = R.id.cardViewOther;
            CardView cardViewOther = ViewBindings.findChildViewById(rootView, id);
            if (cardViewOther == null) {
                break missingId;
            }

            id = R.id.cardViewTheme;
            CardView cardViewTheme = ViewBindings.findChildViewById(rootView, id);
            if (cardViewTheme == null) {
                break missingId;
            }

            id = R.id.imageViewLogo;
            ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLogo == null) {
                break missingId;
            }

            id = R.id.imageViewLogoVersion;
            TextView imageViewLogoVersion = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLogoVersion == null) {
                break missingId;
            }

            id = R.id.textViewNotifications;
            TextView textViewNotifications = ViewBindings.findChildViewById(rootView, id);
            if (textViewNotifications == null) {
                break missingId;
            }

            id = R.id.textViewOther;
            TextView textViewOther = ViewBindings.findChildViewById(rootView, id);
            if (textViewOther == null) {
                break missingId;
            }

            id = R.id.textViewTheme;
            TextView textViewTheme = ViewBindings.findChildViewById(rootView, id);
            if (textViewTheme == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view12;
            View view12 = ViewBindings.findChildViewById(rootView, id);
            if (view12 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view22;
            View view22 = ViewBindings.findChildViewById(rootView, id);
            if (view22 == null) {
                break missingId;
            }

            id = R.id.view222;
            View view222 = ViewBindings.findChildViewById(rootView, id);
            if (view222 == null) {
                break missingId;
            }

            // Reached only when all 25 lookups succeed. The cast throws ClassCastException if the
            // top view is not a ConstraintLayout, even with every child present.
            return new FragmentSettingsBinding((ConstraintLayout) rootView, buttonAbout, buttonBack,
                    buttonContact, buttonFont, buttonNotificationsForecast, buttonNotificationsMeteo,
                    buttonNotificationsWarnings, buttonTerms, buttonTheme, cardViewAppBar,
                    cardViewLogo, cardViewNotifications, cardViewOther, cardViewTheme, imageViewLogo,
                    imageViewLogoVersion, textViewNotifications, textViewOther, textViewTheme,
                    textViewTitle, view1, view12, view2, view22, view222);
        }
        // Converts the failed ID into its package:type/entry name. A missing buttonTheme, for
        // example, produces a message ending in id/buttonTheme.
        String missingId = rootView.getResources().getResourceName(id);
        // An exception rather than a null return, so callers never hold a binding with an absent
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
