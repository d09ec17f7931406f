package com.quavenor.bolum.belle_sebastien;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavenor.bolum.belle_sebastien.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
  @Test
  public void startShowsTheCategories() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView list = activity.findViewById(R.id.rv_category);
    assertEquals(3, list.getAdapter().getItemCount());
    System.out.println(((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText());
  }
}
