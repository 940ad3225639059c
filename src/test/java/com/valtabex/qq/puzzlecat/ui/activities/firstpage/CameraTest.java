/*
 * Drives a photo search from start to finish. The mine tab's scan icon opens the search screen,
 * which starts the camera screen, which asks a camera app for a picture. The test plays that
 * camera app: it writes a PNG to the path given in the capture intent, answers OK, and passes the
 * camera screen's result back to the search screen. The text is recognised through the OCR address
 * set in a system property. The picture-search screen must then list only the question whose title
 * matches the photo's lines.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

import static com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchTest.pause;
import static com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchTest.question;
import static com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CameraTest extends AppTest {

    /** A PNG photo whose text chunk holds the lines printed on it (what the OCR stand-in reads). */
    static byte[] photo(String lines) throws IOException {
        // The PNG is built first and then cut open. Its first 33 bytes are the 8-byte signature
        // plus the IHDR chunk (4 length, 4 type, 13 data and 4 CRC bytes). The tEXt chunk is
        // spliced in right after them, before the image data.
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", image);
        byte[] png = image.toByteArray();
        // Keyword and text are split by a NUL and encoded as ISO-8859-1, the charset PNG sets for
        // tEXt. For the lines used below the data is 12 + 27 = 39 bytes.
        byte[] text = ("Description\0" + lines).getBytes(StandardCharsets.ISO_8859_1);
        // The chunk CRC covers the type and the data, not the length.
        CRC32 crc = new CRC32();
        crc.update("tEXt".getBytes(StandardCharsets.ISO_8859_1));
        crc.update(text);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(png, 0, 33);
        // The chunk is the data length, the type, the data and the CRC, which puts 12 bytes of
        // framing around the data (51 bytes here); ByteBuffer writes big-endian, as PNG needs.
        out.write(ByteBuffer.allocate(12 + text.length).putInt(text.length).put("tEXt".getBytes(StandardCharsets.ISO_8859_1))
                .put(text).putInt((int) crc.getValue()).array());
        out.write(png, 33, png.length - 33);
        return out.toByteArray();
    }

    @Test
    public void photoSearchListsTheQuestionsOfTheRecognisedWords() throws IOException {
        question(server, 101, "Which river is the longest?", false);
        question(server, 103, "What is two plus two?", false);
        System.setProperty("puzzlecat.ocr", server.url() + "ocr");
        MainActivity main = startSignedIn();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "org.example.camera";
        camera.activityInfo.name = "org.example.camera.Capture";
        // Registers a handler for ACTION_IMAGE_CAPTURE, so resolving the capture intent on
        // Robolectric's package manager finds one.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        main.findViewById(R.id.rb_main_mine).performClick();
        pause();
        main.findViewById(R.id.iv_scan).performClick();
        FirstSearchActivity search = next(main, FirstSearchActivity.class);
        CameraActivity taking = next(search, CameraActivity.class);
        // The camera app writes the photo where it is told and answers OK. (Written to the file under the
        // provider's "photos" path: Robolectric can't close a provider's file descriptor on this JDK.)
        Intent capture = shadowOf(taking).getNextStartedActivityForResult().intent;
        Uri uri = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("/photos/pic.jpg", uri.getPath());
        Files.write(new File(taking.getFilesDir(), uri.getLastPathSegment()).toPath(), photo("Which river is the\nlongest?"));
        shadowOf(taking).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(taking.isFinishing());
        // The search screen gets the result under the intent that started the camera screen, with
        // the code the camera screen set before finishing.
        shadowOf(search).receiveResult(taking.getIntent(), shadowOf(taking).getResultCode(), null);

        PictureSearchQuestionActivity found = next(search, PictureSearchQuestionActivity.class);
        // The keyword is the recognised lines joined with nothing between them: "Which river is
        // the" + "longest?".
        assertEquals("Which river is thelongest?", found.getIntent().getStringExtra("keyWord"));
        TextView number = found.findViewById(R.id.tv_question_num);
        // Only question 101 matches, so the counter reads 1/1; question 103 is there so that a
        // match ignoring the keyword would change the count.
        waitFor("the question found", () -> "1/1".equals(number.getText().toString()));
        waitFor("its stem", () -> shows(found, "Which river is the longest?"));
    }
}
