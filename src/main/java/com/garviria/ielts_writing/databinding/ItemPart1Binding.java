/*
 * Gives typed access to the item_part1 layout's card, image, description and title views, and
 * offers the ways to obtain it. Both inflate methods and bind go through the data binding library
 * with the default component. The library builds ItemPart1BindingImpl, which finds the four views
 * by id and passes them to the protected constructor.
 */
package com.garviria.ielts_writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garviria.ielts_writing.R;

/** Data binding for item_part1.xml (no variables); ItemPart1BindingImpl is the implementation. */
public abstract class ItemPart1Binding extends ViewDataBinding {
  @NonNull public final CardView cardView;
  @NonNull public final ImageView imageView;
  @NonNull public final TextView txtDesc;
  @NonNull public final TextView txtTitle;

  protected ItemPart1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView, TextView txtDesc, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemPart1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached; the three-argument form lets a parent supply layout
    // params without attaching.
    return ViewDataBinding.<ItemPart1Binding>inflateInternal(inflater, R.layout.item_part1, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPart1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemPart1Binding>inflateInternal(inflater, R.layout.item_part1, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPart1Binding bind(@NonNull View view) {
    // The layout id decides which binding class the library creates for the view.
    return (ItemPart1Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_part1);
  }
}
