package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

public class UpgradeVipTest extends AppTest {

    /** Scans a code of VIP paper 5 from the home tab; the scanner can't run here, so its answer is handed back. */
    private MainActivity scanVipPaper(boolean vip) {
        Papers.seed(server);
        MainActivity main = startSignedIn();
        // Only a test makes a user paid, by writing the server's store.
        server.rows("users").get(0).getAsJsonObject().addProperty("vip", vip);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        waitFor("the home tab", () -> main.findViewById(R.id.iv_picture) != null);
        main.findViewById(R.id.iv_picture).performClick();
        waitFor("the scanner", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent scanner = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra("ResultQRCode", "exam?{\"type\":\"exam\",\"id\":\"5\",\"vip\":true}"));
        return main;
    }

    @Test
    public void vipPaperOpensTheUpgradeScreenForAUserWithoutVip() {
        next(scanVipPaper(false), UpgradeVipActivity.class);
    }

    @Test
    public void vipPaperOpensForAVipUser() {
        next(scanVipPaper(true), ExamPaperDetailActivity.class);
    }
}
