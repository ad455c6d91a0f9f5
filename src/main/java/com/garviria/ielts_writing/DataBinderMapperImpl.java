/*
 * Turns a layout resource id plus an inflated root view into the matching generated binding for
 * five item layouts, and maps a view tag back to its layout id. getDataBinder first converts the
 * resource id to a small local code through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's
 * tag against the exact "layout/<name>_0" string before it builds the binding. getLayoutId does
 * the reverse lookup, from tag string to resource id, through InnerLayoutIdLookup.
 * collectDependencies returns the library's base adapters mapper as the one dependency.
 */
package com.garviria.ielts_writing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garviria.ielts_writing.databinding.ItemAdsBindingImpl;
import com.garviria.ielts_writing.databinding.ItemAppBindingImpl;
import com.garviria.ielts_writing.databinding.ItemLessonBindingImpl;
import com.garviria.ielts_writing.databinding.ItemPart1BindingImpl;
import com.garviria.ielts_writing.databinding.ItemSampleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * id is not one of these five layouts.
   */
  private static final int LAYOUT_ITEMADS = 1;

  private static final int LAYOUT_ITEMAPP = 2;

  private static final int LAYOUT_ITEMLESSON = 3;

  private static final int LAYOUT_ITEMPART1 = 4;

  private static final int LAYOUT_ITEMSAMPLE = 5;

  /**
   * Keyed by layout resource id. Each value is one of the LAYOUT_ codes above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ads, LAYOUT_ITEMADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app, LAYOUT_ITEMAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson, LAYOUT_ITEMLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_part1, LAYOUT_ITEMPART1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sample, LAYOUT_ITEMSAMPLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_lesson gives 3 and leads to ItemLessonBindingImpl. Any other
    // resource id gives 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must carry its tag. A null tag throws RuntimeException, and a tag for a
      // different layout throws IllegalArgumentException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMADS: {
          if ("layout/item_ads_0".equals(tag)) {
            return new ItemAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPP: {
          if ("layout/item_app_0".equals(tag)) {
            return new ItemAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLESSON: {
          if ("layout/item_lesson_0".equals(tag)) {
            return new ItemLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPART1: {
          if ("layout/item_part1_0".equals(tag)) {
            return new ItemPart1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_part1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAMPLE: {
          if ("layout/item_sample_0".equals(tag)) {
            return new ItemSampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sample is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This form takes several root views. For a known layout it only checks the first view's tag,
    // and it builds no binding, so every path ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unmatched tag yields 0, the same "no layout" value used above.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0, the only key stored, returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, its table is filled on first access rather than when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keyed by tag string, the inverse of INTERNAL_LAYOUT_ID_LOOKUP. Its keys must match the tags
   * checked in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/item_ads_0", com.garviria.ielts_writing.R.layout.item_ads);
      sKeys.put("layout/item_app_0", com.garviria.ielts_writing.R.layout.item_app);
      sKeys.put("layout/item_lesson_0", com.garviria.ielts_writing.R.layout.item_lesson);
      sKeys.put("layout/item_part1_0", com.garviria.ielts_writing.R.layout.item_part1);
      sKeys.put("layout/item_sample_0", com.garviria.ielts_writing.R.layout.item_sample);
    }
  }
}
