/*
 * Builds a TitleBarView on a plain activity and checks its center text and right-hand group:
 * children added, text views listed, backgrounds, text and visibility. It then checks that the
 * left image finishes an activity only after link().
 */
package com.zentavex.wk.search.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentavex.wk.search.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleBarViewTest {

    @Test
    public void titleBarShowsItsTextsAndBackFinishesTheLinkedActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TitleBarView bar = new TitleBarView(activity);
        bar.setCenterText(R.string.search_result);
        assertEquals(activity.getString(R.string.search_result), bar.getCenterTv().getText().toString());

        LinearLayout right = (LinearLayout) bar.findViewById(R.id.titlebar_right_group);
        // Counted first because the group may already hold children; the image, the two added
        // texts and the one set text make four more.
        int before = right.getChildCount();
        bar.addRightImageView(R.mipmap.person_icon, null);
        TextView first = bar.addRightTextView(R.string.download, null);
        TextView second = bar.addRightTextView("二", 0, null);
        TextView latest = bar.setRightTextView("三", 0, null);
        assertEquals(before + 4, right.getChildCount());
        // getRightTvs lists only the two texts from addRightTextView, not the one from
        // setRightTextView.
        assertEquals(2, bar.getRightTvs().size());
        assertEquals(first, bar.getRightTvs().get(0));
        assertEquals("二", second.getText().toString());
        // 0 gives the default background, another resource that one.
        assertEquals(R.mipmap.province_select_bg, shadowOf(latest.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.titlebar_text_bg,
                shadowOf(bar.setRightTextView("五", R.drawable.titlebar_text_bg, null).getBackground()).getCreatedFromResId());
        // setRightTvText must change the text view returned by the latest setRightTextView call.
        latest = bar.setRightTextView("三", 0, null);
        bar.setRightTvText("四");
        assertEquals("四", latest.getText().toString());
        // The value 2 hides that text as GONE.
        bar.setRightVisibit(2);
        assertEquals(View.GONE, latest.getVisibility());
        bar.setRightImg(R.mipmap.person_icon);
        assertEquals(View.VISIBLE, bar.getRightIv().getVisibility());

        // Back does nothing until an activity is linked, then finishes it.
        bar.getLeftIv().performClick();
        assertFalse(activity.isFinishing());
        bar.link(activity);
        bar.getLeftIv().performClick();
        assertTrue(activity.isFinishing());
    }
}
