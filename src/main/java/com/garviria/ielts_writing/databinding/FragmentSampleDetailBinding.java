/*
 * Inflates fragment_sample_detail and exposes its text view together with the scroll view that is
 * the layout's root. bind needs only one lookup, for the text view; the scroll view is the root
 * itself, so rootView and scrollView hold the same object. If the text view is missing, the
 * exception names its id.
 */
package com.garviria.ielts_writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garviria.ielts_writing.R;

/** View binding for fragment_sample_detail.xml, as the viewBinding feature generates it. */
public final class FragmentSampleDetailBinding implements ViewBinding {
  @NonNull private final ScrollView rootView;
  @NonNull public final ScrollView scrollView;
  @NonNull public final TextView textView;

  private FragmentSampleDetailBinding(ScrollView rootView, ScrollView scrollView, TextView textView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSampleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSampleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the ScrollView root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_sample_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSampleDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ScrollView throws ClassCastException even
      // when the text view exists.
      ScrollView scrollView = (ScrollView) rootView;
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) break missingId;
      return new FragmentSampleDetailBinding((ScrollView) rootView, scrollView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
