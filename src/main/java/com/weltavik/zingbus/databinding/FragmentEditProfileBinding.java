/*
 * Maps the edit-profile layout's fourteen views onto typed final fields. The inflate overloads
 * load fragment_edit_profile, attach it to a parent only when asked, and then pass the inflated
 * root to bind. bind searches for each view by id in a fixed order and either constructs the
 * binding with all of them or throws naming the first id it could not find, so no partial binding
 * is ever returned.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * View binding of the edit profile screen.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to ConstraintLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final ConstraintLayout clDob;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RecyclerView rvAvatar;

  /**
   * bind assigns the lookup result for this id to an ImageView local, so the view in the layout
   * must be an ImageView or a subclass, or ClassCastException is thrown.
   */
  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final AppCompatTextView tvDob;

  @NonNull
  public final TextView tvEmailValidation;

  @NonNull
  public final ImageView tvNameInfo;

  /**
   * Arguments arrive by position from bind, and many share a type (three ConstraintLayouts, two
   * AppCompatEditTexts, two RadioButtons, three ImageViews), so swapping any such pair in the call
   * compiles but points a field at the wrong view.
   */
  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnUpdate, @NonNull ConstraintLayout clDob, @NonNull ConstraintLayout clEmail, @NonNull ConstraintLayout clName, @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etName, @NonNull ImageView ivEmail, @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RecyclerView rvAvatar, @NonNull ImageView tvBack, @NonNull AppCompatTextView tvDob, @NonNull TextView tvEmailValidation, @NonNull ImageView tvNameInfo) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.clDob = clDob;
    this.clEmail = clEmail;
    this.clName = clName;
    this.etEmail = etEmail;
    this.etName = etName;
    this.ivEmail = ivEmail;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rvAvatar = rvAvatar;
    this.tvBack = tvBack;
    this.tvDob = tvDob;
    this.tvEmailValidation = tvEmailValidation;
    this.tvNameInfo = tvNameInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; passing attach as false keeps the inflater
    // returning the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // Attaching requires a non-null parent; a null parent with attachToParent true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so a break leaves the first missing id in this order;
    // for example, if etEmail is found and etName is absent, id holds R.id.etName and the later
    // views are not searched.
    missingId: {
      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.clDob;
      ConstraintLayout clDob = ViewBindings.findChildViewById(rootView, id);
      if (clDob == null) {
        break missingId;
      }

      id = R.id.clEmail;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.clName;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rvAvatar;
      RecyclerView rvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatar == null) {
        break missingId;
      }

      id = R.id.tvBack;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDob;
      AppCompatTextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tvEmailValidation;
      TextView tvEmailValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailValidation == null) {
        break missingId;
      }

      id = R.id.tvNameInfo;
      ImageView tvNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInfo == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast fails with
      // ClassCastException if the top element is not a ConstraintLayout.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, btnUpdate, clDob, clEmail, clName, etEmail, etName, ivEmail, rbFemale, rbMale, rvAvatar, tvBack, tvDob, tvEmailValidation, tvNameInfo);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
