/*
 * Entry point for data binding of item_ads, holding its TemplateView in a typed field. Each
 * inflate and bind call goes through ViewDataBinding with the default binding component, and the
 * concrete binding object is chosen there rather than in this class.
 */
package com.garviria.ielts_writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garviria.ielts_writing.R;
import com.google.android.ads.nativetemplates.TemplateView;

/** Data binding for item_ads.xml (no variables); ItemAdsBindingImpl is the implementation. */
public abstract class ItemAdsBinding extends ViewDataBinding {
  @NonNull public final TemplateView myTemplate;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes in the myTemplate view.
   */
  protected ItemAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemplateView myTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myTemplate = myTemplate;
  }

  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no root and no attach, so the item gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemAdsBinding>inflateInternal(inflater, R.layout.item_ads, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemAdsBinding>inflateInternal(inflater, R.layout.item_ads, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAdsBinding bind(@NonNull View view) {
    return (ItemAdsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_ads);
  }
}
