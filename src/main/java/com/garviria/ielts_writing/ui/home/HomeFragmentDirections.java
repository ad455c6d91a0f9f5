/*
 * Builds argument-free NavDirections for the two actions leaving the home screen, each wrapping
 * one R action ID for a NavController to navigate.
 */
package com.garviria.ielts_writing.ui.home;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garviria.ielts_writing.R;

public class HomeFragmentDirections {
  /**
   * Private so the class is never instantiated.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavHomeToWritingTask2Fragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_writingTask2Fragment);
  }

  @NonNull
  public static NavDirections actionNavHomeToSampleFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_sampleFragment);
  }
}
