/*
 * Robolectric tests of DialogBuilder's CustomDialog and LoadingDialogBuilder's LoadingDialog, each
 * against a freshly set-up Activity. They check the texts placed in the title, message and button
 * views, and the button constant each click reports to the shared listener. They also check
 * whether a message or a content view fills the body, and how setStatuses with modifyButtonEnabled
 * and textIsEmpty switch the positive button's enabled state.
 */
package com.tools.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogBuilderTest {
    private Activity activity;
    /**
     * Records the which value of each dialog button click, in order; JUnit makes a new test
     * instance per test, so the list starts empty each time.
     */
    private final List<Integer> clicks = new ArrayList<Integer>();
    private final DialogInterface.OnClickListener listener = (dialog, which) -> clicks.add(which);

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String text(CustomDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void dialogShowsItsTextsAndReportsEachButton() {
        // Dialogs are created but never shown; the assertions read views straight from the dialog
        // after create.
        CustomDialog dialog = new DialogBuilder(activity).setTitle("标题").setMessage("正文")
                .setPositiveButton("确定", listener).setNegativeButton("取消", listener).create();
        assertEquals("标题", text(dialog, R.id.title));
        assertEquals("正文", text(dialog, R.id.message));
        assertEquals("确定", text(dialog, R.id.positiveButton));
        dialog.findViewById(R.id.positiveButton).performClick();
        dialog.findViewById(R.id.negativeButton).performClick();
        // One click on each button, positive first, must yield exactly the positive constant and
        // then the negative constant.
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE), clicks);
    }

    @Test
    public void buttonsWithoutTextHideAndAContentViewTakesTheBody() {
        TextView content = new TextView(activity);
        CustomDialog dialog = new DialogBuilder(activity).setTitle("标题").setContentView(content).create();
        // Buttons that are given no text are expected to be GONE, not shown empty.
        assertEquals(View.GONE, dialog.findViewById(R.id.positiveButton).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.negativeButton).getVisibility());
        ViewGroup body = (ViewGroup) dialog.findViewById(R.id.content_layout);
        assertEquals(1, body.getChildCount());
        assertSame(content, body.getChildAt(0));

        // A message wins over a content view.
        dialog = new DialogBuilder(activity).setMessage("正文").setContentView(content).create();
        assertEquals("正文", text(dialog, R.id.message));
    }

    @Test
    public void positiveButtonIsEnabledByTheSumOfStatusesAndByText() {
        DialogBuilder builder = new DialogBuilder(activity).setPositiveButton("确定", listener);
        Button positive = (Button) builder.create().findViewById(R.id.positiveButton);
        // Expected results: a status sum of 0 (0+0, or 1 and -1) disables the button, and a sum of
        // 1 (0+1) enables it.
        builder.setStatuses(new int[] { 0, 0 }).modifyButtonEnabled();
        assertFalse(positive.isEnabled());
        builder.setStatuses(new int[] { 0, 1 }).modifyButtonEnabled();
        assertTrue(positive.isEnabled());
        builder.setStatuses(new int[] { 1, -1 }).modifyButtonEnabled();
        assertFalse(positive.isEnabled());

        // textIsEmpty sets the state directly, whatever the last statuses were: false enables the
        // button and true disables it.
        builder.textIsEmpty(false);
        assertTrue(positive.isEnabled());
        builder.textIsEmpty(true);
        assertFalse(positive.isEnabled());
    }

    @Test
    public void loadingDialogShowsAMessageOrAContentView() {
        // The loading dialog's message is expected in tip_textview, while a content view goes
        // alone into content_layout.
        LoadingDialog dialog = new LoadingDialogBuilder(activity).setMessage("加载中").create();
        assertEquals("加载中", ((TextView) dialog.findViewById(R.id.tip_textview)).getText().toString());

        TextView content = new TextView(activity);
        dialog = new LoadingDialogBuilder(activity).setContentView(content).create();
        ViewGroup body = (ViewGroup) dialog.findViewById(R.id.content_layout);
        assertEquals(1, body.getChildCount());
        assertSame(content, body.getChildAt(0));
    }
}
