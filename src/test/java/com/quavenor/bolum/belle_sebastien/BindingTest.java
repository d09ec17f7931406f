/*
 * Checks the generated bindings against their layouts. Every binding, inflated through data
 * binding, must expose non-null view fields whose ids match the field names. The app's mapper must
 * throw for a root with no layout tag or with the tag of another layout, and return null for a
 * layout it does not own.
 */
package com.quavenor.bolum.belle_sebastien;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.ViewDataBinding;

import app.binding.DialogFragmentAboutBinding;
import app.binding.DialogFragmentAppBinding;
import app.binding.DialogFragmentVoteBinding;
import app.binding.FragmentListPostBinding;
import app.binding.FragmentMainBinding;
import app.binding.FragmentPostBinding;
import app.binding.ItemAppBinding;
import app.binding.ItemCategoryBinding;
import app.binding.ItemPostBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Each layout's binding, made by DataBinderMapperImpl through data binding. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest extends AppHost {

  /** Each public view field is the layout's root or the view whose id is the field's name. */
  private static void assertFieldsAreTheViews(ViewDataBinding binding) throws Exception {
    // Counted so that a binding with no view fields fails rather than passing with nothing
    // checked.
    int fields = 0;
    for (Field field : binding.getClass().getFields()) {
      // Only instance fields of a View type are checked; static fields and fields of other types
      // are skipped.
      if (!View.class.isAssignableFrom(field.getType()) || Modifier.isStatic(field.getModifiers())) {
        continue;
      }
      View view = (View) field.get(binding);
      assertNotNull(field.getName(), view);
      // A field holding the root is accepted without an id check.
      if (view != binding.getRoot()) {
        // Field names are the camel-case form of the ids: tvTitle becomes tv_title by putting an
        // underscore before each capital and lowercasing. adView is the one exception and maps to
        // container_ads.
        String id = field.getName().equals("adView") ? "container_ads"
            : field.getName().replaceAll("([A-Z])", "_$1").toLowerCase();
        assertEquals(id, view.getResources().getResourceEntryName(view.getId()));
      }
      fields++;
    }
    // The class name is the assertion message, so a failure names the binding that had no view
    // fields.
    assertEquals(binding.getClass().getSimpleName(), true, fields > 0);
  }

  @Test
  public void eachScreenBindsItsViews() throws Exception {
    launch();
    // The activity's own binding is read from its field named binding.
    assertFieldsAreTheViews(ReflectionHelpers.getField(activity, "binding"));
    // Wrapped in the app theme so the layouts' theme attributes resolve.
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(activity, R.style.AppTheme));
    FrameLayout parent = new FrameLayout(activity);
    ViewDataBinding[] bindings = {
        FragmentMainBinding.inflate(inflater),
        FragmentListPostBinding.inflate(inflater),
        FragmentPostBinding.inflate(inflater),
        DialogFragmentAboutBinding.inflate(inflater),
        DialogFragmentAppBinding.inflate(inflater),
        DialogFragmentVoteBinding.inflate(inflater),
        ItemAppBinding.inflate(inflater, parent, false),
        ItemCategoryBinding.inflate(inflater, parent, false),
        ItemPostBinding.inflate(inflater, parent, true),
    };
    for (ViewDataBinding binding : bindings) {
      assertFieldsAreTheViews(binding);
    }
    // Attached to its parent, the item binding holds the item, not the parent
    assertSame(parent.getChildAt(0), bindings[8].getRoot());
  }

  @Test
  public void mapperChecksTheRootTag() {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    View view = new View(RuntimeEnvironment.getApplication());
    // A view with no layout tag throws.
    assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.item_app));
    view.setTag("layout/item_category_0");
    // A tag naming a different layout from the one requested throws IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.item_app));
    // Not a layout of the app's: left to other mappers
    assertNull(mapper.getDataBinder(null, view, com.google.android.material.R.layout.design_bottom_sheet_dialog));
    // The overload that takes an array of views returns null for this layout.
    assertNull(mapper.getDataBinder(null, new View[0], R.layout.item_category));
  }
}
