/*
 * Screen for applying as an organization. It shows a title and six bound image views, opens
 * JoinAddInfoActivity from the apply button, and closes from the back view.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;

/**
 * 申请入驻
 */
public class OrganizationJoinActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ifv_id_zm)
    ImageFilterView mIfvIdZm;
    @BindView(R.id.ifv_id_fm)
    ImageFilterView mIfvIdFm;
    @BindView(R.id.ifv_id_scsfz)
    ImageFilterView mIfvIdScsfz;
    @BindView(R.id.ifv_jgyyzz)
    ImageFilterView mIfvJgyyzz;
    @BindView(R.id.ifv_jgdmzp)
    ImageFilterView mIfvJgdmzp;
    @BindView(R.id.ifv_glysq)
    ImageFilterView mIfvGlysq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_join;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("机构入驻");
    }

    @OnClick({R.id.iv_back, R.id.srl_id_zm, R.id.srl_id_fm, R.id.srl_id_scsfz, R.id.srl_jgyyzz, R.id.srl_jgdmzp, R.id.srl_glysq, R.id.stv_apply_join})
    public void onViewClicked(View view) {
        // Of the eight views bound to this handler, only the apply button and the back view have a
        // case. Clicks on the six srl_ views reach the switch and change nothing.
        switch (view.getId()) {
            case R.id.stv_apply_join:
                startActivity(new Intent(OrganizationJoinActivity.this, JoinAddInfoActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


}
