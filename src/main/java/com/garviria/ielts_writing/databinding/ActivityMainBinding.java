/*
 * Inflates activity_main and gives typed access to its drawer, navigation view and toolbar. bind
 * stores each required id in id before the lookup, so when a view is missing the labeled block is
 * left and the exception names that exact id. The root itself serves as the drawer, so rootView
 * and drawerLayout hold the same object.
 */
package com.garviria.ielts_writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garviria.ielts_writing.R;
import com.google.android.material.navigation.NavigationView;

/**
 * View binding for activity_main.xml, as the viewBinding feature generates it. Its nav host is a
 * &lt;fragment&gt; tag, which gets no field.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull private final DrawerLayout rootView;
  @NonNull public final DrawerLayout drawerLayout;
  @NonNull public final NavigationView navView;
  @NonNull public final Toolbar toolbar;

  private ActivityMainBinding(DrawerLayout rootView, DrawerLayout drawerLayout,
      NavigationView navView, Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The drawer needs no lookup; the cast throws ClassCastException if the root is not a
      // DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) break missingId;
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, navView, toolbar);
    }
    // Reached only by a break; id still holds the toolbar id when the navigation view was found
    // but the toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
