package com.garviria.ielts_writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garviria.ielts_writing.R;

/** Data binding for item_app.xml (no variables); ItemAppBindingImpl is the implementation. */
public abstract class ItemAppBinding extends ViewDataBinding {
  protected ItemAppBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemAppBinding>inflateInternal(inflater, R.layout.item_app, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemAppBinding>inflateInternal(inflater, R.layout.item_app, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAppBinding bind(@NonNull View view) {
    return (ItemAppBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_app);
  }
}
