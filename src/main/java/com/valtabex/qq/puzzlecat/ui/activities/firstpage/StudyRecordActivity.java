/*
 * Shows three figures from a single server request. init wires the back button, starts a
 * VipPresenter for this screen and asks for the record of ConstantInfo.subjectId. The answer
 * arrives in getNewDoExamRecordDataSuccess, which fills three text views. The presenter's progress
 * callbacks show and hide the base class's dialog, and every other VipView callback is left empty.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.model.DoExamRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.MyNoteEntity;
import com.valtabex.qq.puzzlecat.service.model.OpenVipEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.PersonalInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.QuestionCollectEntity;
import com.valtabex.qq.puzzlecat.service.model.SubjectEntity;
import com.valtabex.qq.puzzlecat.service.model.VipCanUseCouponsEntity;
import com.valtabex.qq.puzzlecat.service.model.VipEntity;
import com.valtabex.qq.puzzlecat.service.presenter.VipPresenter;
import com.valtabex.qq.puzzlecat.service.view.VipView;

import java.util.List;

/**
 * The user's study record in the current subject: questions done, how many right, and the
 * accuracy.
 */
public class StudyRecordActivity extends BaseActivity implements VipView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter is created, started and given this view before the one request is made.
        // subjectId is read at that moment, so the record is for whichever subject is current when
        // the screen opens.
        VipPresenter vipPresenter = new VipPresenter(this);
        vipPresenter.onCreate();
        vipPresenter.attachView(this);
        vipPresenter.getNewDoExamRecordData(ConstantInfo.subjectId);
    }

    /**
     * Each figure is shown as received, after its label. The accuracy gets a percent sign
     * appended, so a value of 75 reads as 75%. The views are looked up on each call rather than
     * kept in fields.
     */
    @Override
    public void getNewDoExamRecordDataSuccess(DoExamRecordEntity data) {
        ((TextView) findViewById(R.id.tv_record_total)).setText("总题数：" + data.getTotalCount());
        ((TextView) findViewById(R.id.tv_record_correct)).setText("正确：" + data.getCorrectCount());
        ((TextView) findViewById(R.id.tv_record_accuracy)).setText("正确率：" + data.getAccuracy() + "%");
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * This and the callbacks below belong to VipView requests this screen does not make, so they
     * are left empty.
     */
    @Override
    public void getVipPackageListSuccess(List<VipEntity> data) {
    }

    @Override
    public void getOpenVipParamsSuccess(OpenVipEntity data) {
    }

    @Override
    public void getVipCouponsSuccess(List<VipCanUseCouponsEntity> data) {
    }

    @Override
    public void getAppParamSuccess(PayParamEntity data) {
    }

    @Override
    public void getUserSelectSubjectsSuccess(List<SubjectEntity> data) {
    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity data) {
    }

    @Override
    public void getMyNoteDataSuccess(MyNoteEntity data) {
    }

    @Override
    public void getMainFavoritesCountSuccess(List<QuestionCollectEntity> data) {
    }
}
