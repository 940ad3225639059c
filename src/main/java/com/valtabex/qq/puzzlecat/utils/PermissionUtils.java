package com.valtabex.qq.puzzlecat.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PermissionUtils {

    /**
     * Makes sure the app may keep its device key in local storage, then posts CC_PERMISSION_PASS.
     * From Android 10 on, the app's own storage needs no permission. Before, the reason (title,
     * description) is shown first and the permission asked for; a refusal only shows a toast.
     */
    public static void checkSavePermission(final Activity activity, String title, String description) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().post(new EventMessage(EventMessage.EventState.CC_PERMISSION_PASS, true));
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(description)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Acp.getInstance(activity).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .build(), new AcpListener() {
                            @Override
                            public void onGranted() {
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.CC_PERMISSION_PASS, true));
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                ToastUtil.showToast("请授权,否则无法使用此功能");
                            }
                        });
                    }
                })
                .show();
    }
}
