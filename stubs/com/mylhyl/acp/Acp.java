// Stand-in for the Acp permission library (com.mylhyl.acp): asks Android for runtime permissions and reports the answer.
package com.mylhyl.acp;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class Acp {

    private static int requestCount;
    private final Context context;

    private Acp(Context context) {
        this.context = context;
    }

    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    /**
     * Reports onGranted at once if every permission is already granted. Otherwise, from an activity, shows
     * Android's permission request and, once it is answered, checks again: all granted gives onGranted, else
     * onDenied with the ones still missing. Without an activity nothing can be asked, so the missing ones are denied.
     */
    public void request(AcpOptions options, AcpListener listener) {
        final String[] permissions = options.permissions;
        if (denied(permissions).isEmpty()) {
            listener.onGranted();
            return;
        }
        if (!(context instanceof ComponentActivity)) {
            listener.onDenied(denied(permissions));
            return;
        }
        final AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) context).getActivityResultRegistry().register("acp_request_" + requestCount++,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get().unregister();
                    List<String> stillDenied = denied(permissions);
                    if (stillDenied.isEmpty()) {
                        listener.onGranted();
                    } else {
                        listener.onDenied(stillDenied);
                    }
                }));
        launcher.get().launch(permissions);
    }

    private List<String> denied(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
