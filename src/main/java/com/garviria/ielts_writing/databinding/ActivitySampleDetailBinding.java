/*
 * Inflates activity_sample_detail and exposes its tab strip, toolbar and view pager as typed
 * fields. The inflate paths all finish in bind, which checks the tabs, toolbar and view pager ids
 * in that order and stops at the first one that has no view. A returned binding therefore always
 * holds three non-null views, and its root is cast to LinearLayout.
 */
package com.garviria.ielts_writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.garviria.ielts_writing.R;
import com.google.android.material.tabs.TabLayout;

/** View binding for activity_sample_detail.xml, as the viewBinding feature generates it. */
public final class ActivitySampleDetailBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TabLayout tabs;
  @NonNull public final Toolbar toolbar;
  @NonNull public final ViewPager viewPager;

  private ActivitySampleDetailBinding(LinearLayout rootView, TabLayout tabs, Toolbar toolbar,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so the view passed to bind is the layout's own
    // root and not parent.
    View root = inflater.inflate(R.layout.activity_sample_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) break missingId;
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) break missingId;
      return new ActivitySampleDetailBinding((LinearLayout) rootView, tabs, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first id not found, so a missing toolbar is
    // reported even if the view pager is absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
