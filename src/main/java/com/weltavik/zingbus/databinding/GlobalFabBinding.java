/*
 * Inflates the global_fab layout or wraps an existing copy of it, looks up one
 * MovableFloatingActionButton child, and keeps it next to the RelativeLayout root. If the child is
 * absent, bind throws a NullPointerException naming its id.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.MovableFloatingActionButton;

/**
 * Binding for a layout containing a floating action button for WhatsApp chat.
 */
public final class GlobalFabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MovableFloatingActionButton fabWhatsappChat;

  private GlobalFabBinding(@NonNull RelativeLayout rootView,
      @NonNull MovableFloatingActionButton fabWhatsappChat) {
    this.rootView = rootView;
    this.fabWhatsappChat = fabWhatsappChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root rather than the parent.
    // Attaching is done by hand just below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.global_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalFabBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the view that could not be found.
    int id;
    missingId: {
      // The only lookup, so a failure here always reports fab_whatsapp_chat.
      id = R.id.fab_whatsapp_chat;
      MovableFloatingActionButton fabWhatsappChat = ViewBindings.findChildViewById(rootView, id);
      if (fabWhatsappChat == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root of the view passed in is not a RelativeLayout.
      return new GlobalFabBinding((RelativeLayout) rootView, fabWhatsappChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
