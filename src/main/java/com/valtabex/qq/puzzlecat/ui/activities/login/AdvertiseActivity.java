package com.valtabex.qq.puzzlecat.ui.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;

/**
 * The launch advert from the extra "advertiseEntity": its image is shown for a few seconds, with
 * a skip button counting down, and then the main screen opens.
 */
public class AdvertiseActivity extends BaseActivity {

    private final Handler mHandler = new Handler();
    private TextView mTvSkip;
    private int secondsLeft = 3;
    private boolean isLeaving;

    private final Runnable mCountDown = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft <= 0) {
                toMain();
            } else {
                mTvSkip.setText("跳过 " + secondsLeft);
                secondsLeft--;
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertise;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        AdvertiseEntity advertiseEntity = (AdvertiseEntity) getIntent().getSerializableExtra("advertiseEntity");
        if (advertiseEntity != null) {
            loadImage(advertiseEntity.getImage(), (ImageView) findViewById(R.id.iv_advertise));
        }
        mTvSkip = findViewById(R.id.tv_skip);
        mTvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMain();
            }
        });
        mCountDown.run();
    }

    private void toMain() {
        // The skip tap and the end of the countdown may both arrive; only the first one leaves.
        if (isLeaving) {
            return;
        }
        isLeaving = true;
        mHandler.removeCallbacks(mCountDown);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mCountDown);
        super.onDestroy();
    }
}
