/*
 * Binds the home_pickup_faq_item layout: a question, its answer, an arrow image and the two
 * ConstraintLayout groups holding them. inflate builds the layout and bind finds all five children
 * by id, throwing if any is absent, so every field of a finished binding is non-null.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class HomePickupFaqItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout clAnswer;

  @NonNull
  public final ConstraintLayout clQuestion;

  @NonNull
  public final TextView question;

  /**
   * Private; bind calls it only after all five lookups have found a view.
   */
  private HomePickupFaqItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answer,
      @NonNull ImageView arrow, @NonNull ConstraintLayout clAnswer,
      @NonNull ConstraintLayout clQuestion, @NonNull TextView question) {
    this.rootView = rootView;
    this.answer = answer;
    this.arrow = arrow;
    this.clAnswer = clAnswer;
    this.clQuestion = clQuestion;
    this.question = question;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePickupFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root unattached; the three-argument form is needed when layout parameters should
    // come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePickupFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, which is added to only after inflation, so
    // the returned binding's root is the item, not the parent.
    View root = inflater.inflate(R.layout.home_pickup_faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePickupFaqItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The first null lookup breaks out with id naming it; if clAnswer is missing, answer and arrow
    // were found and id is R.id.clAnswer.
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.clAnswer;
      ConstraintLayout clAnswer = ViewBindings.findChildViewById(rootView, id);
      if (clAnswer == null) {
        break missingId;
      }

      id = R.id.clQuestion;
      ConstraintLayout clQuestion = ViewBindings.findChildViewById(rootView, id);
      if (clQuestion == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all five
      // children were found.
      return new HomePickupFaqItemBinding((ConstraintLayout) rootView, answer, arrow, clAnswer,
          clQuestion, question);
    }
    // Names only the first missing view, for example "com.weltavik.zingbus:id/answer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
