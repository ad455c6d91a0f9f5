/*
 * Implements the item_app binding, which has no variables or expressions. mapBindings walks the
 * inflated tree into a three-slot array: slot 0 is the root LinearLayout, and slots 1 and 2 are
 * the views with ids name and sub. The private constructor passes those two to the base class as
 * name and sub, in that order. The dirty flag only records whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.garviria.ielts_writing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garviria.ielts_writing.R;

public class ItemAppBindingImpl extends ItemAppBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name, 1);
    sViewsWithIds.put(R.id.sub, 2);
  }

  @NonNull private final LinearLayout mboundView0;
  // Only bit 0 is used: "invalidate all".
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // If the layout gives either id to a view of another type, these casts throw
    // ClassCastException.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The "layout/item_app_0" tag has served its purpose; generated code clears it.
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
    // Returns false for every id, since the layout declares no variables.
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
