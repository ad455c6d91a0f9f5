/*
 * Implements the item_sample binding, which has no variables or expressions. mapBindings walks the
 * inflated tree into a four-slot array: slot 0 is the root FrameLayout, and slots 1 to 3 are the
 * views with ids cardView, txt_desc and txt_title. The private constructor casts those three and
 * passes them to the base class in that order. It then clears the root's tag, registers the
 * binding on the root and calls invalidateAll, so a rebind is pending until executeBindings clears
 * the flags.
 */
package com.garviria.ielts_writing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garviria.ielts_writing.R;

public class ItemSampleBindingImpl extends ItemSampleBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 1);
    sViewsWithIds.put(R.id.txt_desc, 2);
    sViewsWithIds.put(R.id.txt_title, 3);
  }

  @NonNull private final FrameLayout mboundView0;
  // Only bit 0 is used: "invalidate all".
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemSampleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots hold the root and the three ids above; the size must be one more than the highest
    // slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemSampleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardView) bindings[1], (TextView) bindings[2],
        (TextView) bindings[3]);
    this.mboundView0 = (FrameLayout) bindings[0];
    // The "layout/item_sample_0" tag has served its purpose; generated code clears it.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags under the lock makes hasPendingBindings report false until the next
    // invalidateAll.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // No expressions to bind.
  }
}
