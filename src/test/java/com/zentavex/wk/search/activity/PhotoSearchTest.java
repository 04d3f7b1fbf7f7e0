/*
 * Robolectric tests of photo search from the main screen's camera button to the results page.
 * setUp calls Phone.searchServer() and opens MainActivity before each test. The search helper taps
 * the camera button, checks where the camera is told to write, supplies a fixture photo, and
 * returns the resulting PicSearchActivity. The tests check the listed questions, the records saved
 * in LocalDataStore under "picrecord" names, and the fail notice for no match, a server error and
 * a dropped connection. They also cover a phone without a camera and a camera closed without a
 * photo.
 */
package com.zentavex.wk.search.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tools.log.LocalDataStore;
import com.zentavex.wk.search.Phone;
import com.zentavex.wk.search.model.PicSearch;
import com.zentavex.wk.search.net.SearchUrls;
import com.zentavex.wk.search.nycamear.crop.ReOpenCameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSearchTest {
    /**
     * Relative path, so it resolves against the working directory the tests run in.
     */
    private static final File PHOTOS = new File("stubs/searchserver/photos");
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        Phone.searchServer();
        phone = new Phone();
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Names of the saved search records; each name is "picrecord" followed by that record's
     * picTime, as the first test asserts.
     */
    private List<String> records() {
        return LocalDataStore.getDatasName("picrecord", RuntimeEnvironment.getApplication());
    }

    /**
     * Requires MainActivity on top with its click_img. The cast at the end fails with
     * ClassCastException if anything other than the search screen opens after the photo.
     */
    private PicSearchActivity search(File photo) throws Exception {
        phone.tap("click_img");
        assertTrue(phone.top() instanceof ReOpenCameraActivity);
        Uri output = phone.cameraRequest().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output must be a temp file with a numeric suffix in the app's external Pictures
        // folder; ".../files/Pictures/temp123.jpg" matches, but "temp.jpg" does not, because
        // [0-9]+ needs at least one digit.
        assertTrue(output.getPath().matches(".*/Android/data/com.zentavex.search/files/Pictures/temp[0-9]+\\.jpg"));
        phone.photo(photo);
        return (PicSearchActivity) phone.top();
    }

    @Test
    public void photoOfABankPictureListsItsQuestionsAndSavesARecord() throws Exception {
        PicSearchActivity search = search(new File(PHOTOS, "triangle-photo.png"));

        // A hidden notice group marks a successful search.
        assertEquals(View.GONE, search.findViewById(R.id.search_notice_group).getVisibility());
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), texts.contains("第1题"));
        // The expected item joins the question stem and its four options with newlines.
        assertTrue(texts.contains("如图，在△ABC中，∠A=50°，∠B=60°，则∠C的度数是（　　）\nA、50°\nB、60°\nC、70°\nD、80°"));
        assertTrue(texts.contains("第2题"));
        assertEquals(2, search.results.size());
        // The picture that the camera wrote is the one shown.
        assertNotNull(((ImageView) search.findViewById(R.id.search_pic)).getDrawable());

        List<String> records = records();
        assertEquals(1, records.size());
        // The record is read back by the single saved name, and its fields must match the two
        // results shown.
        PicSearch record = (PicSearch) LocalDataStore.readData(records.get(0), search);
        assertEquals("picrecord" + record.getPicTime(), records.get(0));
        assertEquals(2, record.getSearchResult().size());
        assertEquals(1001, record.getSearchResult().get(0).getId());
        assertTrue(record.getPicContent().startsWith("如图，在△ABC中"));

        // The picture opens full screen; a tap closes it.
        phone.tap("search_pic");
        assertNotNull(phone.dialog());
        phone.tap("preview_pic");
        assertNull(phone.dialog());

        // A second search keeps the first record's picture.
        phone.back();
        // The byte comparison shows that the second camera write did not overwrite the file at the
        // first record's picPath.
        search(new File(PHOTOS, "barchart-photo.png"));
        assertEquals(2, records().size());
        assertArrayEquals(Files.readAllBytes(new File(PHOTOS, "triangle-photo.png").toPath()),
                Files.readAllBytes(new File(record.getPicPath()).toPath()));
    }

    @Test
    public void aNewPictureForTheOpenSearchReplacesItsResults() throws Exception {
        PicSearchActivity search = search(new File(PHOTOS, "triangle-photo.png"));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "barchart.png");
        Files.copy(new File(PHOTOS, "barchart-photo.png").toPath(), photo.toPath());
        // A file Uri written without "//" has no host.
        search.onNewIntent(new Intent().setData(Uri.parse("file:" + photo.getPath())));
        // Waits for the search started by the new intent to finish before its results are read.
        phone.settle();
        assertEquals(2, search.results.size());
        assertEquals(2001, search.results.get(0).getId());
        // Collections.max compares the names as strings, so the largest one is the newest record
        // only while the picTime values have the same number of digits.
        PicSearch latest = (PicSearch) LocalDataStore.readData(Collections.max(records()), search);
        assertTrue(latest.getPicContent().startsWith("如图是某班同学身高"));
    }

    @Test
    public void resultRowsMarkVideoAnalysisAndAnswer() throws Exception {
        PicSearchActivity search = search(new File(PHOTOS, "barchart-photo.png"));
        // Row 0 of the result list, which is expected to hold the first bar chart question.
        View first = ((ViewGroup) search.findViewById(R.id.search_result_list)).getChildAt(0);
        // Each row shows its own question, though the list reuses row views while it measures.
        assertEquals("如图是某班同学身高的条形统计图，人数最多的一组有多少人？",
                ((TextView) first.findViewById(R.id.question_content)).getText().toString().trim());
        // The first bar chart question has a video and an answer but an empty analysis.
        assertEquals(View.VISIBLE, first.findViewById(R.id.question_video).getVisibility());
        // An empty analysis hides its section, while a present video and a present answer stay
        // visible.
        assertEquals(View.GONE, first.findViewById(R.id.question_analyze).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.question_answer).getVisibility());
        View second = ((ViewGroup) search.findViewById(R.id.search_result_list)).getChildAt(1);
        assertEquals(View.GONE, second.findViewById(R.id.question_video).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.question_analyze).getVisibility());
    }

    /**
     * A failed search must show the search_fail text and the panda_fail image, and must save no
     * record.
     */
    private void assertFailNotice(PicSearchActivity search) {
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_notice_group).getVisibility());
        assertEquals(search.getString(R.string.search_result_search_fail),
                ((TextView) search.findViewById(R.id.search_notice_txt)).getText().toString());
        assertEquals(R.mipmap.panda_fail,
                shadowOf(((ImageView) search.findViewById(R.id.search_notice_panda)).getDrawable()).getCreatedFromResId());
        assertTrue(records().isEmpty());
    }

    @Test
    public void noMatchServerErrorAndNoServerShowTheFailNoticeAndSaveNoRecord() throws Exception {
        // No match: the stand-in answers 200 with an empty list.
        assertFailNotice(search(new File(PHOTOS, "unrelated-photo.png")));
        phone.back();

        // A picture the server cannot read: it answers a non-200 error_no.
        File notAPicture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "not-a-picture.jpg");
        // The file has a .jpg name but holds plain text, so the server cannot read it as a
        // picture.
        Files.write(notAPicture.toPath(), "not a picture".getBytes("UTF-8"));
        assertFailNotice(search(notAPicture));
        phone.back();

        // A server that takes the upload and never answers: searching shows and the bar moves
        // until the connection drops.
        String searchUrl = SearchUrls.searchUrl;
        // Port 0 lets the system pick a free port; the socket listens only on loopback with a
        // backlog of 1.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            SearchUrls.searchUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/api.php/question/search";
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
            Files.copy(new File(PHOTOS, "triangle-photo.png").toPath(), new FileOutputStream(photo));
            // Started directly with a file Uri, without going through the camera, so the upload
            // goes to the silent socket.
            PicSearchActivity search = Robolectric.buildActivity(PicSearchActivity.class,
                    new Intent().setData(Uri.fromFile(photo))).setup().get();
            // Blocks until the activity's upload connects; nothing is ever written back.
            Socket upload = silent.accept();
            // Half a second of main looper time must push the progress bar above 5 while the
            // upload waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(search.getString(R.string.search_result_searching),
                    ((TextView) search.findViewById(R.id.search_notice_txt)).getText().toString());
            assertTrue(((ProgressBar) search.findViewById(R.id.search_notice_progress)).getProgress() > 5);
            // Closing both sockets drops the pending upload, and after settle the screen must show
            // the same fail notice as a server error.
            upload.close();
            silent.close();
            phone.settle();
            assertFailNotice(search);
        } finally {
            SearchUrls.searchUrl = searchUrl;
        }
    }

    @Test
    public void withoutACameraTheMainScreenSaysSo() throws Exception {
        // Reports that the device has no camera before the camera button is tapped.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        phone.tap("click_img");
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.nocamera), ShadowToast.getTextOfLatestToast());
        assertTrue(!phone.cameraOpen());
    }

    @Test
    public void closingTheCameraWithoutAPhotoReturnsToMain() throws Exception {
        phone.tap("click_img");
        assertTrue(phone.cameraOpen());
        // Backing out of the camera without a photo returns to MainActivity and saves nothing.
        phone.back();
        assertTrue(phone.top() instanceof MainActivity);
        assertTrue(records().isEmpty());
    }
}
