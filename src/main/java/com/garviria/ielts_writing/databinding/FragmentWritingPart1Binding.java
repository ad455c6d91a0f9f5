/*
 * Inflates fragment_writing_part1 and exposes two LinearLayouts and two RecyclerViews beneath its
 * FrameLayout root. bind checks the part_1_layout, part2_layout, rv and rv2 ids in that order,
 * recording each before the lookup, and on the first miss leaves the block to throw a
 * NullPointerException with that id's name. The binding is built only when all four views are
 * found.
 */
package com.garviria.ielts_writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garviria.ielts_writing.R;

/** View binding for fragment_writing_part1.xml, as the viewBinding feature generates it. */
public final class FragmentWritingPart1Binding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final LinearLayout part1Layout;
  @NonNull public final LinearLayout part2Layout;
  @NonNull public final RecyclerView rv;
  @NonNull public final RecyclerView rv2;

  private FragmentWritingPart1Binding(FrameLayout rootView, LinearLayout part1Layout,
      LinearLayout part2Layout, RecyclerView rv, RecyclerView rv2) {
    this.rootView = rootView;
    this.part1Layout = part1Layout;
    this.part2Layout = part2Layout;
    this.rv = rv;
    this.rv2 = rv2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWritingPart1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWritingPart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so bind gets the inflated FrameLayout root; the view is
    // attached afterwards only when asked.
    View root = inflater.inflate(R.layout.fragment_writing_part1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWritingPart1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first id is spelled part_1_layout while the second is part2_layout; the layout's ids
      // must keep exactly these spellings for the lookups to succeed.
      id = R.id.part_1_layout;
      LinearLayout part1Layout = ViewBindings.findChildViewById(rootView, id);
      if (part1Layout == null) break missingId;
      id = R.id.part2_layout;
      LinearLayout part2Layout = ViewBindings.findChildViewById(rootView, id);
      if (part2Layout == null) break missingId;
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) break missingId;
      id = R.id.rv2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) break missingId;
      return new FragmentWritingPart1Binding((FrameLayout) rootView, part1Layout, part2Layout, rv,
          rv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
