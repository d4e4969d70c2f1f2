/*
 * Declares a typed reference to the WebView of the activity_zingpool_terms_cond layout, with
 * static factories that create or find the binding through the androidx data binding library. The
 * three-argument and one-argument inflate calls fill in DataBindingUtil's default component. They
 * forward to the overloads that call ViewDataBinding.inflateInternal. The bind calls end in
 * ViewDataBinding.bind, and the result is cast to this abstract type.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Exposes only the WebView. A subclass must supply it through the protected constructor.
 */
public abstract class ActivityZingpoolTermsCondBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is the number of observed fields a subclass tracks. It is passed to
   * ViewDataBinding unchanged.
   */
  protected ActivityZingpoolTermsCondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityZingpoolTermsCondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and receives the inflated view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_zingpool_terms_cond, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityZingpoolTermsCondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityZingpoolTermsCondBinding>inflateInternal(inflater, R.layout.activity_zingpool_terms_cond, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZingpoolTermsCondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_zingpool_terms_cond, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityZingpoolTermsCondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityZingpoolTermsCondBinding>inflateInternal(inflater, R.layout.activity_zingpool_terms_cond, null, false, component);
  }

  public static ActivityZingpoolTermsCondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityZingpoolTermsCondBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is a subclass of this type.
    return (ActivityZingpoolTermsCondBinding)bind(component, view, R.layout.activity_zingpool_terms_cond);
  }
}
