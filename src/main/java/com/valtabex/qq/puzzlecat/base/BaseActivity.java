package com.valtabex.qq.puzzlecat.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.constants.AllActivitiesHolder;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.ui.widgets.CustomDialogOne;
import com.valtabex.qq.puzzlecat.utils.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds the @BindView fields, prepares the progress
 * dialog and keeps the activity in AllActivitiesHolder while it lives, then hands over to init.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected CustomDialogOne mCustomDialogOne;
    protected IWXAPI iwxapi;

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The bindings look views up in the window, so they need the content view set first.
        ButterKnife.bind(this);
        mCustomDialogOne = new CustomDialogOne(this, R.style.CustomDialogOne);
        AllActivitiesHolder.add(this);
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        AllActivitiesHolder.remove(this);
        // A dialog still on screen would leak the window of the finished activity.
        mCustomDialogOne.dismiss();
        super.onDestroy();
    }

    public void registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Screens that listen to events override this with their own @Subscribe method. EventBus only
     * registers a class that has a @Subscribe method, and it takes a subclass's override in place
     * of this one, so this empty one lets any screen register.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
    }

    /**
     * Connects to the WeChat app under ConstantInfo.APP_ID before a sign-in, share or payment
     * request is sent through iwxapi.
     */
    public void wxInit() {
        iwxapi = WXAPIFactory.createWXAPI(this, ConstantInfo.APP_ID, true);
        iwxapi.registerApp(ConstantInfo.APP_ID);
    }

    public void loadImage(String url, ImageView imageView) {
        Glide.with(this).load(url).into(imageView);
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public void callPhone(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
