/*
 * Binds the scan screen's barcode view, title and header layout into ScanActivity and routes a
 * click on iv_back to its onViewClicked(); unbind nulls those fields, removes the listener and
 * throws if called a second time.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanActivity_ViewBinding implements Unbinder {
    private ScanActivity target;

    private View ivBackView;

    public ScanActivity_ViewBinding(ScanActivity target) {
        // Looks ids up under the window's decor view, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        this.target = target;

        target.mBarcodeView = Utils.findRequiredViewAsType(source, R.id.dbv, "field 'mBarcodeView'", DecoratedBarcodeView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.rl_personal_back = Utils.findRequiredViewAsType(source, R.id.rl_personal_back, "field 'rl_personal_back'", RelativeLayout.class);
        // iv_back is bound only for its click, so no activity field is set for it.
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ScanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind reaches the exception above.
        this.target = null;

        target.mBarcodeView = null;
        target.mTvTitle = null;
        target.rl_personal_back = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
