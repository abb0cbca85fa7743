/*
 * Wraps the notification_warning_small layout, whose root is a LinearLayout, and exposes seven
 * required descendants: a FrameLayout, a nested LinearLayout, three TextViews and two ImageViews.
 * Both inflate overloads inflate that layout and pass the root to bind. bind resolves each
 * descendant by id in a fixed order, then either returns a complete instance or throws an
 * exception naming the first missing id. The fields and lookups match
 * NotificationWarningLargeBinding; only the layout resource differs.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.jalremex.hydrometcenter.R;

import androidx.viewbinding.ViewBindings;

public final class NotificationWarningSmallBinding {
    /**
     * The inflated root, returned by getRoot; no public field aliases it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a FrameLayout; bind throws ClassCastException if the view under this id cannot be
     * held as one.
     */
    @NonNull
    public final FrameLayout cardViewWarningLevel;

    /**
     * A LinearLayout found by id below the root; it is a separate view from the root LinearLayout
     * in rootView.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView notificationTitle;

    @NonNull
    public final TextView warningDescription;

    @NonNull
    public final ImageView warningIcon;

    @NonNull
    public final ImageView warningIcon0;

    @NonNull
    public final TextView warningLabel;

    private NotificationWarningSmallBinding(@NonNull LinearLayout rootView,
                                            @NonNull FrameLayout cardViewWarningLevel,
                                            @NonNull LinearLayout linearLayout, @NonNull TextView notificationTitle,
                                            @NonNull TextView warningDescription, @NonNull ImageView warningIcon,
                                            @NonNull ImageView warningIcon0, @NonNull TextView warningLabel) {
        this.rootView = rootView;
        this.cardViewWarningLevel = cardViewWarningLevel;
        this.linearLayout = linearLayout;
        this.notificationTitle = notificationTitle;
        this.warningDescription = warningDescription;
        this.warningIcon = warningIcon;
        this.warningIcon0 = warningIcon0;
        this.warningLabel = warningLabel;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationWarningSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationWarningSmallBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and the root is attached separately by addView.
        // A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.notification_warning_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationWarningSmallBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id before searching, so a break carries the id of the failed view.
        // The lookup order decides which one is reported when several are missing.
        missingId: {
            id = R.id.cardViewWarningLevel;
            FrameLayout cardViewWarningLevel = ViewBindings.findChildViewById(rootView, id);
            if (cardViewWarningLevel == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.notificationTitle;
            TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationTitle == null) {
                break missingId;
            }

            id = R.id.warningDescription;
            TextView warningDescription = ViewBindings.findChildViewById(rootView, id);
            if (warningDescription == null) {
                break missingId;
            }

            id = R.id.warningIcon;
            ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
            if (warningIcon == null) {
                break missingId;
            }

            id = R.id.warningIcon0;
            ImageView warningIcon0 = ViewBindings.findChildViewById(rootView, id);
            if (warningIcon0 == null) {
                break missingId;
            }

            id = R.id.warningLabel;
            TextView warningLabel = ViewBindings.findChildViewById(rootView, id);
            if (warningLabel == null) {
                break missingId;
            }

            // Reached only when all seven lookups have succeeded. The cast of the root to
            // LinearLayout throws ClassCastException if the layout root has another type.
            return new NotificationWarningSmallBinding((LinearLayout) rootView, cardViewWarningLevel, linearLayout,
                    notificationTitle, warningDescription, warningIcon, warningIcon0, warningLabel);
        }
        // For example, if notificationTitle is missing, id is R.id.notificationTitle, and the
        // message ends with its package:id/notificationTitle resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
