package com.valtabex.qq.puzzlecat.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.ui.widgets.CustomDialogOne;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of the fragments: inflates initLayout(), binds the @BindView fields, prepares the context,
 * the progress dialog and the WeChat api, then hands over to initView.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected CustomDialogOne mCustomDialogOne;
    protected IWXAPI iwxapi;

    public abstract int initLayout();

    public abstract void initView(View rootView, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(initLayout(), container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        mCustomDialogOne = new CustomDialogOne(mContext, R.style.CustomDialogOne);
        // Fragments send WeChat requests through iwxapi without a wxInit of their own.
        iwxapi = WXAPIFactory.createWXAPI(mContext, ConstantInfo.APP_ID, true);
        iwxapi.registerApp(ConstantInfo.APP_ID);
        initView(view, savedInstanceState);
        return view;
    }

    /**
     * Progress around a presenter's request, for fragments that implement a view without their
     * own: the shared dialog.
     */
    public void showProgress() {
        mCustomDialogOne.show();
    }

    public void hideProgress() {
        mCustomDialogOne.dismiss();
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
