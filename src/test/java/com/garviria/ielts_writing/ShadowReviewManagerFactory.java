package com.garviria.ielts_writing;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The Play Store isn't here: the factory hands out the review package's FakeReviewManager, and
 * this records each review flow launched. Needs instrumentedPackages "com.google.android.play.core.review".
 */
@Implements(ReviewManagerFactory.class)
public class ShadowReviewManagerFactory {
  public static final List<ReviewInfo> launched = new ArrayList<>();

  @Implementation
  public static ReviewManager create(Context context) {
    return new FakeReviewManager(context) {
      @Override
      public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        launched.add(reviewInfo);
        return super.launchReviewFlow(activity, reviewInfo);
      }
    };
  }
}
