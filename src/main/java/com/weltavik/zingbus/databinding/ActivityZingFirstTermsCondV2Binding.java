/*
 * Declares typed, final references to four views of the activity_zing_first_terms_cond_v2 layout,
 * a WebView among them, with static factories that create or find the binding through the androidx
 * data binding library. The inflate overloads reach ViewDataBinding.inflateInternal and the bind
 * overloads reach ViewDataBinding.bind, each with this layout id.
 * ActivityZingFirstTermsCondV2BindingImpl passes the views into the protected constructor.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public abstract class ActivityZingFirstTermsCondV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View div;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final WebView webView;

  /**
   * The parameter order must match the positional arguments in
   * ActivityZingFirstTermsCondV2BindingImpl. Each field is assigned exactly once here.
   */
  protected ActivityZingFirstTermsCondV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, View div, TextView textView8, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.div = div;
    this.textView8 = textView8;
    this.webView = webView;
  }

  /**
   * Fills in DataBindingUtil's default component. When attachToRoot is false, the layout takes its
   * params from root but is not added to it.
   */
  @NonNull
  public static ActivityZingFirstTermsCondV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_zing_first_terms_cond_v2, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityZingFirstTermsCondV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityZingFirstTermsCondV2Binding>inflateInternal(inflater, R.layout.activity_zing_first_terms_cond_v2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller has to add the root view itself.
   */
  @NonNull
  public static ActivityZingFirstTermsCondV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_zing_first_terms_cond_v2, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityZingFirstTermsCondV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityZingFirstTermsCondV2Binding>inflateInternal(inflater, R.layout.activity_zing_first_terms_cond_v2, null, false, component);
  }

  /**
   * The view must be the root of this layout. The result of the component form is cast to this
   * type.
   */
  public static ActivityZingFirstTermsCondV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityZingFirstTermsCondV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityZingFirstTermsCondV2Binding)bind(component, view, R.layout.activity_zing_first_terms_cond_v2);
  }
}
