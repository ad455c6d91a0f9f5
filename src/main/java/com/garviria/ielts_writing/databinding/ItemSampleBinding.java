/*
 * Gives typed access to the item_sample layout's card, description and title views, and offers the
 * ways to obtain it. Inflating the layout and binding a view already inflated from it both go
 * through the data binding library with the default component. The library creates
 * ItemSampleBindingImpl, which finds the three views by id.
 */
package com.garviria.ielts_writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garviria.ielts_writing.R;

/** Data binding for item_sample.xml (no variables); ItemSampleBindingImpl is the implementation. */
public abstract class ItemSampleBinding extends ViewDataBinding {
  @NonNull public final CardView cardView;
  @NonNull public final TextView txtDesc;
  @NonNull public final TextView txtTitle;

  protected ItemSampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView txtDesc, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and the caller adds it to a view tree.
    return ViewDataBinding.<ItemSampleBinding>inflateInternal(inflater, R.layout.item_sample, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemSampleBinding>inflateInternal(inflater, R.layout.item_sample, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSampleBinding bind(@NonNull View view) {
    // The layout id picks the binding class the library creates for this view.
    return (ItemSampleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_sample);
  }
}
