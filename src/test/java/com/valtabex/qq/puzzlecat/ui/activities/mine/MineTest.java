/*
 * Tests the me tab's own screens against a fake server: profile, settings, account deletion,
 * redemption codes, coupons, feedback, customer service and the spread code. It also holds static
 * helpers that MerchantTest reuses. These helpers open a me-tab entry, feed a picked picture back
 * to a screen, pull a list for its next page, read every row's text through the adapter, and
 * decode a QR image. Each test begins with startSignedIn(), acts through view clicks, then checks
 * what the screen shows and the rows the server stored.
 */
package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.ui.activities.login.LoginActivity;
import com.valtabex.qq.puzzlecat.ui.activities.login.LoginSelectActivity;
import com.valtabex.qq.puzzlecat.ui.fragments.TabTest;
import com.valtabex.qq.puzzlecat.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab's own screens: profile, settings, account deletion, codes, coupons, feedback, service, spread code. */
public class MineTest extends AppTest {

    /** Seed records every test here needs: a subject, and the province and city startSignedIn() chooses. */
    public static final String BASE = "'users':[],'subjects':[{'id':1,'name':'Maths'}],"
            + "'area/getProvinceList':[{'id':1,'name':'province','adcode':'110000'}],"
            + "'area/getCity/{parentId}':[{'id':2,'name':'city','adcode':'110100','parentId':1}],";

    /**
     * VIP-2024 (status 0) is the code to redeem, and USED-1 (status 1) is the one that must be
     * refused as already used. The service and online flags are what
     * customerServiceOpensTheChatPageForTheUser waits for.
     */
    @Override
    protected String seed() {
        return ("{" + BASE + "'home/getHomeData':{'title':'Teacher exam','androidOnline':true},'home/getMiniApp':{'serviceOpen':true},"
                + "'organs/pageQuery':[{'id':1,'organId':21,'code':'VIP-2024','title':'VIP month','status':0},"
                + "{'id':2,'organId':21,'code':'USED-1','title':'VIP year','status':1}]}").replace('\'', '"');
    }

    /** The me tab of a signed-in user, once it shows the user's name. */
    public static View mine(MainActivity main, String name) {
        // Returns the tab's view only once it shows this name, so callers can read or click its
        // entries right away.
        return TabTest.tab(main, R.id.rb_main_mine, "mine", name);
    }

    /** Opens an entry of the me tab and returns the screen it starts. */
    static <T extends Activity> T open(MainActivity main, int entry, Class<T> screen) {
        // Waits for the name 13900000000, which these tests treat as the default name of the
        // signed-in user. This helper therefore only works while that name is unchanged.
        View mine = mine(main, "13900000000");
        TabTest.idle(600);
        mine.findViewById(entry).performClick();
        // Returns the activity that the click started, so callers can act on the new screen
        // directly.
        return next(main, screen);
    }

    /** Comes back to a screen from the one it opened: it pauses and resumes, with its fragments. */
    static void back(Activity activity) {
        // Pausing and then resuming the activity by reflection stands in for coming back from the
        // screen it opened. The two-argument performResume must exist with exactly these parameter
        // types, or the call fails.
        ReflectionHelpers.callInstanceMethod(activity, "performPause");
        ReflectionHelpers.callInstanceMethod(activity, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
    }

    /** Picks a picture in the gallery the screen opened (the gallery can't run here, so its answer is handed back). */
    public static File pickPicture(Activity screen) throws IOException {
        // Three bytes make the file non-empty; screens that upload it send this file, and tests
        // later check that its name appears in the stored URL.
        File picture = File.createTempFile("portrait", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The screen must have started the gallery for a result before that request can be taken
        // and answered.
        waitFor("the gallery", () -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        // The entry is marked as compressed, with the temporary file as its compressed path, so a
        // screen that reads the compressed path gets this file.
        media.setCompressed(true);
        media.setCompressPath(picture.getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // Answers the gallery request with RESULT_OK and a one-item list under the picture
        // library's selection key, as the gallery itself would.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen));
        return picture;
    }

    /** Scrolls a list to its end and drags its refresh layout up, as a user pulls for the next page. */
    static void pullUp(RecyclerView list, View refresh) {
        // Scrolls to the last item first, so the upward drag that follows asks for the next page
        // instead of moving the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TabTest.idle(100);
        long now = SystemClock.uptimeMillis();
        // The finger goes down at y 300 and moves to y 100 within 50 ms, a 200-pixel upward drag,
        // and is lifted 10 ms later at the same point.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    /** The texts a list's rows show in the view of this id, for every row (scrolled into view or not). */
    @SuppressWarnings("unchecked")
    static List<String> rows(Activity screen, int list, int field) {
        RecyclerView rows = screen.findViewById(list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creates and binds a fresh holder for each position instead of reading attached
            // children, so rows outside the visible area are read too.
            RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            TextView text = row.itemView.findViewById(field);
            // Rows whose layout lacks the field are skipped, so the list can be shorter than the
            // adapter's item count.
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The text a QR image shows. */
    public static String qr(ImageView image) throws Exception {
        // Casts the drawable to BitmapDrawable and fails with ClassCastException if the image
        // shows anything else.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the pixels as packed ARGB ints, one row per bitmap width, which is the layout
        // RGBLuminanceSource takes.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // QRCodeReader throws when no code can be found, so a missing or unreadable code fails the
        // test instead of returning null.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    JsonObject user() {
        // Row 0 of "users" is the record these tests treat as the signed-in user; BASE seeds the
        // list empty.
        return server.rows("users").get(0).getAsJsonObject();
    }

    @Test
    public void anEditedNameShowsOnTheMeTab() {
        MainActivity main = startSignedIn();
        View mine = mine(main, "13900000000");
        mine.findViewById(R.id.rl_click_person).performClick();
        PersonalInfoActivity info = next(main, PersonalInfoActivity.class);
        EditText name = info.findViewById(R.id.edt_name);
        // The name field starts with the phone number, and waiting for it ensures the profile has
        // loaded before typing over it.
        waitFor("the name", () -> name.getText().toString().equals("13900000000"));
        name.setText("Alice");
        info.findViewById(R.id.stv_save).performClick();
        waitFor("the profile saved", info::isFinishing);
        assertEquals("Alice", user().get("name").getAsString());
        // MainActivity is paused and resumed as if returning from the profile, so the me tab shows
        // the saved name.
        back(main);
        waitFor("the new name", () -> ((TextView) mine.findViewById(R.id.tv_name)).getText().toString().equals("Alice"));
    }

    @Test
    public void aNewPortraitIsUploadedAndSaved() throws IOException {
        PersonalInfoActivity info = open(startSignedIn(), R.id.rl_click_person, PersonalInfoActivity.class);
        waitFor("the name", () -> ((EditText) info.findViewById(R.id.edt_name)).length() > 0);
        info.findViewById(R.id.stv_change_head).performClick();
        File picture = pickPicture(info);
        info.findViewById(R.id.stv_save).performClick();
        waitFor("the profile saved", info::isFinishing);
        assertTrue(user().get("headImage").getAsString().endsWith("/" + picture.getName()));
        // After the save, the shared headIcon must hold the same URL that the server stored.
        assertEquals(user().get("headImage").getAsString(), ConstantInfo.headIcon);
    }

    @Test
    public void settingsAreKeptAndSigningOutOpensSignIn() {
        SystemSetActivity settings = open(startSignedIn(), R.id.tv_system_set, SystemSetActivity.class);
        CheckBox skipNext = settings.findViewById(R.id.cb_skip_next);
        // The box is flipped from whatever state it loads with, so the test does not depend on the
        // default; the second box is set to false directly.
        boolean was = skipNext.isChecked();
        skipNext.performClick();
        ((CheckBox) settings.findViewById(R.id.cb_add_wrong)).setChecked(false);
        // Each change sends one update, so two stored requests show that both settings were sent.
        waitFor("the settings saved", () -> server.rows("user/updateUserConfig").size() == 2);
        // The default passed here is the old value, so a preference that was never written would
        // fail the check; the same holds for addMyWrong below with default true.
        assertEquals(!was, SPUtils.get("skipNext", was));
        assertEquals(false, SPUtils.get("addMyWrong", true));
        assertEquals(!was, server.rows("user/updateUserConfig").get(0).getAsJsonObject().get("isJumpQuestion").getAsBoolean());
        assertEquals(false, server.rows("user/updateUserConfig").get(1).getAsJsonObject().get("isJoinIncorrectQuestion").getAsBoolean());
        settings.findViewById(R.id.stv_sign_out).performClick();
        next(settings, LoginSelectActivity.class);
        // After sign-out the token is an empty string rather than missing, since a missing key
        // would return "none". A fresh launch then lands on sign-in.
        assertEquals("", SPUtils.get("token", "none"));
        next(launch(), LoginSelectActivity.class);
    }

    @Test
    public void aDeletedAccountCanNoLongerSignIn() {
        SystemSetActivity settings = open(startSignedIn(), R.id.tv_system_set, SystemSetActivity.class);
        settings.findViewById(R.id.tv_logout_account).performClick();
        LogoutAccountActivity logout = next(settings, LogoutAccountActivity.class);
        logout.findViewById(R.id.stv_commit).performClick();
        waitFor("the confirmation", () -> visibleTexts(logout).contains("确定要注销账号吗？"));
        clickInDialog(R.id.tv_confirm);
        LoginSelectActivity select = next(logout, LoginSelectActivity.class);
        // Deleting the account removes the only stored user.
        assertEquals(0, server.rows("users").size());
        // The agreement box is ticked before the account-login entry is tapped.
        select.findViewById(R.id.cb_user_agreement).performClick();
        TabTest.idle(600);
        select.findViewById(R.id.tv_account_login).performClick();
        LoginActivity login = next(select, LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_input_phone)).setText("13900000000");
        ((EditText) login.findViewById(R.id.edt_input_password)).setText("secret");
        TabTest.idle(600);
        login.findViewById(R.id.stv_to_login).performClick();
        // Signing in again with the deleted number must be refused with the unregistered-number
        // toast.
        waitFor("the refusal", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Types a code, submits it and confirms the dialog. Both valid and refused codes are redeemed
     * through here, so the screen is expected to close after confirmation either way.
     */
    private void redeem(MainActivity main, String code) {
        ExchangeCenterActivity center = open(main, R.id.tv_exchange_center, ExchangeCenterActivity.class);
        ((EditText) center.findViewById(R.id.edt_input_code)).setText(code);
        center.findViewById(R.id.stv_commit).performClick();
        waitFor("the confirmation", () -> visibleTexts(center).contains("OK"));
        clickInDialog(R.id.tv_confirm_subject);
        waitFor("the screen closed", center::isFinishing);
    }

    @Test
    public void aRedeemedCodeShowsInTheRecord() {
        MainActivity main = startSignedIn();
        redeem(main, "VIP-2024");
        waitFor("the answer", () -> "兑换成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Redeeming the code flips its stored status from 0 to 1.
        assertEquals(1, server.find("organs/pageQuery", "code", "VIP-2024").get("status").getAsInt());
        ExchangeCenterActivity center = open(main, R.id.tv_exchange_center, ExchangeCenterActivity.class);
        center.findViewById(R.id.tv_right).performClick();
        ExchangeRecordActivity record = next(center, ExchangeRecordActivity.class);
        // The record shows the code's title, VIP month, not the code itself.
        waitFor("the record", () -> rows(record, R.id.rv_exchange_record, R.id.tv_exchange_title).contains("VIP month"));
    }

    @Test
    public void aWrongOrUsedCodeIsRefusedWithItsMessage() {
        MainActivity main = startSignedIn();
        redeem(main, "NOPE");
        waitFor("the refusal", () -> "兑换码不存在".equals(ShadowToast.getTextOfLatestToast()));
        redeem(main, "USED-1");
        waitFor("the refusal", () -> "兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        // Refused codes leave no exchange record behind.
        assertEquals(0, server.rows("user/getMyExchange").size());
    }

    @Test
    public void theRecordIsPaged() {
        MainActivity main = startSignedIn();
        // Twelve records of user 1 give a first page of 10 and a second of 2. The extra record of
        // user 2 keeps the total at 12 only if the record list is filtered by user.
        for (int i = 1; i <= 12; i++) {
            server.add("user/getMyExchange", new JsonParser().parse(
                    "{\"userId\":1,\"title\":\"Code " + i + "\",\"date\":\"2024-01-01\"}").getAsJsonObject());
        }
        server.add("user/getMyExchange", new JsonParser().parse("{\"userId\":2,\"title\":\"Not mine\"}").getAsJsonObject());
        ExchangeCenterActivity center = open(main, R.id.tv_exchange_center, ExchangeCenterActivity.class);
        center.findViewById(R.id.tv_right).performClick();
        ExchangeRecordActivity record = next(center, ExchangeRecordActivity.class);
        RecyclerView list = record.findViewById(R.id.rv_exchange_record);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        pullUp(list, record.findViewById(R.id.smartLayout));
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void couponsAreListedByState() {
        MainActivity main = startSignedIn();
        // Open has status 1 and a future end date, so it is unused. Forever has status 1 and
        // validity 1, so it stays unused despite its past end date. Ended has status 1 and a past
        // end date with no validity, so it has expired. Spent has status 2, so it is used. Other
        // user's coupon belongs to user 2, so it must not be counted. That gives counts of 2, 1
        // and 1.
        String[] coupons = {"{'name':'Open','money':5,'status':1,'endTime':'2999-01-01'}",
                "{'name':'Forever','money':3,'status':1,'validity':1,'endTime':'2000-01-01'}",
                "{'name':'Ended','money':8,'status':1,'endTime':'2000-01-01'}",
                "{'name':'Spent','money':2,'status':2}", "{'name':'Other user','status':1,'userId':2}"};
        for (String coupon : coupons) {
            JsonObject record = new JsonParser().parse(coupon.replace('\'', '"')).getAsJsonObject();
            // Coupons seeded without an owner are given user 1, the signed-in user.
            if (!record.has("userId")) {
                record.addProperty("userId", 1);
            }
            server.add("user/getUserPreferentia", record);
        }
        MyCouponActivity screen = open(main, R.id.tv_my_coupon, MyCouponActivity.class);
        waitFor("the three lists", () -> visibleTexts(screen).containsAll(Arrays.asList("未使用(2)", "已过期(1)", "已使用(1)")));
        assertEquals(Arrays.asList("Open", "Forever"), rows(screen, R.id.rv_no_use, R.id.tv_coupon_type));
        // The expired list is read through the adapter after switching to its tab.
        screen.findViewById(R.id.ll_click_ygq).performClick();
        TabTest.idle(100);
        assertEquals(Arrays.asList("Ended"), rows(screen, R.id.rv_overdue, R.id.tv_coupon_type));
    }

    @Test
    public void feedbackIsSentWithItsType() {
        FeedbackActivity feedback = open(startSignedIn(), R.id.tv_feedback, FeedbackActivity.class);
        feedback.findViewById(R.id.rb_problem).performClick();
        ((EditText) feedback.findViewById(R.id.edt_input_feedback)).setText("The timer stops");
        feedback.findViewById(R.id.stv_commit).performClick();
        waitFor("the feedback sent", feedback::isFinishing);
        JsonObject sent = server.rows("user/feedback").get(0).getAsJsonObject();
        assertEquals("The timer stops", sent.get("content").getAsString());
        // Choosing the problem option sends feedback type 2.
        assertEquals(2, sent.get("type").getAsInt());
        assertEquals(1, sent.get("userId").getAsInt());
    }

    @Test
    public void customerServiceOpensTheChatPageForTheUser() {
        MainActivity main = startSignedIn();
        // Both flags come from the seeded home data and mini-app settings, and the test waits for
        // them before opening the entry.
        waitFor("the app settings", () -> ConstantInfo.isServiceOpen && ConstantInfo.androidOnline);
        CustomerServiceActivity service = open(main, R.id.tv_contract_us, CustomerServiceActivity.class);
        String url = shadowOf((WebView) service.findViewById(R.id.webView_study)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://api.chatservice.example/h5/chat.html?uniqueId=1&customer="));
        // The customer query parameter must carry the user's phone number as a JSON field.
        assertTrue(url, android.net.Uri.parse(url).getQueryParameter("customer").contains("\"手机\":\"13900000000\""));
    }

    @Test
    public void theSpreadCodeIsTheUsersLinkAsAQrImage() throws Exception {
        MySpreadCodeActivity code = open(startSignedIn(), R.id.iv_ewm, MySpreadCodeActivity.class);
        ImageView image = code.findViewById(R.id.iv_code);
        waitFor("the QR image", () -> image.getDrawable() != null);
        // The spread link decoded from the image must carry spreadId=1.
        assertEquals("https://api.app.example/h5/register.html?spreadId=1", qr(image));
    }
}
