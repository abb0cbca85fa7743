/*
 * Holds typed references to the views of the item_graph_wind_dirs layout: the root
 * ConstraintLayout, an inner ConstraintLayout named iconWindDir and thirteen ImageViews. inflate
 * builds the view tree and hands its root to bind. bind looks up every required child by id and
 * either returns a filled instance or throws, naming the first id it could not find. The fields
 * are final, and getRoot returns the inflated root.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalremex.hydrometcenter.R;

public final class ItemGraphWindDirsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root view for both.
   */
  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final ConstraintLayout iconWindDir;

  @NonNull
  public final ImageView labelsWeekDay1;

  @NonNull
  public final ImageView labelsWeekDay10;

  @NonNull
  public final ImageView labelsWeekDay11;

  @NonNull
  public final ImageView labelsWeekDay12;

  @NonNull
  public final ImageView labelsWeekDay13;

  @NonNull
  public final ImageView labelsWeekDay2;

  @NonNull
  public final ImageView labelsWeekDay3;

  @NonNull
  public final ImageView labelsWeekDay4;

  @NonNull
  public final ImageView labelsWeekDay5;

  @NonNull
  public final ImageView labelsWeekDay6;

  @NonNull
  public final ImageView labelsWeekDay7;

  @NonNull
  public final ImageView labelsWeekDay8;

  @NonNull
  public final ImageView labelsWeekDay9;

  /**
   * Only bind creates instances. The ImageView parameters follow the text order of their names (1,
   * 10 to 13, then 2 to 9), so a positional call must keep that order, not numeric order.
   */
  private ItemGraphWindDirsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayout, @NonNull ConstraintLayout iconWindDir,
      @NonNull ImageView labelsWeekDay1, @NonNull ImageView labelsWeekDay10,
      @NonNull ImageView labelsWeekDay11, @NonNull ImageView labelsWeekDay12,
      @NonNull ImageView labelsWeekDay13, @NonNull ImageView labelsWeekDay2,
      @NonNull ImageView labelsWeekDay3, @NonNull ImageView labelsWeekDay4,
      @NonNull ImageView labelsWeekDay5, @NonNull ImageView labelsWeekDay6,
      @NonNull ImageView labelsWeekDay7, @NonNull ImageView labelsWeekDay8,
      @NonNull ImageView labelsWeekDay9) {
    this.rootView = rootView;
    this.constraintlayout = constraintlayout;
    this.iconWindDir = iconWindDir;
    this.labelsWeekDay1 = labelsWeekDay1;
    this.labelsWeekDay10 = labelsWeekDay10;
    this.labelsWeekDay11 = labelsWeekDay11;
    this.labelsWeekDay12 = labelsWeekDay12;
    this.labelsWeekDay13 = labelsWeekDay13;
    this.labelsWeekDay2 = labelsWeekDay2;
    this.labelsWeekDay3 = labelsWeekDay3;
    this.labelsWeekDay4 = labelsWeekDay4;
    this.labelsWeekDay5 = labelsWeekDay5;
    this.labelsWeekDay6 = labelsWeekDay6;
    this.labelsWeekDay7 = labelsWeekDay7;
    this.labelsWeekDay8 = labelsWeekDay8;
    this.labelsWeekDay9 = labelsWeekDay9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGraphWindDirsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGraphWindDirsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view separately. The parent still
    // supplies layout params during inflation, while bind receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_graph_wind_dirs, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGraphWindDirsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id. A
    // successful run returns inside the block, so the code after it runs only on a miss.
    missingId: {
      // The root is cast, not looked up, so it can never be the missing id. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout constraintlayout = (ConstraintLayout) rootView;

      id = R.id.iconWindDir;
      // Searches only below rootView, and the lookups run in the order written, so a missing view
      // stops the search at the first gap.
      ConstraintLayout iconWindDir = ViewBindings.findChildViewById(rootView, id);
      if (iconWindDir == null) {
        break missingId;
      }

      id = R.id.labelsWeekDay1;
      ImageView labelsWeekDay1 = ViewBindings.findChildViewById(rootView, id);
      if (labelsWeekDay1 == null) {
        break missingId;
      }

      id = R.id.labelsWeekDay10;
      ImageView labelsWeekDay10 = ViewBindings.findChildViewById(rootView, id);
      if (labelsWeekDay10 == null) {
        break missingId;
      }

      id = R.id.labelsWeekDay11;
      ImageView labelsWeekDay11 = ViewBindings.findChildViewById(rootView, id);
      if (labelsWeekDay11 == null) {
        break missingId;
      }

      id = R.id.labelsWeekDay12;
      ImageView labelsWeekDay12 = ViewBindings.findChildViewById(rootView, id);
      if (labelsWeekDay12 == null) {
        break missingId;
      }

      id = R.id.labelsWeekDay13;
      ImageView labelsWeekDay13 = ViewBindings.findChildViewById(rootView, id);
      if (labelsWeekDay13 == null) {
        break missingId;
      }

      id = R.id.labelsWeekDay2;
      ImageView labelsWeekDay2 = ViewBindings.findChildViewById(rootView, id);
      if (labelsWeekDay2 == null) {
        break missingId;
      }

      id = R.id.labelsWeekDay3;
      ImageView labelsWeekDay3 = ViewBindings.findChildViewById(rootView, id);
      if (labelsWeekDay3 == null) {
        break missingId;
      }

      id = R.id.labelsWeekDay4;
      ImageView labelsWeekDay4 = ViewBindings.findChildViewById(rootView, id);
      if (labelsWeekDay4 == null) {
        break missingId;
      }

      id = R.id.labelsWeekDay5;
      ImageView labelsWeekDay5 = ViewBindings.findChildViewById(rootView, id);
      if (labelsWeekDay5 == null) {
        break missingId;
      }

      id = R.id.labelsWeekDay6;
      ImageView labelsWeekDay6 = ViewBindings.findChildViewById(rootView, id);
      if (labelsWeekDay6 == null) {
        break missingId;
      }

      id = R.id.labelsWeekDay7;
      ImageView labelsWeekDay7 = ViewBindings.findChildViewById(rootView, id);
      if (labelsWeekDay7 == null) {
        break missingId;
      }

      id = R.id.labelsWeekDay8;
      ImageView labelsWeekDay8 = ViewBindings.findChildViewById(rootView, id);
      if (labelsWeekDay8 == null) {
        break missingId;
      }

      id = R.id.labelsWeekDay9;
      ImageView labelsWeekDay9 = ViewBindings.findChildViewById(rootView, id);
      if (labelsWeekDay9 == null) {
        break missingId;
      }

      return new ItemGraphWindDirsBinding((ConstraintLayout) rootView, constraintlayout,
          iconWindDir, labelsWeekDay1, labelsWeekDay10, labelsWeekDay11, labelsWeekDay12,
          labelsWeekDay13, labelsWeekDay2, labelsWeekDay3, labelsWeekDay4, labelsWeekDay5,
          labelsWeekDay6, labelsWeekDay7, labelsWeekDay8, labelsWeekDay9);
    }
    // Turns the numeric id into its resource name for the message. Example: if labelsWeekDay5 is
    // absent, the lookups through labelsWeekDay4 succeed and the exception names labelsWeekDay5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
