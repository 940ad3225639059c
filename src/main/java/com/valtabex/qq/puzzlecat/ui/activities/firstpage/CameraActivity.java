package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes the photo for the photo search with the system camera and writes it to the file named by
 * the extra "outputFilePath". A photo taken returns FirstSearchActivity.RESULT_CODE_GENERAL_BASIC;
 * anything else returns RESULT_CANCELED.
 */
public class CameraActivity extends BaseActivity {

    private static final int REQUEST_TAKE_PHOTO = 1;
    private File mOutputFile;
    /** True when the camera writes the full picture to mOutputFile itself. */
    private boolean isFullPicture;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_capture;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mOutputFile = new File(getIntent().getStringExtra("outputFilePath"));
        if (savedInstanceState != null) {
            // Re-created while the camera was open: its result is still on the way.
            isFullPicture = savedInstanceState.getBoolean("isFullPicture");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastUtil.showToast("没有可用的相机");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The camera app may write the full picture only through a content uri, which needs the
        // app's FileProvider; without one it returns a small bitmap that is saved here instead.
        String authority = getPackageName() + ".fileprovider";
        if (getPackageManager().resolveContentProvider(authority, 0) != null) {
            Uri uri = FileProvider.getUriForFile(this, authority, mOutputFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            isFullPicture = true;
        }
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isFullPicture", isFullPicture);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO) {
            return;
        }
        boolean saved = false;
        if (resultCode == RESULT_OK) {
            saved = isFullPicture ? mOutputFile.length() > 0 : saveThumbnail(data);
        }
        setResult(saved ? FirstSearchActivity.RESULT_CODE_GENERAL_BASIC : RESULT_CANCELED);
        finish();
    }

    private boolean saveThumbnail(Intent data) {
        if (data == null || data.getExtras() == null || !(data.getExtras().get("data") instanceof Bitmap)) {
            return false;
        }
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(mOutputFile);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
