/*
 * Gives typed access to the two text views of the item_app layout and offers two ways to get it:
 * inflate the layout fresh, or bind a view already inflated from it. Both go through the data
 * binding library with the default component. The library creates ItemAppBindingImpl, which fills
 * the name and sub fields.
 */
package com.garviria.ielts_writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garviria.ielts_writing.R;

/** Data binding for item_app.xml (no variables); ItemAppBindingImpl is the implementation. */
public abstract class ItemAppBinding extends ViewDataBinding {
  @NonNull public final TextView name;
  @NonNull public final TextView sub;

  protected ItemAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, TextView sub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.sub = sub;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is free-standing and the caller must add
    // it to a view tree.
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
