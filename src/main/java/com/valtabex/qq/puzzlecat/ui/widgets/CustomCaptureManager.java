package com.valtabex.qq.puzzlecat.ui.widgets;

import android.app.Activity;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * zxing's capture manager that hands the scanned text to the screen instead of finishing it with
 * a result (it does that when no listener is set).
 */
public class CustomCaptureManager extends CaptureManager {

    public interface OnGetScanResult {
        void getScanResult(String result);
    }

    private OnGetScanResult onGetScanResult;

    public CustomCaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
    }

    public void setOnGetScanResult(OnGetScanResult onGetScanResult) {
        this.onGetScanResult = onGetScanResult;
    }

    @Override
    protected void returnResult(BarcodeResult rawResult) {
        if (onGetScanResult == null) {
            super.returnResult(rawResult);
        } else {
            onGetScanResult.getScanResult(rawResult.getText());
        }
    }
}
