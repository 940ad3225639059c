/*
 * Started by ConfirmSpecialOrderActivity's paySuccess, which finishes itself right after, so
 * closing this screen returns to whatever screen opened the order.
 */
package com.valtabex.qq.puzzlecat.ui.activities.question;

import android.os.Bundle;
import android.view.View;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;

/**
 * Shown once a special subject's payment has gone through; Done closes it.
 */
public class SpecialPaySuccessActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_pay_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Done is the screen's only control and simply finishes it.
        findViewById(R.id.stv_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
