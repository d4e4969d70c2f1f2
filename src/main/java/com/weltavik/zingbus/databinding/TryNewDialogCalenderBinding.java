/*
 * Wraps the try_new_dialog_calender layout, a LinearLayout root holding one required
 * CalendarCustomView. Inflating builds the tree unattached, optionally adds it to a parent, and
 * then bind looks up the calendar by id. If the calendar is absent, bind throws naming that id, so
 * a returned holder always carries a non-null calendar.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.CalendarCustomView;

public final class TryNewDialogCalenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarCustomView calendarView;

  private TryNewDialogCalenderBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarCustomView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TryNewDialogCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryNewDialogCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so that the new root, not the parent, is returned for bind.
    // An attachToParent of true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.try_new_dialog_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryNewDialogCalenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.calendar_view;
      CalendarCustomView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new TryNewDialogCalenderBinding((LinearLayout) rootView, calendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
