/*
 * Provides the one navigation action out of the Writing Task 2 screen, wrapping its R action ID in
 * argument-free NavDirections.
 */
package com.garviria.ielts_writing.ui.writing_task2;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garviria.ielts_writing.R;

public class WritingTask2FragmentDirections {
  /**
   * Blocks instantiation entirely.
   */
  private WritingTask2FragmentDirections() {
  }

  @NonNull
  public static NavDirections actionWritingTask2FragmentToLessons2Fragment() {
    return new ActionOnlyNavDirections(R.id.action_writingTask2Fragment_to_lessons2Fragment);
  }
}
