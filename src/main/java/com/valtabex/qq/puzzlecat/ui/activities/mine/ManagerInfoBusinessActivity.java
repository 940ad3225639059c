/*
 * Lets an organization account view and edit its profile. init creates an OtherMinePresenter,
 * attaches this view and requests the merchant details; getMerchantShowSuccess writes them into
 * the logo and five text fields and keeps the record id and current logo URL. The address icon
 * starts a network-provider location lookup. After permission checks, that lookup either
 * reverse-geocodes the last known fix into the address field or registers a listener that stores
 * coordinates in ConstantInfo. Saving reads those coordinates and the fields and stops at the
 * first empty field. It then uploads a newly picked picture with the data, or resends the old logo
 * URL.
 */
package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.Manifest;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.model.BusinessCodeEntity;
import com.valtabex.qq.puzzlecat.service.model.BusinessManagerDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentMeEntity;
import com.valtabex.qq.puzzlecat.service.model.MessageMainListEntity;
import com.valtabex.qq.puzzlecat.service.model.MostNewEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationListEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.presenter.OtherMinePresenter;
import com.valtabex.qq.puzzlecat.service.view.OtherMineView;
import com.valtabex.qq.puzzlecat.utils.GlideEngine;
import com.valtabex.qq.puzzlecat.utils.GlideUtil;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;
import java.util.Locale;

/**
 * 机构端-管理信息
 */
public class ManagerInfoBusinessActivity extends BaseActivity implements OtherMineView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ifv_head_icon)
    ImageFilterView mIfvHeadIcon;
    @BindView(R.id.edt_company_name)
    EditText mEdtCompanyName;
    @BindView(R.id.edt_jg_nick)
    EditText mEdtJgNick;
    @BindView(R.id.edt_company_address)
    EditText mEdtCompanyAddress;
    @BindView(R.id.edt_company_phone)
    EditText mEdtCompanyPhone;
    @BindView(R.id.edt_one_sentence)
    EditText edt_one_sentence;

    private GlideUtil mGlideUtil;
    private OtherMinePresenter mOtherMinePresenter;
    /**
     * Compressed path of a newly picked logo, null until onActivityResult sets it. A non-null
     * value is what makes save upload a picture.
     */
    private String pathPic;
    /**
     * These hold the form values read at save time; id and organImg come from the loaded merchant
     * record instead.
     */
    private String companyName;
    private String organName;
    private String organImg;
    private String trainAddress;
    private String oneComment;
    private String companyPhone;
    private int id;
    /**
     * String forms of ConstantInfo.currentLat and currentLng, taken at save time. They reflect the
     * latest fix stored by either location path, not necessarily the text now in the address
     * field.
     */
    private String lat;
    private String lng;

    @Override
    public void getActivationCodeUpdateSuccess() {

    }

    @Override
    public void getBusinessCodesSuccess(BusinessCodeEntity businessCodeEntity) {

    }

    @Override
    public void submitAuthOrderAppSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void myCollectOrganizationPageSuccess(OrganizationListEntity organizationListEntity) {

    }

    @Override
    public void getShareUrlSuccess(String shareUrl) {

    }

    @Override
    public void getMainNoticeCountSuccess(List<MessageMainListEntity> messageMainListEntities) {

    }

    @Override
    public void getPageRecommendSuccess(MostNewEntity mostNewEntity) {

    }

    @Override
    public void getPageCommentReplaySuccess(CommentMeEntity commentMeEntity) {

    }

    /**
     * Fills the form from the loaded record. id and organImg are kept so that a save without a new
     * picture can resend the same logo URL for the same record.
     */
    @Override
    public void getMerchantShowSuccess(BusinessManagerDetailEntity businessManagerDetailEntity) {
        loadImage(businessManagerDetailEntity.getOrganImg(), mIfvHeadIcon);
        mEdtCompanyName.setText(businessManagerDetailEntity.getCompanyName());//公司名称
        mEdtJgNick.setText(businessManagerDetailEntity.getOrganName());//机构简称
        mEdtCompanyAddress.setText(businessManagerDetailEntity.getTrainAddress());//公司地址
        mEdtCompanyPhone.setText(businessManagerDetailEntity.getCompanyPhone());//联系电话
        edt_one_sentence.setText(businessManagerDetailEntity.getOneComment());//一句话概述
        id = businessManagerDetailEntity.getId();
        organImg = businessManagerDetailEntity.getOrganImg();
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /** ############################### 获取位置 start ############################### */
    private LocationManager locationManager;
    /**
     * Chosen in getLocation and again in the permission callback, and read by getLastKnownLocation
     * and requestLocationUpdates.
     */
    private String locationProvider = null;
    /**
     * Request code tying the runtime permission request in getLocation to its result in
     * onRequestPermissionsResult.
     */
    public static final int LOCATION_CODE = 301;

    /**
     * Only the network provider is accepted here. If it is not among the enabled providers, the
     * method shows a toast and returns without asking for permission.
     */
    private void getLocation() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
            Log.v("TAG", "定位方式Network");
        } else {
            Toast.makeText(this, "没有可用的位置提供器", Toast.LENGTH_SHORT).show();
            return;
        }
        //获取Location
        if (Build.VERSION.SDK_INT >= 23) {
            //检查是否有定位权限
            int isAllow = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            int isAllowed = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            // Both fine and coarse permissions must be granted. Otherwise the request is sent and
            // the work continues in onRequestPermissionsResult.
            if (isAllow == PackageManager.PERMISSION_GRANTED
                    && isAllowed == PackageManager.PERMISSION_GRANTED) {
                //获取上次的位置，一般第一次运行，此值为null
                Location location = locationManager.getLastKnownLocation(locationProvider);
                // A cached fix is turned into an address at once. With none, updates are requested
                // every 3000 ms or 1 m of movement, and they reach locationListener, which only
                // stores coordinates and does not fill the address field.
                if (location != null) {
                    Log.i("TAG", "获取上次的位置-经纬度：" + location.getLongitude() + " " + location.getLatitude());
                    getAddress(location);
                } else {
                    //监视地理位置变化
                    locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
                }
            } else {
                //没有授予该权限，申请该权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
            }
        } else {
            // Below API 23, permissions are granted at install time, so the same lookup runs
            // without a runtime check.
            Location location = locationManager.getLastKnownLocation(locationProvider);
            if (location != null) {
                Log.v("TAG", "获取上次的位置-经纬度：" + location.getLongitude() + " " + location.getLatitude());
                getAddress(location);
            } else {
                //监视地理位置变化
                locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
            }
        }
    }

    /**
     * 权限申请回调
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case LOCATION_CODE:
                // An empty results array, as delivered when the request is interrupted, is handled
                // like a denial: a toast, then the screen finishes.
                if (grantResults.length > 0) {
                    // Index 0 is fine location and index 1 coarse, matching the order of the
                    // request array. If either is denied, the screen closes.
                    if (grantResults[0] != getPackageManager().PERMISSION_GRANTED || grantResults[1] != getPackageManager().PERMISSION_GRANTED) {
                        Toast.makeText(this, "缺少权限", Toast.LENGTH_LONG).show();
                        finish();
                        return;
                    } else {
                        Toast.makeText(this, "申请权限", Toast.LENGTH_LONG).show();
                        try {
                            //获取所有可用的位置提供器
                            List<String> providers = locationManager.getProviders(true);
                            // After a grant, network is preferred and GPS is the fallback, unlike
                            // getLocation, which accepts network only.
                            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                                locationProvider = LocationManager.NETWORK_PROVIDER;
                            } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                                locationProvider = LocationManager.GPS_PROVIDER;
                            }
                            Location location = locationManager.getLastKnownLocation(locationProvider);
                            // On this path a cached fix is only logged, not geocoded. The fallback
                            // listens with 0 ms and 0 m thresholds, so the address field is not
                            // filled from here.
                            if (location != null) {
                                Log.v("TAG", "获取上次的位置-经纬度：" + location.getLongitude() + " " + location.getLatitude());
                            } else {
                                locationManager.requestLocationUpdates(locationProvider, 0, 0, locationListener);
                            }
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(this, "缺少权限", Toast.LENGTH_LONG).show();
                    finish();
                }
        }
    }

    /**
     * Stores each non-null fix in ConstantInfo, where save reads it, and ignores provider status
     * events. onDestroy removes it from the location manager.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                ConstantInfo.currentLat = location.getLatitude();
                ConstantInfo.currentLng = location.getLongitude();
                Log.i("TAG", "监视地理位置变化-经纬度：" + location.getLongitude() + " " + location.getLatitude());
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };

    /**
     * 根据经纬度返回相应的地址信息
     *
     * @param location 定位信息，经纬度
     */
    private List<Address> getAddress(Location location) {
        // Asks the Geocoder for at most one address for the fix in the default locale. It stores
        // the coordinates in ConstantInfo, dismisses the progress dialog and writes the first
        // address line into the address field. Any exception, including a geocoder I/O failure, is
        // printed and the method returns whatever result held.
        List<Address> result = null;
        try {
            if (location != null) {
                // Geocoder提供两个方法，getFromLocation()和getFromLocationName,可以把一个详细地址转成经纬度，也可以将经纬度转成一个详细的地址
                Geocoder gc = new Geocoder(this, Locale.getDefault());
                result = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                ConstantInfo.currentLat = location.getLatitude();
                ConstantInfo.currentLng = location.getLongitude();
                Log.v("TAG", "获取地址信息：" + result.toString());
                mCustomDialogOne.dismiss();
                // 返回地址信息
                mEdtCompanyAddress.setText(result.get(0).getAddressLine(0));
                mEdtCompanyAddress.setTextColor(getResources().getColor(R.color.textColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationManager is set only after getLocation has run, hence the null check. Removing
        // the listener stops updates once the screen is destroyed.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    /** ############################### 获取位置 end ############################### */


    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_info_business;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("管理信息");
        mGlideUtil = new GlideUtil();
        mOtherMinePresenter = new OtherMinePresenter(this);
        mOtherMinePresenter.onCreate();
        mOtherMinePresenter.attachView(this);
        // Loading the record here supplies id and organImg before any save.
        mOtherMinePresenter.getMerchantShow();
    }

    @OnClick({R.id.iv_back, R.id.ifv_head_icon, R.id.iv_address, R.id.ll_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ifv_head_icon:
                SelectUpdatePic();
                break;
            case R.id.iv_address:
                getLocation();
                break;
            case R.id.ll_save:
                // Coordinates are captured before validation, from whatever fix was last stored in
                // ConstantInfo.
                lat = String.valueOf(ConstantInfo.currentLat);
                lng = String.valueOf(ConstantInfo.currentLng);
                companyName = mEdtCompanyName.getText().toString();//公司名称
                organName = mEdtJgNick.getText().toString();//机构简称
                oneComment = edt_one_sentence.getText().toString();//一句话概述
                trainAddress = mEdtCompanyAddress.getText().toString();//公司地址
                companyPhone = mEdtCompanyPhone.getText().toString();//联系电话
                // Checks run in this fixed order, and only the first empty field is reported. For
                // example, with both name and phone empty, only 请输入公司名称 shows and nothing is sent.
                if (TextUtils.isEmpty(companyName)) {
                    ToastUtil.showToast("请输入公司名称");
                    return;
                }
                if (TextUtils.isEmpty(organName)) {
                    ToastUtil.showToast("请输入机构简称");
                    return;
                }
                if (TextUtils.isEmpty(trainAddress)) {
                    ToastUtil.showToast("请输入公司地址");
                    return;
                }
                if (TextUtils.isEmpty(companyPhone)) {
                    ToastUtil.showToast("请输入企业电话");
                    return;
                }
                if (TextUtils.isEmpty(oneComment)) {
                    ToastUtil.showToast("请输入一句话概述");
                    return;
                }

                // A picked picture wins: its local path is uploaded together with the fields.
                // Otherwise the logo URL loaded in getMerchantShowSuccess is sent back unchanged.
                if (pathPic != null) {
                    //修改选择头像情况
                    mOtherMinePresenter.updateSinglePic(pathPic, companyName, organName, oneComment, lat, lng, trainAddress, companyPhone, id);
                } else {
                    //修改默认头像情况
                    mOtherMinePresenter.organUpdate(organImg, companyName, organName, oneComment, lat, lng, trainAddress, companyPhone, id);
                }

                break;

        }
    }

    /**
     * 打开相册选择头像
     */
    public void SelectUpdatePic() {
        // Opens the image gallery in three columns for exactly one picture, with compression on
        // and cropping off. The result returns through onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)
                .isPreviewImage(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * 处理相册选择结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so pathPic keeps its previous
        // value.
        if (resultCode == RESULT_OK) { //返回成功
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                // 存储或者上传
                if (picList.size() > 0) {
                    // The compressed path of the first pick is stored for save and previewed in
                    // the logo view.
                    pathPic = picList.get(0).getCompressPath();
                    mGlideUtil.attach(mIfvHeadIcon).loadRectangleWithNull(pathPic, this);
                }
            }
        }
    }
}
