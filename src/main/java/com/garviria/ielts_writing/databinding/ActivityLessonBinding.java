/*
 * Inflates activity_lesson and holds typed references to its LinearLayout root and toolbar. Both
 * inflate paths end in bind, which fails early if the layout has no toolbar, so a returned binding
 * never holds a null toolbar.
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
import com.garviria.ielts_writing.R;

/**
 * View binding for activity_lesson.xml, as the viewBinding feature generates it. Its nav host is a
 * &lt;fragment&gt; tag, which gets no field.
 */
public final class ActivityLessonBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final Toolbar toolbar;

  private ActivityLessonBinding(LinearLayout rootView, Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added by hand afterwards, so that bind receives the
    // inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonBinding bind(@NonNull View rootView) {
    int id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast, not looked up; a root of another type throws ClassCastException here.
    return new ActivityLessonBinding((LinearLayout) rootView, toolbar);
  }
}
