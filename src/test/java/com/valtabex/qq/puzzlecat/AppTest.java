package com.valtabex.qq.puzzlecat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.manager.DataManager;
import com.valtabex.qq.puzzlecat.ui.activities.login.StartActivity;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;
import com.valtabex.qq.puzzlecat.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh stand-in server on a free port of 127.0.0.1 for each test, with the
 * app's base-URL setting pointed at it, and no saved session. Screens are followed as the app starts
 * them: the intent an activity starts is launched as the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0, seed());
        System.setProperty("puzzlecat.api", server.url());
        try {
            // ConstantInfo's settings would outlive the test that changed them: each test starts from the first values.
            for (Field field : ConstantInfo.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    if (!FIRST_SETTINGS.containsKey(field.getName())) {
                        FIRST_SETTINGS.put(field.getName(), copy(field.get(null)));
                    }
                    field.set(null, copy(FIRST_SETTINGS.get(field.getName())));
                }
            }
            // Screens of earlier tests stay subscribed: each test posts to an EventBus of its own.
            Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
            defaultBus.setAccessible(true);
            defaultBus.set(null, null);
            // The double-click guard's last time would outlive this test's restarted clock.
            Field lastClickTime = CommonUtils.class.getDeclaredField("lastClickTime");
            lastClickTime.setAccessible(true);
            lastClickTime.setLong(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static final Map<String, Object> FIRST_SETTINGS = new HashMap<>();

    private static Object copy(Object value) {
        return value instanceof List ? new ArrayList<>((List<?>) value) : value;
    }

    /** The seed the stand-in starts from: null for stubs/server/seed.json. */
    protected String seed() {
        return null;
    }

    /** Registers a user through the app's DataManager (with a subject chosen, if asked) and returns its token. */
    protected String signUp(String phone, String password, boolean withSubject) {
        DataManager dataManager = new DataManager(RuntimeEnvironment.getApplication());
        dataManager.sendVerificationCode(phone, 1).blockingFirst();
        String token = dataManager.userPhonePasswordRegister(StubServer.lastCode(phone), phone, password, "model", "imei", "0", "1")
                .blockingFirst().getData().getToken();
        if (withSubject) {
            ConstantInfo.user_token = token;
            dataManager.saveUserWelcomeInfo(1, 1, 1, 1, "province", "city").blockingFirst();
            ConstantInfo.user_token = "";
        }
        return token;
    }

    /** Launches the app as Android does. */
    public static StartActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    }

    /** A signed-in user with a subject set (phone 13900000000, password "secret"), from the start to the main screen. */
    protected MainActivity startSignedIn() {
        SPUtils.put("private", true);
        SPUtils.put("token", signUp("13900000000", "secret", true));
        SPUtils.put("userId", server.find("users", "mobile", "13900000000").get("id").getAsInt());
        SPUtils.put("phone", "13900000000");
        MainActivity main = next(launch(), MainActivity.class);
        // The home tab's data sets the user's place, which the other tabs read (ConstantInfo starts at "").
        waitFor("the home data", () -> !"".equals(ConstantInfo.codeCity));
        return main;
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper, letting time pass, until the condition holds (answers arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the answers of requests still under way arrive (a second of real time, the looper running). */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor("a second", () -> System.currentTimeMillis() > end);
    }

    /** Waits for the screen that {@code from} starts, checks its class and launches it with the intent given. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        waitFor("a screen started by " + from.getClass().getSimpleName(), () -> {
            // System requests (a permission dialog, a share sheet) have no component: pass them by.
            while (shadowOf(from).peekNextStartedActivity() != null
                    && shadowOf(from).peekNextStartedActivity().getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
            }
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The texts a person sees on the screen, the showing dialog's first. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && ownerOf(dialog.getContext()) == activity) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static Activity ownerOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Clicks a view of the showing dialog. */
    public static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** A private field of a screen: the data an answer left there (a popup made before it arrives shows none). */
    public static Object field(Object screen, Class<?> declaredIn, String name) {
        try {
            Field field = declaredIn.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
