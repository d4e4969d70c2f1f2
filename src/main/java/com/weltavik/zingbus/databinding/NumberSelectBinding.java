/*
 * Binds the number_select resource, whose root is a CardView holding three text views and a plain
 * View, to typed fields. Each inflate overload builds the tree and delegates to bind. bind
 * resolves each child by id and throws, naming the first one it cannot find.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class NumberSelectBinding implements ViewBinding {
  /**
   * The CardView root returned by getRoot. bind casts its argument to CardView, so binding a tree
   * with a different root type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtDialogSelectnum;

  @NonNull
  public final TextView txtDialogSelectnum1;

  @NonNull
  public final TextView txtDialogSelectnum2;

  /**
   * Declared as a plain View, so a view of any class carrying the v_second id is accepted without
   * a type mismatch.
   */
  @NonNull
  public final View vSecond;

  private NumberSelectBinding(@NonNull CardView rootView, @NonNull TextView txtDialogSelectnum,
      @NonNull TextView txtDialogSelectnum1, @NonNull TextView txtDialogSelectnum2,
      @NonNull View vSecond) {
    this.rootView = rootView;
    this.txtDialogSelectnum = txtDialogSelectnum;
    this.txtDialogSelectnum1 = txtDialogSelectnum1;
    this.txtDialogSelectnum2 = txtDialogSelectnum2;
    this.vSecond = vSecond;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card itself rather than the parent;
    // attaching is done in the next step when requested.
    View root = inflater.inflate(R.layout.number_select, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block with id holding the failed id. The block otherwise
    // ends in a return, so the error lines run only on failure.
    missingId: {
      id = R.id.txt_dialog_selectnum;
      // The search covers the descendants of rootView's children but not rootView itself. A view
      // with this id that is not a TextView throws ClassCastException on assignment.
      TextView txtDialogSelectnum = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogSelectnum == null) {
        break missingId;
      }

      id = R.id.txt_dialog_selectnum1;
      TextView txtDialogSelectnum1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogSelectnum1 == null) {
        break missingId;
      }

      id = R.id.txt_dialog_selectnum2;
      TextView txtDialogSelectnum2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogSelectnum2 == null) {
        break missingId;
      }

      id = R.id.v_second;
      View vSecond = ViewBindings.findChildViewById(rootView, id);
      if (vSecond == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new NumberSelectBinding((CardView) rootView, txtDialogSelectnum, txtDialogSelectnum1,
          txtDialogSelectnum2, vSecond);
    }
    // Converts the failed numeric id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
