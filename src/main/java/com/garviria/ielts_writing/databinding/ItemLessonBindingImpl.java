/*
 * Implements the item_lesson binding, which has no variables or expressions. mapBindings walks the
 * inflated tree into a five-slot array: slot 0 is the root FrameLayout, and slots 1 to 4 are the
 * views with ids bookmark, cardView, imageView and txt_title. The private constructor casts slots
 * 1 to 4 and passes them to the base class in its parameter order. It then clears the root's tag,
 * registers the binding on the root and marks a rebind as pending, which executeBindings later
 * clears.
 */
package com.garviria.ielts_writing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garviria.ielts_writing.R;

public class ItemLessonBindingImpl extends ItemLessonBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bookmark, 1);
    sViewsWithIds.put(R.id.cardView, 2);
    sViewsWithIds.put(R.id.imageView, 3);
    sViewsWithIds.put(R.id.txt_title, 4);
  }

  @NonNull private final FrameLayout mboundView0;
  // Only bit 0 is used: "invalidate all".
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemLessonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five is the root plus the four ids mapped above; the count must stay one more than the
    // highest slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemLessonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (CardView) bindings[2],
        (ImageView) bindings[3], (TextView) bindings[4]);
    this.mboundView0 = (FrameLayout) bindings[0];
    // The "layout/item_lesson_0" tag has served its purpose; generated code clears it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // No expressions to bind.
  }
}
