/*
 * Builds a route-planning URI in each map app's own scheme and opens it in that app, after
 * checking by package name that the app is installed.
 */
package com.valtabex.qq.puzzlecat.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Navigation to a place (lat, lng, address) in an installed map app; without the app, a toast.
 */
public class MapUtils {

    /**
     * The package names serve both for the installed check and for pinning the intent to that app.
     */
    private static final String GAODE = "com.autonavi.minimap";
    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String TENCENT = "com.tencent.map";

    public static void goToGaodeMap(Activity activity, String lat, String lng, String address) {
        // Only the address is URL-encoded; lat and lng go in as given, so they must already be
        // plain numbers such as "39.9".
        open(activity, GAODE, "高德地图", "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng
                + "&dname=" + Uri.encode(address) + "&dev=0&t=0");
    }

    public static void goToBaiduMap(Activity activity, String lat, String lng, String address) {
        // coord_type=gcj02 tells this app that the coordinates are GCJ-02 rather than in its own
        // system.
        open(activity, BAIDU, "百度地图", "baidumap://map/direction?destination=latlng:" + lat + "," + lng
                + "|name:" + Uri.encode(address) + "&coord_type=gcj02&mode=driving");
    }

    public static void goToTencentMap(Activity activity, String lat, String lng, String address) {
        open(activity, TENCENT, "腾讯地图", "qqmap://map/routeplan?type=drive&to=" + Uri.encode(address)
                + "&tocoord=" + lat + "," + lng);
    }

    private static void open(Activity activity, String packageName, String appName, String uri) {
        if (!isInstalled(activity, packageName)) {
            ToastUtil.showToast("请先安装" + appName);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // With setPackage, only that app receives the intent, so no chooser appears.
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }

    private static boolean isInstalled(Activity activity, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // becomes false.
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
