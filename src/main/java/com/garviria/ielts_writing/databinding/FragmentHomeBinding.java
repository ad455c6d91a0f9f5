/*
 * Inflates fragment_home and exposes its three buttons as typed fields beside the LinearLayout
 * root. bind looks up the sample, task1 and task2 button ids in that order, keeping the current id
 * so that the first one without a view is the one named in the exception. Callers get a binding
 * only when all three buttons are present.
 */
package com.garviria.ielts_writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garviria.ielts_writing.R;

/** View binding for fragment_home.xml, as the viewBinding feature generates it. */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final Button sampleButton;
  @NonNull public final Button task1Button;
  @NonNull public final Button task2Button;

  private FragmentHomeBinding(LinearLayout rootView, Button sampleButton, Button task1Button,
      Button task2Button) {
    this.rootView = rootView;
    this.sampleButton = sampleButton;
    this.task1Button = task1Button;
    this.task2Button = task2Button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflating, so bind always gets the fragment_home root
    // whatever parent is.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sample_button;
      Button sampleButton = ViewBindings.findChildViewById(rootView, id);
      if (sampleButton == null) break missingId;
      id = R.id.task1_button;
      Button task1Button = ViewBindings.findChildViewById(rootView, id);
      if (task1Button == null) break missingId;
      id = R.id.task2_button;
      Button task2Button = ViewBindings.findChildViewById(rootView, id);
      if (task2Button == null) break missingId;
      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, sampleButton, task1Button,
          task2Button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
