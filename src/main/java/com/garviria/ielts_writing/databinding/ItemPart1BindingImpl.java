/*
 * Implements the item_part1 binding, which has no variables or expressions. mapBindings walks the
 * inflated tree into a five-slot array: slot 0 is the root FrameLayout, and slots 1 to 4 are the
 * views with ids cardView, imageView, txt_desc and txt_title. The private constructor casts those
 * slots and passes them to the base class in that order. It then clears the root's tag, registers
 * itself on the root and marks a rebind as pending; executeBindings clears the mark without
 * touching any view.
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

public class ItemPart1BindingImpl extends ItemPart1Binding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 1);
    sViewsWithIds.put(R.id.imageView, 2);
    sViewsWithIds.put(R.id.txt_desc, 3);
    sViewsWithIds.put(R.id.txt_title, 4);
  }

  @NonNull private final FrameLayout mboundView0;
  // Only bit 0 is used: "invalidate all".
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemPart1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots hold the root and the four ids above; a new id needs this count raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemPart1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardView) bindings[1], (ImageView) bindings[2],
        (TextView) bindings[3], (TextView) bindings[4]);
    this.mboundView0 = (FrameLayout) bindings[0];
    // The "layout/item_part1_0" tag has served its purpose; generated code clears it.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields, no change can call for a rebind, so this always answers false.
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
