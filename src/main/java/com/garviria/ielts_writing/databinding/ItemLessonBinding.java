/*
 * Gives typed access to the item_lesson layout's bookmark, card, image and title views, and offers
 * the ways to obtain it. Inflating the layout and binding a view already inflated from it both go
 * through the data binding library with the default component. The library builds
 * ItemLessonBindingImpl, which fills the fields from the views it finds by id.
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

/** Data binding for item_lesson.xml (no variables); ItemLessonBindingImpl is the implementation. */
public abstract class ItemLessonBinding extends ViewDataBinding {
  @NonNull public final ImageView bookmark;
  @NonNull public final CardView cardView;
  @NonNull public final ImageView imageView;
  @NonNull public final TextView txtTitle;

  protected ItemLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookmark, CardView cardView, ImageView imageView, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmark = bookmark;
    this.cardView = cardView;
    this.imageView = imageView;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the returned root is free-standing and the caller
    // places it.
    return ViewDataBinding.<ItemLessonBinding>inflateInternal(inflater, R.layout.item_lesson, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemLessonBinding>inflateInternal(inflater, R.layout.item_lesson, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLessonBinding bind(@NonNull View view) {
    // The layout id tells the library which binding class to create for the given view.
    return (ItemLessonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_lesson);
  }
}
