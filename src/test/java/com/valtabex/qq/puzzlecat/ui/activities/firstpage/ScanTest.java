/*
 * Tests what the scan screen does with each kind of code text: a question, an unknown text, a
 * video, past papers with and without VIP, and a mock contest. openScanner() reaches the scan
 * screen with the camera permission granted. scan() skips the camera by posting a decode result to
 * the barcode view's handler, the way zxing's decoder does. Each test then follows the screen the
 * scanner opens. player() finds the video view that a video code brings up.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.Manifest;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CaptureManager;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.MainPageSimulateActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import cn.jzvd.Jzvd;

import static com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchTest.pause;
import static com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchTest.question;
import static com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanTest extends AppTest {

    /** The home tab's scan entry, with the camera permission granted. */
    static ScanActivity openScanner(MainActivity main) {
        // Granted before the click, since the scan screen uses the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        pause();
        main.findViewById(R.id.iv_picture).performClick();
        return next(main, ScanActivity.class);
    }

    /** Hands the text to the scanner as zxing's decoder thread does: a decode-succeeded message to the barcode view's handler. */
    static void scan(ScanActivity scanner, String text) throws ReflectiveOperationException {
        // Silenced: closing the beep's sound file needs java.io opened to Robolectric on this JDK.
        Field beep = CaptureManager.class.getDeclaredField("beepManager");
        // Both fields are private, so reflection opens them.
        beep.setAccessible(true);
        ((BeepManager) beep.get(scanner.captureManager)).setBeepEnabled(false);
        Field resultHandler = BarcodeView.class.getDeclaredField("resultHandler");
        resultHandler.setAccessible(true);
        // sendToTarget posts the message, so it is handled when the handler's looper next runs,
        // not within this call. The result holds only the text and the QR format, with no raw
        // bytes, points or source image.
        Message.obtain((Handler) resultHandler.get(scanner.mBarcodeView.getBarcodeView()),
                com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
    }

    @Test
    public void aScannedQuestionCodeOpensThatQuestion() throws Exception {
        question(server, 101, "Which river is the longest?", false);
        question(server, 102, "Name the longest wall", false);
        ScanActivity scanner = openScanner(startSignedIn());
        // The JSON after the '?' names question 102, with its id as a string; the screen must pass
        // it on as the int extra questionId.
        scan(scanner, "https://example.org/scan?{\"type\":\"question\",\"id\":\"102\",\"vip\":false}");
        SingleSearchQuestionActivity single = next(scanner, SingleSearchQuestionActivity.class);
        assertEquals(102, single.getIntent().getIntExtra("questionId", 0));
        assertTrue(shows(single, "Name the longest wall"));
    }

    @Test
    public void anUnknownCodeOffersANewScanAndAVipPaperAsksANonVipToUpgrade() throws Exception {
        ScanActivity scanner = openScanner(startSignedIn());
        scan(scanner, "not a code of ours");
        // An unrecognised text makes the screen ask whether to scan again; confirming opens a
        // fresh scan screen.
        waitFor("the question to scan again", () -> shows(scanner, "该信息未识别，是否重新扫码？"));
        clickInDialog(R.id.tv_confirm);
        ScanActivity again = next(scanner, ScanActivity.class);
        // Paper 5 is marked VIP in the code and the signed-in user is not, so the upgrade screen
        // opens.
        scan(again, "{\"type\":\"exam\",\"id\":\"5\",\"vip\":true}");
        next(again, UpgradeVipActivity.class);
    }

    /** The video player shown in the view tree, or null. */
    static Jzvd player(View view) {
        // Searches depth-first, parents before children, and returns the first player found. It
        // returns null for a leaf that is not a player, or for a tree with no player.
        if (view instanceof Jzvd) {
            return (Jzvd) view;
        }
        // The instanceof check in the loop condition ends the loop at once for a plain view.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Jzvd found = player(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aScannedVideoCodePlaysThatVideo() throws Exception {
        server.add("question/getQuestionVideo", new JsonParser().parse("{\"questionId\":101,\"url\":\"http://127.0.0.1/one.mp4\",\"isBuy\":true}").getAsJsonObject());
        // The code's id 2 is expected to pick this second entry, so the first entry's URL must not
        // be the one playing.
        server.add("question/getQuestionVideo", new JsonParser().parse("{\"questionId\":101,\"url\":\"http://127.0.0.1/two.mp4\",\"isBuy\":true}").getAsJsonObject());
        ScanActivity scanner = openScanner(startSignedIn());
        scan(scanner, "{\"type\":\"video\",\"id\":\"2\",\"vip\":false}");
        waitFor("the video", () -> player(scanner.getWindow().getDecorView()) != null);
        Jzvd video = player(scanner.getWindow().getDecorView());
        assertEquals("http://127.0.0.1/two.mp4", video.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.SCREEN_FULLSCREEN, video.screen);
        // Jzvd keeps its players in static state; releasing them keeps this one from carrying into
        // the next test.
        Jzvd.releaseAllVideos();
    }

    @Test
    public void paperCodesOpenThePaperFreeOrAfterTheVipCheckAndAMockCodeItsContest() throws Exception {
        Papers.seed(server);
        server.store().put("mocks", new JsonParser().parse("[{\"id\":7,\"type\":1,\"mockName\":\"Spring mock\",\"status\":1}]"));
        MainActivity main = startSignedIn();
        ScanActivity scanner = openScanner(main);
        scan(scanner, "{\"type\":\"exam\",\"id\":\"6\",\"vip\":false}");
        // Paper 6 is not marked VIP, so it opens without the upgrade screen.
        assertEquals(6, next(scanner, ExamPaperDetailActivity.class).getIntent().getIntExtra("examId", 0));

        // Only a test makes a user paid: the server's VIP check then lets the VIP paper open.
        server.find("users", "mobile", "13900000000").addProperty("vip", true);
        scanner = openScanner(main);
        scan(scanner, "{\"type\":\"exam\",\"id\":\"5\",\"vip\":true}");
        assertEquals(5, next(scanner, ExamPaperDetailActivity.class).getIntent().getIntExtra("examId", 0));

        scanner = openScanner(main);
        // Mock 7 comes from the "mocks" rows stored above, and the contest screen must show its
        // name.
        scan(scanner, "{\"type\":\"mock\",\"id\":\"7\",\"vip\":false}");
        MainPageSimulateActivity contest = next(scanner, MainPageSimulateActivity.class);
        waitFor("the contest", () -> shows(contest, "Spring mock"));
    }
}
