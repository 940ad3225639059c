/*
 * Start screen that shows a privacy dialog on first launch and starts a location lookup. It then
 * loads saved settings into the static ConstantInfo fields and decides where to go next. init
 * either starts at once, when the "private" flag is stored, or after the user confirms the dialog.
 * initView creates the login presenter and calls initDataStart. initDataStart starts getLocation
 * and, 200 ms later, sends the user to login selection if no token is stored, or else asks the
 * presenter about subject setup. getAdvertiseSuccess then chooses the advert, main or welcome
 * screen. Location results only write ConstantInfo.currentLat and currentLng, from getAddress or
 * from locationListener, and the listener is removed in onDestroy.
 */
package com.valtabex.qq.puzzlecat.ui.activities.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;
import com.valtabex.qq.puzzlecat.service.model.AppConfigInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.LoginEntity;
import com.valtabex.qq.puzzlecat.service.model.RegisterEntity;
import com.valtabex.qq.puzzlecat.service.model.ThreeLoginEntity;
import com.valtabex.qq.puzzlecat.service.presenter.LoginPresenter;
import com.valtabex.qq.puzzlecat.service.view.LoginView;
import com.valtabex.qq.puzzlecat.utils.EventMessage;
import com.valtabex.qq.puzzlecat.utils.PopDialogUtils;
import com.valtabex.qq.puzzlecat.utils.SPUtils;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 启动页 （初始化基础数据和判断是否登录）
 * */

public class StartActivity extends BaseActivity implements LoginView {

    /**
     * Created only in initView, so it stays null until the privacy dialog has been confirmed at
     * least once.
     */
    private LoginPresenter mLoginPresenter;//登录界面的逻辑处理

    //申请定位
    private LocationManager locationManager;
    /**
     * Chosen in getLocation and used again in the permission callback; it stays null if
     * getLocation found no enabled provider.
     */
    private String locationProvider = null;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    public static final int LOCATION_CODE = 301;

    @Override
    protected void init(Bundle savedInstanceState) {
        registerEvent();
        // Defaults to false, and only popPrivate's confirm callback stores true. On a first launch
        // this is false, so the dialog is shown; on later launches initView runs directly.
        Boolean isFirst = (Boolean) SPUtils.get("private", false);
        if (isFirst) {
            initView();
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    popPrivate();
                }
            }, 100);
        }
    }

    private void initView() {
        //初始化登录界面的调用API接口的model 和 view
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        // The presenter gets onCreate and then attachView before any request, so its replies have
        // a view to report to.
        mLoginPresenter.attachView(this);

        //在启动页面获取微信公众号二维码信息
        mLoginPresenter.getOfficialWXCodeData(2);

        initDataStart();

    }

    public void initDataStart() {
        // The location lookup is only started here; the delayed routing below does not wait for a
        // position.
        getLocation();

        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Each cast matches the type of its default value, for example Integer for
                // subjectPos with default 0 and Boolean for skipNext with default true.
                ConstantInfo.subjectPos = (Integer) SPUtils.get("subjectPos", 0);
                ConstantInfo.user_token = (String) SPUtils.get("token", "");
                ConstantInfo.userId = (Integer) SPUtils.get("userId", 0);
                ConstantInfo.cityName = (String) SPUtils.get("cityName", "");
                ConstantInfo.city = (String) SPUtils.get("city", "");
                ConstantInfo.province = (String) SPUtils.get("province", "");
                ConstantInfo.isVip = (Boolean) SPUtils.get("VIP", false);
                ConstantInfo.userPhone = (String) SPUtils.get("phone", "");
                ConstantInfo.rightSkipNext = (Boolean) SPUtils.get("skipNext", true);
                ConstantInfo.addMyWrong = (Boolean) SPUtils.get("addMyWrong", true);
                ConstantInfo.removeMyWrong = (Boolean) SPUtils.get("removeMyWrong", true);
                ConstantInfo.currentTime = (String) SPUtils.get("currentTime", "");

                // A missing token reads back as the empty default, which counts as logged out and
                // leads to the login selection screen.
                if (TextUtils.isEmpty(ConstantInfo.user_token)) {
                    Intent intent = new Intent(StartActivity.this, LoginSelectActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // With a token present, the next screen is decided later by presenter
                    // callbacks rather than here.
                    mLoginPresenter.getIsSetSubject();
                }

            }
        }, 200);
    }

    /**
     * 根据手机当前的location state 获取到最新的位置信息
     */
    private void getLocation() {
        //Android 6及以上系统需要动态申请位置权限
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Passing true lists only enabled providers, so a switched-off GPS is not offered.
        List<String> providers = locationManager.getProviders(true);
        // If both providers are enabled, the network provider wins over GPS.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
            Log.v("TAG", "定位方式Network");
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            Log.d("TAG", "如果是GPS定位");
            locationProvider = LocationManager.GPS_PROVIDER;
        } else {
            Toast.makeText(this, "没有可用的位置提供器", Toast.LENGTH_SHORT).show();
            // With no enabled provider the method returns early, so no permission is requested and
            // the stored coordinates are left unchanged.
            return;
        }
        //获取网络定位权限 首先获取到权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
                // The lookup stops here and continues in onRequestPermissionsResult once the user
                // answers the prompt.
                return;
            } else {
                //具有网络请求的权限设置
                @SuppressLint("MissingPermission") Location lastLocation = locationManager.getLastKnownLocation(locationProvider);
                if (lastLocation != null) {//防止 部分手机不可用
                    Log.i("TAG", "获取上次的位置-经纬度：" + lastLocation.getLongitude() + " " + lastLocation.getLatitude());

                    getAddress(lastLocation);

                } else {
                    // No cached fix is available, so updates are requested at most every 3000 ms
                    // or after 1 m of movement; locationListener receives them.
                    locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
                }
            }
        } else {
            // Below Android 6 location permissions come from the manifest at install time, so no
            // runtime check is made.
            Location lastLocation = locationManager.getLastKnownLocation(locationProvider);
            if (lastLocation != null) {//防止 部分手机不可用
                Log.v("TAG", "获取上次的位置-经纬度：" + lastLocation.getLongitude() + " " + lastLocation.getLatitude());
                getAddress(lastLocation);
            } else {
                locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
            }
        }
    }

    /**
     * Unlike getAddress, this listener only stores the coordinates and does no geocoding.
     * onDestroy removes it.
     */
    public LocationListener locationListener = new LocationListener() {
        // Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        // Provider被enable时触发此函数，比如GPS被打开
        @Override
        public void onProviderEnabled(String provider) {
        }

        // Provider被disable时触发此函数，比如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {
        }

        // 当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                ConstantInfo.currentLat = location.getLatitude();
                ConstantInfo.currentLng = location.getLongitude();

                Log.i("TAG", "监视地理位置变化-经纬度：" + location.getLongitude() + ' ' + location.getLatitude());
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case LOCATION_CODE:
                // The location branch runs only when the request was granted; any other answer
                // shows a toast and closes the screen.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == getPackageManager().PERMISSION_GRANTED) {
                    Toast.makeText(this, "申请权限", Toast.LENGTH_LONG).show();
                    try {
                        List<String> providers = locationManager.getProviders(true);
                        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                            locationProvider = LocationManager.NETWORK_PROVIDER;//网络权限设置，是GSM还是WiFi
                        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                            locationProvider = LocationManager.GPS_PROVIDER;//gps 定位 精度高，获取时间相对较长 最好转到室外
                        }
                        //获取网络定位权限 首先获取到权限
                        Location lastLocation = locationManager.getLastKnownLocation(locationProvider);
                        if (lastLocation != null) {//防止 部分手机不可用
                            // Here a cached fix is passed to getAddress, which stores the
                            // coordinates in ConstantInfo.
                            Log.v("TAG", "获取上次的位置-经纬度：" + lastLocation.getLongitude() + " " + lastLocation.getLatitude());
                            getAddress(lastLocation);

                        } else {
                            //自动获取位置信息
                            locationManager.requestLocationUpdates(locationProvider, 0, 0, locationListener);
                        }

                    } catch (SecurityException e) {
                        // A SecurityException from the location calls is printed and swallowed, so
                        // the start screen stays open without a position.
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(this, "缺少权限", Toast.LENGTH_LONG).show();
                    // Refusing location permission ends the start screen, which also ends the
                    // pending routing.
                    finish();
                }
                break;
        }
    }

    /**
     * Stores the coordinates, then reverse-geocodes to at most one address on a background
     * thread and only logs it. Any geocoding exception is logged and swallowed.
     */
    private void getAddress(final Location location) {
        if (location != null) {
            ConstantInfo.currentLat = location.getLatitude();
            ConstantInfo.currentLng = location.getLongitude();
            // Geocoder.getFromLocation is a blocking call, so it runs off the main thread. The
            // coordinates above are already stored before it starts.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Geocoder mGeoCoder = new Geocoder(StartActivity.this, Locale.getDefault());
                        // The last argument, 1, limits the lookup to one address.
                        List<Address> addresses = mGeoCoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        Log.v("TAG", "获取地址信息：" + addresses.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationManager is null if getLocation never ran, for example when the privacy dialog
        // was never confirmed.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        unRegisterEvent();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void loginAppSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void loginAppFailed(String message, LoginEntity loginEntity) {

    }

    @Override
    public void getVerificationCodeSuccess(String message) {

    }

    @Override
    public void registerSuccess(RegisterEntity loginEntity) {

    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void passwordJudge(String password) {

    }

    @Override
    public void getAppConfig(AppConfigInfoEntity appConfig) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void threeLoginAppSuccess(ThreeLoginEntity threeLoginEntity) {

    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity advertiseEntity) {
        // Routing: with a subject set up, an advert goes to AdvertiseActivity and no advert goes
        // to MainActivity; without one, the user goes to the first welcome page. Each path
        // finishes this screen.
        if (ConstantInfo.isSetSubject) {
            if (advertiseEntity != null) {
                Intent intent = new Intent(this, AdvertiseActivity.class);
                intent.putExtra("advertiseEntity", advertiseEntity);
                startActivity(intent);
                finish();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } else {
            startActivity(new Intent(this, WelcomePageOneActivity.class));
            finish();
        }
    }

    public void popPrivate() {
        PopDialogUtils.popPrivateDialog(StartActivity.this, "", new PopDialogUtils.OnConfirmClick() {
            @Override
            public void OnConfirmClickListener() {
                initView();
                // Storing the flag makes later launches skip the dialog and call initView straight
                // from init.
                SPUtils.put("private", true);
            }
        });
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so initDataStart can use a Handler and
     * start activities from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage event) {
        switch (event.getState()) {
            case RECORD_AUDIO_PERMISSION_PASS://权限申请通过
                // Runs the whole location lookup and delayed routing again.
                initDataStart();
                break;
            default:
                break;
        }
    }
}
