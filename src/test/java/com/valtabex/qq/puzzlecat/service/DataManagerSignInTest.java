/*
 * Exercises password sign-up and sign-in against the test's StubServer in two ways. The first goes
 * through DataManager: request a code, register with the code the server recorded, then sign in
 * with the right and a wrong password. The second builds its own Retrofit client whose interceptor
 * records every request URL. It sends the three calls that carry a password and checks that no URL
 * has a password query parameter, so the password must travel in the request body.
 */
package com.valtabex.qq.puzzlecat.service;

import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.constants.MyApplication;
import com.valtabex.qq.puzzlecat.base.BaseResultEntity;
import com.valtabex.qq.puzzlecat.service.manager.DataManager;
import com.valtabex.qq.puzzlecat.service.manager.RetrofitService;
import com.valtabex.qq.puzzlecat.service.model.LoginEntity;
import com.valtabex.qq.puzzlecat.service.model.RegisterEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

public class DataManagerSignInTest extends AppTest {

    @Test
    public void registeredUserSignsInWithPasswordAndWrongPasswordIsRefused() {
        DataManager dataManager = new DataManager(MyApplication.getContext());
        // Sending a code answers with no data; the test reads the code from the server side
        // through StubServer.lastCode.
        assertNull(dataManager.sendVerificationCode("13800000001", 1).blockingFirst().getData());
        BaseResultEntity<RegisterEntity> registered = dataManager.userPhonePasswordRegister(
                StubServer.lastCode("13800000001"), "13800000001", "secret1", "model", "imei", "0", "1").blockingFirst();
        // The tests treat 1000 as the success code.
        assertEquals(1000, registered.getCode());

        BaseResultEntity<LoginEntity> login = dataManager.usePasswordLogin("13800000001", "secret1", "imei", "model", "0", "1").blockingFirst();
        assertEquals(1000, login.getCode());
        assertFalse(login.getData().getToken().isEmpty());

        BaseResultEntity<LoginEntity> refused = dataManager.usePasswordLogin("13800000001", "wrong", "imei", "model", "0", "1").blockingFirst();
        // A wrong password must not give the success code, and it must come with the server's
        // message.
        assertNotEquals(1000, refused.getCode());
        assertEquals("密码错误", refused.getMessage());
    }

    @Test
    public void passwordsGoInTheBodyAndNotInTheAddress() {
        List<HttpUrl> sent = new ArrayList<>();
        // Built directly instead of through DataManager so an interceptor sees each request; the
        // base URL is this test's own server.
        RetrofitService service = new Retrofit.Builder().baseUrl(server.url())
                .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                    sent.add(chain.request().url());
                    return chain.proceed(chain.request());
                }).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(RetrofitService.class);
        // Only the URLs matter here, so the answers to these three calls are not checked.
        service.userPhonePasswordRegister("1", "13800000001", "secret1", "model", "imei", "0", "1").blockingFirst();
        service.usePasswordLogin("13800000001", "secret1", "imei", "model", "0", "1").blockingFirst();
        service.updatePassword("13800000001", "secret2", "1").blockingFirst();
        // Confirms the interceptor saw all three calls, so the loop below cannot pass on an empty
        // list.
        assertEquals(3, sent.size());
        for (HttpUrl url : sent) {
            // The URL is the failure message, showing which request put the password in the
            // address.
            assertNull(url.toString(), url.queryParameter("password"));
        }
    }
}
