/*
 * Builds data-binding objects for the app's layouts. A static block fills a SparseIntArray that
 * maps each R.layout id to an internal constant from 1 to 10. getDataBinder turns the incoming
 * layout id into one of those constants, checks that the view's tag equals the expected
 * "layout/<name>_0" string, and builds the matching BindingImpl. Layout ids missing from the table
 * give null. collectDependencies returns a list holding one other mapper, from the base adapters
 * library.
 */
package com.quavenor.bolum.belle_sebastien;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActivityMainBindingImpl;
import app.binding.DialogFragmentAboutBindingImpl;
import app.binding.DialogFragmentAppBindingImpl;
import app.binding.DialogFragmentVoteBindingImpl;
import app.binding.FragmentListPostBindingImpl;
import app.binding.FragmentMainBindingImpl;
import app.binding.FragmentPostBindingImpl;
import app.binding.ItemAppBindingImpl;
import app.binding.ItemCategoryBindingImpl;
import app.binding.ItemPostBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key. So 0 can only
   * mean that the layout is not in the table.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGFRAGMENTABOUT = 2;

  private static final int LAYOUT_DIALOGFRAGMENTAPP = 3;

  private static final int LAYOUT_DIALOGFRAGMENTVOTE = 4;

  private static final int LAYOUT_FRAGMENTLISTPOST = 5;

  private static final int LAYOUT_FRAGMENTMAIN = 6;

  private static final int LAYOUT_FRAGMENTPOST = 7;

  private static final int LAYOUT_ITEMAPP = 8;

  private static final int LAYOUT_ITEMCATEGORY = 9;

  private static final int LAYOUT_ITEMPOST = 10;

  /**
   * The initial capacity of 10 matches the ten entries put in the static block, so the array does
   * not need to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // The keys are resource ids and the values are the internal constants. The switch in
    // getDataBinder depends on every constant being mapped here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavenor.bolum.belle_sebastien.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavenor.bolum.belle_sebastien.R.layout.dialog_fragment_about, LAYOUT_DIALOGFRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavenor.bolum.belle_sebastien.R.layout.dialog_fragment_app, LAYOUT_DIALOGFRAGMENTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavenor.bolum.belle_sebastien.R.layout.dialog_fragment_vote, LAYOUT_DIALOGFRAGMENTVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavenor.bolum.belle_sebastien.R.layout.fragment_list_post, LAYOUT_FRAGMENTLISTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavenor.bolum.belle_sebastien.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavenor.bolum.belle_sebastien.R.layout.fragment_post, LAYOUT_FRAGMENTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavenor.bolum.belle_sebastien.R.layout.item_app, LAYOUT_ITEMAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavenor.bolum.belle_sebastien.R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavenor.bolum.belle_sebastien.R.layout.item_post, LAYOUT_ITEMPOST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id not in the table gives 0. The test below fails, and the method returns
    // null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout a missing tag is an error, not a null result, so the caller hears about
      // a view that was not inflated with its binding tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The string literal is on the left of equals. A tag of any other value or type, for
          // example "layout/activity_main_1", does not match and leads to the
          // IllegalArgumentException below, which shows the tag received.
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTABOUT: {
          if("layout/dialog_fragment_about_0".equals(tag)) {
            return new DialogFragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTAPP: {
          if("layout/dialog_fragment_app_0".equals(tag)) {
            return new DialogFragmentAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTVOTE: {
          if("layout/dialog_fragment_vote_0".equals(tag)) {
            return new DialogFragmentVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_vote is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTPOST: {
          if("layout/fragment_list_post_0".equals(tag)) {
            return new FragmentListPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOST: {
          if("layout/fragment_post_0".equals(tag)) {
            return new FragmentPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPP: {
          if("layout/item_app_0".equals(tag)) {
            return new ItemAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOST: {
          if("layout/item_post_0".equals(tag)) {
            return new ItemPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table. Every constant from 1 to 10 has a case
    // that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag still throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. A known layout id whose first view has a non-null tag therefore
      // falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
