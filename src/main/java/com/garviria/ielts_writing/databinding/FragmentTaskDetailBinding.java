/*
 * Inflates fragment_task_detail and holds typed references to its three WebViews, three
 * LinearLayouts, an image view, two TemplateView and two NativeAdLayout views, and the ScrollView
 * root. bind looks up the eleven child ids one after another, keeping the latest in id, and leaves
 * the labeled block at the first that returns null, so the exception names exactly that id. The
 * scroll view is not looked up: it is the root, cast, so rootView and scrollView hold the same
 * object. Any binding that is returned has every field non-null.
 */
package com.garviria.ielts_writing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.ads.NativeAdLayout;
import com.garviria.ielts_writing.R;
import com.google.android.ads.nativetemplates.TemplateView;

/** View binding for fragment_task_detail.xml, as the viewBinding feature generates it. */
public final class FragmentTaskDetailBinding implements ViewBinding {
  @NonNull private final ScrollView rootView;
  @NonNull public final WebView answer;
  @NonNull public final LinearLayout answerLayout;
  @NonNull public final WebView comment;
  @NonNull public final LinearLayout commentLayout;
  @NonNull public final WebView cueCard;
  @NonNull public final LinearLayout cueCardLayout;
  @NonNull public final ImageView imageView;
  /**
   * All four ad views are required by bind; a layout without any one of them cannot be bound at
   * all.
   */
  @NonNull public final TemplateView myTemplate;
  @NonNull public final TemplateView myTemplate2;
  @NonNull public final NativeAdLayout nativeAdContainer;
  @NonNull public final NativeAdLayout nativeAdContainer2;
  @NonNull public final ScrollView scrollView;

  private FragmentTaskDetailBinding(ScrollView rootView, WebView answer, LinearLayout answerLayout,
      WebView comment, LinearLayout commentLayout, WebView cueCard, LinearLayout cueCardLayout,
      ImageView imageView, TemplateView myTemplate, TemplateView myTemplate2,
      NativeAdLayout nativeAdContainer, NativeAdLayout nativeAdContainer2, ScrollView scrollView) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerLayout = answerLayout;
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.cueCard = cueCard;
    this.cueCardLayout = cueCardLayout;
    this.imageView = imageView;
    this.myTemplate = myTemplate;
    this.myTemplate2 = myTemplate2;
    this.nativeAdContainer = nativeAdContainer;
    this.nativeAdContainer2 = nativeAdContainer2;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the ScrollView root gets no layout params from one.
   */
  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the ScrollView root, not parent, is what bind gets; attaching
    // then happens by hand and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order, so with both answer and comment missing the exception
      // names answer.
      id = R.id.answer;
      WebView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) break missingId;
      id = R.id.answer_layout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) break missingId;
      id = R.id.comment;
      WebView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) break missingId;
      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) break missingId;
      id = R.id.cue_card;
      WebView cueCard = ViewBindings.findChildViewById(rootView, id);
      if (cueCard == null) break missingId;
      id = R.id.cue_card_layout;
      LinearLayout cueCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cueCardLayout == null) break missingId;
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) break missingId;
      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) break missingId;
      id = R.id.my_template2;
      TemplateView myTemplate2 = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate2 == null) break missingId;
      id = R.id.native_ad_container;
      NativeAdLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) break missingId;
      id = R.id.native_ad_container2;
      NativeAdLayout nativeAdContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer2 == null) break missingId;
      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      ScrollView scrollView = (ScrollView) rootView;
      return new FragmentTaskDetailBinding((ScrollView) rootView, answer, answerLayout, comment,
          commentLayout, cueCard, cueCardLayout, imageView, myTemplate, myTemplate2,
          nativeAdContainer, nativeAdContainer2, scrollView);
    }
    // Reached only through break missingId; id then holds the view that was not found, for example
    // native_ad_container2 when all ten before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
