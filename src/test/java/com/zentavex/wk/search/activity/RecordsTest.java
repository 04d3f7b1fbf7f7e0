/*
 * Robolectric tests of the search records, starting from MainActivity, which setUp opens before
 * every test. save() writes each record through LocalDataStore under "picrecord" plus its time,
 * dated with the file's modification time, before the list is opened. The tests check newest-first
 * order and date format, going from a record to its results and on into QuestionDetailActivity, a
 * recycled adapter row, swipe-to-delete, and the empty list.
 */
package com.zentavex.wk.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tools.log.LocalDataStore;
import com.zentavex.wk.search.Phone;
import com.zentavex.wk.search.adapter.PictureRecordAdapter;
import com.zentavex.wk.search.model.PicSearch;
import com.zentavex.wk.search.model.QuestionDetail;
import com.zentavex.wk.search.swipeMenuCreator.SwipeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordsTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static QuestionDetail question(int id, String content) {
        QuestionDetail question = new QuestionDetail();
        question.setId(id);
        question.setContent(content);
        question.setAnswer(new String[] { "答" + id });
        question.setAnalyze("析" + id);
        return question;
    }

    /** A record as PicSearchActivity saves it, its file dated at its own time. */
    private static PicSearch save(String picture, long time, QuestionDetail... results) throws Exception {
        // The picture is copied from stubs/searchserver/bank into the app's data directory.
        // Files.copy refuses an existing target, so a test can save each picture name only once.
        File pic = new File(RuntimeEnvironment.getApplication().getFilesDir().getParentFile(), picture);
        Files.copy(new File("stubs/searchserver/bank", picture).toPath(), pic.toPath());
        PicSearch record = new PicSearch();
        record.setPicPath(pic.getPath());
        // The content is the first result's content plus "<br>". The list is expected to show it
        // without the tag.
        record.setPicContent(results[0].getContent() + "<br>");
        record.setPicTime(time);
        List<QuestionDetail> list = new ArrayList<QuestionDetail>();
        for (QuestionDetail result : results) {
            list.add(result);
        }
        record.setSearchResult(list);
        // The key is "picrecord" plus the time in milliseconds, the same name the delete test
        // checks. The file's modification time is set to that time, so ordering by file date and
        // by record time agree.
        LocalDataStore.saveData("picrecord" + time, record, RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().getFileStreamPath("picrecord" + time).setLastModified(time);
        return record;
    }

    /**
     * clear() zeroes seconds and milliseconds, and the month is 1-based here while Calendar's is
     * 0-based. So time(3, 5, 9, 7) is 5 March 2026 09:07 in the default time zone, shown as
     * "2026年3月05日 09:07", with the day padded and the month not.
     */
    private static long time(int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2026, month - 1, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void recordsListNewestFirstAndReopenWithTheirResults() throws Exception {
        save("triangle.png", time(3, 5, 9, 7), question(1, "三角形"), question(2, "勾股"));
        save("barchart.png", time(11, 20, 18, 30), question(3, "条形图"));

        phone.tap("搜题记录");
        PictureRecordActivity list = (PictureRecordActivity) phone.top();
        ListView rows = list.findViewById(R.id.record_lv);
        // The November record is newer, so it must come first.
        assertEquals(2, rows.getChildCount());
        assertEquals("条形图", text(rows.getChildAt(0), R.id.record_content));
        assertEquals("2026年11月20日 18:30", text(rows.getChildAt(0), R.id.record_time));
        assertEquals("三角形", text(rows.getChildAt(1), R.id.record_content));
        assertEquals("2026年3月05日 09:07", text(rows.getChildAt(1), R.id.record_time));
        assertNotNull(((ImageView) rows.getChildAt(1).findViewById(R.id.record_image)).getDrawable());
        assertEquals(View.GONE, list.findViewById(R.id.netload_no_data).getVisibility());

        phone.tap("三角形");
        PictureRecordDetailActivity detail = (PictureRecordDetailActivity) phone.top();
        assertNotNull(((ImageView) detail.findViewById(R.id.picture_record_detail_iv)).getDrawable());
        assertTrue(phone.texts().containsAll(List.of("第1题", "第2题")));

        // Kept so that after coming back the entry can be shown to be a new object, though its id
        // stays 2.
        QuestionDetail shown = detail.searchResults.get(1);
        phone.tap("第2题");
        QuestionDetailActivity question = (QuestionDetailActivity) phone.top();
        assertEquals(2, question.currentQuestion.getId());
        phone.back();
        assertTrue(phone.top() == detail);
        // The question that the detail screen returned takes the row's place.
        assertNotSame(shown, detail.searchResults.get(1));
        assertEquals(2, detail.searchResults.get(1).getId());
    }

    @Test
    public void aReusedRowKeepsTheRecordItShowsNow() throws Exception {
        List<PicSearch> records = List.of(save("triangle.png", time(3, 5, 9, 7), question(1, "三角形")),
                save("barchart.png", time(11, 20, 18, 30), question(3, "条形图")));
        // Drives the adapter directly, as a ListView does when it recycles one row. settle lets
        // the first binding finish; then the row goes to record 0 and at once back to record 1
        // before anything settles. The row must end up showing record 1, so nothing left over from
        // record 0 may overwrite it.
        PictureRecordAdapter adapter = new PictureRecordAdapter(RuntimeEnvironment.getApplication(), records);
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        View row = adapter.getView(1, null, parent);
        phone.settle();
        // The list hands the row to the first record and back while that record is still rendering.
        adapter.getView(0, row, parent);
        adapter.getView(1, row, parent);
        phone.settle();
        assertEquals("条形图", text(row, R.id.record_content));
    }

    @Test
    public void swipingARowLeftDeletesItsRecord() throws Exception {
        save("triangle.png", time(3, 5, 9, 7), question(1, "三角形"));
        save("barchart.png", time(11, 20, 18, 30), question(3, "条形图"));
        phone.tap("搜题记录");
        PictureRecordActivity list = (PictureRecordActivity) phone.top();
        ListView rows = list.findViewById(R.id.record_lv);

        // A swipe of 200 to the left opens the row. Tapping 删除 removes both the record file and
        // the row, and the remaining row comes back closed.
        phone.swipe("条形图", -200, 0);
        assertTrue(((SwipeLayout) rows.getChildAt(0)).isOpen());
        phone.tap("删除");
        assertFalse(RuntimeEnvironment.getApplication().getFileStreamPath("picrecord" + time(11, 20, 18, 30)).exists());
        assertEquals(1, rows.getChildCount());
        assertFalse(((SwipeLayout) rows.getChildAt(0)).isOpen());
        assertEquals("三角形", text(rows.getChildAt(0), R.id.record_content));

        phone.swipe("三角形", -200, 0);
        // The delete control is tapped here by its id. With the last record gone, no picrecord
        // names remain and the no-data view shows.
        phone.tap("pic_record_delete");
        assertTrue(LocalDataStore.getDatasName("picrecord", list).isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(R.id.netload_no_data).getVisibility());
    }

    @Test
    public void aShortSwipeSnapsBackAndATapOnAnOpenRowClosesIt() throws Exception {
        save("triangle.png", time(3, 5, 9, 7), question(1, "三角形"));
        phone.tap("搜题记录");
        SwipeLayout row = (SwipeLayout) ((ListView) phone.top().findViewById(R.id.record_lv)).getChildAt(0);

        // A swipe of 30 is too short, so the row snaps back closed; one of 200 opens it. A tap on
        // the open row only closes it and stays on the record list.
        phone.swipe("三角形", -30, 0);
        assertFalse(row.isOpen());
        phone.swipe("三角形", -200, 0);
        assertTrue(row.isOpen());
        phone.tap("三角形");
        assertFalse(row.isOpen());
        assertTrue(phone.top() instanceof PictureRecordActivity);
    }

    @Test
    public void withoutRecordsTheListSaysSo() throws Exception {
        phone.tap("搜题记录");
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.netload_no_data).getVisibility());
        assertTrue(phone.texts().contains(phone.top().getString(R.string.no_data)));
    }
}
