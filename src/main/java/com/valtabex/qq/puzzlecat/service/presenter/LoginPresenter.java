package com.valtabex.qq.puzzlecat.service.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.valtabex.qq.puzzlecat.base.BasePresenter;
import com.valtabex.qq.puzzlecat.base.BaseResultEntity;
import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.manager.DataManager;
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;
import com.valtabex.qq.puzzlecat.service.model.LoginEntity;
import com.valtabex.qq.puzzlecat.service.model.OfficialWXEntity;
import com.valtabex.qq.puzzlecat.service.model.RegisterEntity;
import com.valtabex.qq.puzzlecat.service.model.ThreeLoginEntity;
import com.valtabex.qq.puzzlecat.service.view.LoginView;
import com.valtabex.qq.puzzlecat.ui.activities.login.LoginSelectActivity;
import com.valtabex.qq.puzzlecat.utils.EquipmentInfoTools;
import com.valtabex.qq.puzzlecat.utils.SPUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for sign-in, registration, the password reset and the start screen. Each request runs
 * on the io scheduler and reports on the main thread; the answer is kept by its own observer, so
 * requests running side by side do not overwrite each other. Code 1000 reaches the view, any other
 * code shows the server's message, and a failed request is logged; on the start screen it still
 * moves the user on. Answers that arrive after the screen stopped are dropped.
 */
public class LoginPresenter implements BasePresenter {
    /** Advert type of the full-screen launch advert shown after the start screen. */
    private static final int START_ADVERTISE_TYPE = 1;
    /** Device values sent with every sign-in, as RegisterActivity sends them. */
    private static final String DEVICE_TYPE = "android";

    private Activity mContext;
    private DataManager mDataManager;
    private LoginView mLoginView;

    public LoginPresenter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        mLoginView = null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void attachView(BaseView view) {
        mLoginView = (LoginView) view;
    }

    /**
     * True for code 1000; for any other answer the server's message is shown.
     */
    private static boolean isSuccess(BaseResultEntity<?> result) {
        if (result == null) {
            return false;
        }
        if (result.getCode() != 1000) {
            ToastUtil.showToast(result.getMessage());
        }
        return result.getCode() == 1000;
    }

    /**
     * Disables the "get code" text for 60 seconds and shows the seconds left ("60秒", "59秒", ...),
     * then puts the original text back and makes it clickable again.
     */
    static void countDown(final TextView textView) {
        final CharSequence text = textView.getText();
        textView.setClickable(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + 999) / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                textView.setText(text);
                textView.setClickable(true);
            }
        }.start();
    }

    /**
     * Sends an SMS code (type 1 register, 2 sign-in, 3 password reset). The server keeps the code
     * and checks the one typed on the request that follows, so getVerificationCodeSuccess is
     * handed only the phone it went to, which the screens keep as latestCode for checkVerifyCode;
     * the countdown starts on the TextView that was tapped.
     */
    public void isSend(String phone, int type, TextView tvGetCode) {
        mLoginView.showProgress();
        mDataManager.sendVerificationCode(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    private BaseResultEntity<Object> mResult;

                    @Override
                    public void onNext(BaseResultEntity<Object> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mLoginView != null) {
                            mLoginView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mLoginView == null) {
                            return;
                        }
                        if (isSuccess(mResult)) {
                            mLoginView.getVerificationCodeSuccess(phone);
                            countDown(tvGetCode);
                        }
                        mLoginView.hideProgress();
                    }
                });
    }

    /**
     * Checks that a code was typed and that one was sent (latestCode) before a request; either
     * missing shows a toast and returns false. The server checks the code itself.
     */
    public boolean checkVerifyCode(EditText edtInputCode, String latestCode) {
        String code = edtInputCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码！");
            return false;
        }
        if (TextUtils.isEmpty(latestCode)) {
            ToastUtil.showToast("请先获取验证码！");
            return false;
        }
        return true;
    }

    /**
     * The push alias is the user id. No push service is part of the app, so the alias is only kept
     * in the preferences.
     */
    public void setAlias(String alias) {
        SPUtils.put("alias", alias);
    }

    public void userPhonePasswordRegister(String authCode, String mobile, String password, String model,
            String imei, String time, String type) {
        mLoginView.showProgress();
        mDataManager.userPhonePasswordRegister(authCode, mobile, password, model, imei, time, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<RegisterEntity>>() {
                    private BaseResultEntity<RegisterEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<RegisterEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mLoginView != null) {
                            mLoginView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mLoginView == null) {
                            return;
                        }
                        // A refused registration (phone taken, wrong code) goes to passwordJudge,
                        // which the register screen shows as a toast.
                        if (mResult != null && mResult.getCode() == 1000 && mResult.getData() != null) {
                            mLoginView.registerSuccess(mResult.getData());
                        } else if (mResult != null && mResult.getCode() != 1000) {
                            mLoginView.passwordJudge(mResult.getMessage());
                        }
                        mLoginView.hideProgress();
                    }
                });
    }

    /**
     * Password sign-in; the device key, model and time are the ones the screen prepared in
     * ConstantInfo.
     */
    public void usePasswordLogin(String loginName, String password) {
        mLoginView.showProgress();
        mDataManager.usePasswordLogin(loginName, password, ConstantInfo.key,
                EquipmentInfoTools.getSystemModel(), ConstantInfo.currentTime, DEVICE_TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginObserver());
    }

    public void codeLogin(String authCode, String mobile) {
        mLoginView.showProgress();
        mDataManager.codeLogin(authCode, mobile, EquipmentInfoTools.getSystemModel(), ConstantInfo.key,
                ConstantInfo.currentTime, DEVICE_TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginObserver());
    }

    /**
     * One-tap sign-in with the carrier's token.
     */
    public void verifyMobileLogin(String accessToken) {
        mLoginView.showProgress();
        mDataManager.verifyMobileLogin(accessToken, ConstantInfo.key, EquipmentInfoTools.getSystemModel(),
                ConstantInfo.currentTime, DEVICE_TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginObserver());
    }

    /**
     * Shared by the three sign-ins. A refusal that carries a LoginEntity (the server's detail,
     * such as the device limit) goes to loginAppFailed; a refusal with only a message is shown.
     */
    private DefaultObserver<BaseResultEntity<LoginEntity>> loginObserver() {
        return new DefaultObserver<BaseResultEntity<LoginEntity>>() {
            private BaseResultEntity<LoginEntity> mResult;

            @Override
            public void onNext(BaseResultEntity<LoginEntity> result) {
                mResult = result;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                if (mLoginView != null) {
                    mLoginView.hideProgress();
                }
            }

            @Override
            public void onComplete() {
                if (mLoginView == null) {
                    return;
                }
                if (mResult != null && mResult.getCode() != 1000 && mResult.getData() != null) {
                    mLoginView.loginAppFailed(mResult.getMessage(), mResult.getData());
                } else if (isSuccess(mResult) && mResult.getData() != null) {
                    mLoginView.loginAppSuccess(mResult.getData());
                }
                mLoginView.hideProgress();
            }
        };
    }

    /**
     * WeChat sign-in with the authorization code; the answer's status tells the screen whether
     * the user is in (1) or has to bind a phone first (2).
     */
    public void threePartLoginApp(String code) {
        mLoginView.showProgress();
        mDataManager.threePartLoginApp(code, EquipmentInfoTools.getSystemModel(), ConstantInfo.key,
                ConstantInfo.currentTime, DEVICE_TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<ThreeLoginEntity>>() {
                    private BaseResultEntity<ThreeLoginEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<ThreeLoginEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mLoginView != null) {
                            mLoginView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mLoginView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mLoginView.threeLoginAppSuccess(mResult.getData());
                        }
                        mLoginView.hideProgress();
                    }
                });
    }

    /**
     * Binds a phone (checked with its SMS code) to the WeChat account of the authorization code;
     * the answer is the same as a WeChat sign-in.
     */
    public void threePartBindPhone(String authCode, String mobile, String code) {
        mLoginView.showProgress();
        mDataManager.threePartBindPhone(authCode, mobile, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<ThreeLoginEntity>>() {
                    private BaseResultEntity<ThreeLoginEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<ThreeLoginEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mLoginView != null) {
                            mLoginView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mLoginView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mLoginView.threeLoginAppSuccess(mResult.getData());
                        }
                        mLoginView.hideProgress();
                    }
                });
    }

    public void updatePassword(String mobile, String password, String authCode) {
        mLoginView.showProgress();
        mDataManager.updatePassword(mobile, password, authCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    private BaseResultEntity<Object> mResult;

                    @Override
                    public void onNext(BaseResultEntity<Object> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mLoginView != null) {
                            mLoginView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mLoginView == null) {
                            return;
                        }
                        if (mResult != null && mResult.getCode() == 1000) {
                            mLoginView.forgetPassSuccess();
                        } else if (mResult != null) {
                            mLoginView.passwordJudge(mResult.getMessage());
                        }
                        mLoginView.hideProgress();
                    }
                });
    }

    /**
     * Start screen with a saved token: records whether the user has chosen a subject, then asks for
     * the launch advert, whose callback routes the user. A refused token (signed out elsewhere,
     * account gone) sends the user to sign in again.
     */
    public void getIsSetSubject() {
        mDataManager.getIsSetSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    private BaseResultEntity<Object> mResult;

                    @Override
                    public void onNext(BaseResultEntity<Object> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mContext.startActivity(new Intent(mContext, LoginSelectActivity.class));
                        mContext.finish();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult)) {
                            // The flag may come as a boolean or as its text.
                            ConstantInfo.isSetSubject = "true".equals(String.valueOf(mResult.getData()));
                            getAdvertisePic(START_ADVERTISE_TYPE);
                        } else if (mResult != null) {
                            mContext.startActivity(new Intent(mContext, LoginSelectActivity.class));
                            mContext.finish();
                        }
                    }
                });
    }

    /**
     * The official WeChat account, fetched at start for the "copy customer service WeChat" actions
     * (ConstantInfo.officeWechat). type only names the caller's use; the endpoint takes none.
     */
    public void getOfficialWXCodeData(int type) {
        mDataManager.getOfficialWXCodeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<OfficialWXEntity>>() {
                    private BaseResultEntity<OfficialWXEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<OfficialWXEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // A background fetch at start: a refusal is not shown.
                        if (mResult != null && mResult.getCode() == 1000 && mResult.getData() != null) {
                            ConstantInfo.officeWechat = mResult.getData().getWechat();
                        }
                    }
                });
    }

    /**
     * The advert of a type. It runs without progress and reaches the view even when there is no
     * advert (null), because the start screen routes on that answer and the other screens hide
     * their advert card.
     */
    public void getAdvertisePic(int type) {
        mDataManager.getAdvertisePic(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<AdvertiseEntity>>() {
                    private BaseResultEntity<AdvertiseEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<AdvertiseEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mLoginView != null) {
                            mLoginView.getAdvertiseSuccess(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mLoginView == null) {
                            return;
                        }
                        mLoginView.getAdvertiseSuccess(
                                mResult != null && mResult.getCode() == 1000 ? mResult.getData() : null);
                    }
                });
    }

    /**
     * The same advert request under the name ChapterFirstActivity uses.
     */
    public void getAdvertisePicOne(int type) {
        getAdvertisePic(type);
    }
}
