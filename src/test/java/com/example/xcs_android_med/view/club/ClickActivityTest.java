/*
 * Checks the picture viewer. It is started with three image URLs under "url" and a start index
 * under "position". The ViewPager must open at that index with one page per URL, and its one-based
 * "n/N" counter must follow later page changes.
 */
package com.example.xcs_android_med.view.club;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.club.activity.ClickActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The image viewer opens at the tapped picture and counts "n/N" (job C17). */
@RunWith(RobolectricTestRunner.class)
public class ClickActivityTest {

    @Test
    public void opensAtTheTappedPictureOfAll() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClickActivity.class)
                .putStringArrayListExtra("url", new ArrayList<>(Arrays.asList("a.jpg", "b.jpg", "c.jpg")))
                .putExtra("position", 1);
        ClickActivity viewer = Robolectric.buildActivity(ClickActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewpager_tu);
        // Position 1 is zero-based, so the pager starts on the second of three pictures and the
        // label reads "2/3".
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("2/3", ((TextView) viewer.findViewById(R.id.tv_page_num)).getText().toString());
        // Moving to index 2 must update the label to "3/3", so the counter tracks the pager and
        // not only the start extra.
        pager.setCurrentItem(2);
        assertEquals("3/3", ((TextView) viewer.findViewById(R.id.tv_page_num)).getText().toString());
    }
}
