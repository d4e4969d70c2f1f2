/*
 * Click listener that stores four strings and a TextView when it is built. On each click it passes
 * them, with the clicked view, to the adapter's copyCoupon method.
 */
package com.weltavik.zingbus.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Forwards clicks to the adapter's showDialog click handler.
 */
public final class BookingGetTripAdapterV3ClickListener implements View.OnClickListener {
  /**
   * Final fields fix the values at construction, so every click sends the same arguments.
   */
  public final BookingGetTripAdapterV3 adapter;
  public final String first;
  public final String second;
  public final String third;
  public final String fourth;
  public final TextView textView;

  public BookingGetTripAdapterV3ClickListener(BookingGetTripAdapterV3 adapter, String first, String second, String third, String fourth, TextView textView) {
    this.adapter = adapter;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.textView = textView;
  }

  @Override
  public final void onClick(View view) {
    adapter.copyCoupon(first, second, third, fourth, textView, view);
  }
}
