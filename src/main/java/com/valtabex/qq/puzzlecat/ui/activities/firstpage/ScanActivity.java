/*
 * Reads codes with the camera and routes each decoded text to a screen or to a ScanPresenter
 * request whose results return through the ScanDataView callbacks. init creates and attaches the
 * presenter before initScanCapture starts decoding, so a result always finds a presenter. Each
 * decoded text is checked as JSON, parsed into a ScanEntity and dispatched on its type, VIP flag
 * and mock title; text that is not JSON or has a non-numeric id ends in a dialog offering to scan
 * again. The scanned type is kept in typeStr for the later VIP-check callback. The capture manager
 * is driven by the activity's lifecycle methods, which all depend on init having run.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jzvd.JzvdStd;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.MSMainPageEntity;
import com.valtabex.qq.puzzlecat.service.model.ScanEntity;
import com.valtabex.qq.puzzlecat.service.model.ScanVideoEntity;
import com.valtabex.qq.puzzlecat.service.presenter.ScanPresenter;
import com.valtabex.qq.puzzlecat.service.view.ScanDataView;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.MainPageSimulateActivity;
import com.valtabex.qq.puzzlecat.ui.widgets.CustomCaptureManager;
import com.valtabex.qq.puzzlecat.utils.PopDialogUtils;
import com.valtabex.qq.puzzlecat.utils.StringToListUtil;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/** 扫一扫
 */
public class ScanActivity extends BaseActivity implements ScanDataView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.dbv)
    DecoratedBarcodeView mBarcodeView;
    @BindView(R.id.rl_personal_back)
    RelativeLayout rl_personal_back;
    /* 管理对象 */
    CustomCaptureManager captureManager;

    /**
     * Kept only so initScanCapture can hand it to the capture manager for restoring its state.
     */
    private Bundle mSavedInstanceState;
    private ScanPresenter mScanPresenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("扫一扫");
        mScanPresenter = new ScanPresenter(this);
        // onCreate runs before attachView, so the presenter is set up before it holds this view.
        mScanPresenter.onCreate();
        mScanPresenter.attachView(this);

        //把状态栏添加个padding高度
        StatusBarUtil.setTranslucentForImageView(this, 0, rl_personal_back);

        mSavedInstanceState = savedInstanceState;
        //提取公用部分
        initScanCapture();
    }

    /**
     * 提取公用部分
     */
    private void initScanCapture() {
        Log.i("result123","123");
        captureManager = new CustomCaptureManager(this, mBarcodeView);
        captureManager.initializeFromIntent(getIntent(), mSavedInstanceState);
        // Decoding starts here; each decoded text arrives through the listener set below.
        captureManager.decode();

        //调用扫描结果
        captureManager.setOnGetScanResult(new CustomCaptureManager.OnGetScanResult() {
            @Override
            public void getScanResult(String result) {
                Log.i("result123",result);
                //判断是否是json格式
                if(!StringToListUtil.isJSON(result)){
                    popScanAgain();
                }else{
                    // The JSON part of the text is parsed, as isJSON checked it.
                    String json = StringToListUtil.scanJson(result);
                    ScanEntity scanEntity = new Gson().fromJson(json, ScanEntity.class);
                    // Kept for checkExamVipSuccess, which routes by the type of the last scan. The
                    // type may be null, so equals is called on the constant below.
                    typeStr = scanEntity.getType();
                    try {
                    // Both branches try the same order: question fetches data, exam and examAnswer
                    // open screens, a non-null mock title opens the answer screen, mock opens the
                    // simulation page, and any other type is fetched as a video. Because the mock
                    // title test comes before the mock type test, an entity of type "mock" that
                    // carries a mock title opens SearchLookAnswerActivity.
                    if(scanEntity.isVip()){ //VIP
                        if(ConstantInfo.isVip){ //用户是VIP
                            if("question".equals(scanEntity.getType())){ //普通搜题
                                // The id is passed as a string here, so this path never parses it.
                                mScanPresenter.getScanQuestionData(scanEntity.getId());
                            }else if("exam".equals(scanEntity.getType())){ //模拟考试
                                startActivity(new Intent(ScanActivity.this,ExamPaperDetailActivity.class)
                                        .putExtra("examId",Integer.parseInt(scanEntity.getId())));
                            }else if("examAnswer".equals(scanEntity.getType())){ //模拟考试答案
                                startActivity(new Intent(ScanActivity.this,SearchLookAnswerActivity.class)
                                        .putExtra("examPaperId",Integer.parseInt(scanEntity.getId())));
                            }else if(scanEntity.getMockTitle()!=null){//高考模拟答案
                                startActivity(new Intent(ScanActivity.this,SearchLookAnswerActivity.class)
                                        .putExtra("mockTitle",scanEntity.getMockTitle())
                                        .putExtra("examPaperId",Integer.parseInt(scanEntity.getId())));
                            }else if("mock".equals(scanEntity.getType())){ //高考模拟
                                startActivity(new Intent(ScanActivity.this, MainPageSimulateActivity.class)
                                        .putExtra("id", Integer.parseInt(scanEntity.getId())));
                            }else{ //视频
                                mScanPresenter.scanGetSingleVideo(scanEntity.getId());
                            }
                        }else{ //用户不是VIP
                            // A VIP code scanned by a non-VIP user goes to the server check for
                            // every type; the id is parsed as an int, so a non-numeric id lands in
                            // the catch below.
                            mScanPresenter.checkExamVip(Integer.parseInt(scanEntity.getId()));
                        }
                    }else{ //非 VIP
                        // Same routing as for a VIP user, with no VIP check at all.
                        if("question".equals(scanEntity.getType())){  //普通搜题
                            mScanPresenter.getScanQuestionData(scanEntity.getId());
                        }else if("exam".equals(scanEntity.getType())){ //模拟考试
                            startActivity(new Intent(ScanActivity.this,ExamPaperDetailActivity.class)
                                    .putExtra("examId",Integer.parseInt(scanEntity.getId())));
                        }else if("examAnswer".equals(scanEntity.getType())){ //模拟考试答案
                            startActivity(new Intent(ScanActivity.this,SearchLookAnswerActivity.class)
                                    .putExtra("examPaperId",Integer.parseInt(scanEntity.getId())));
                        }else if(scanEntity.getMockTitle()!=null){ //高考模拟答案
                            startActivity(new Intent(ScanActivity.this,SearchLookAnswerActivity.class)
                                    .putExtra("mockTitle",scanEntity.getMockTitle())
                                    .putExtra("examPaperId",Integer.parseInt(scanEntity.getId())));
                        } else if("mock".equals(scanEntity.getType())){ //高考模拟
                            startActivity(new Intent(ScanActivity.this, MainPageSimulateActivity.class)
                                    .putExtra("id", Integer.parseInt(scanEntity.getId())));
                        }else{ //视频
                            mScanPresenter.scanGetSingleVideo(scanEntity.getId());
                        }
                    }
                    } catch (NumberFormatException e) {
                        popScanAgain();
                    }
                }
            }
        });
    }

    /**
     * The text is not a code of this app: a dialog offers to scan again.
     */
    private void popScanAgain() {
        // Confirming starts a new ScanActivity and finishes this one, so scanning restarts with a
        // fresh capture manager rather than resuming this one.
        PopDialogUtils.popCommonDialogOne(ScanActivity.this, "该信息未识别，是否重新扫码？", new PopDialogUtils.OnConfirmClick() {
            @Override
            public void OnConfirmClickListener() {
                startActivity(new Intent(ScanActivity.this,ScanActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded after super so the camera resumes along with the activity.
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
        // Turning the torch off on pause keeps the light from staying on while the screen is not
        // shown.
        mBarcodeView.setTorchOff(); //关闭手电筒灯
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
        unRegisterEvent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The manager's state is saved into the same bundle that init later passes to
        // initializeFromIntent.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view sees the key first; when it consumes the key, the activity's default
        // key handling is skipped.
        return mBarcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Set on every JSON scan before routing; it is null until the first one and is only read by
     * checkExamVipSuccess.
     */
    private String typeStr;
    @Override
    public void getScanQuestionData(FirstSearchQuestionEntity.ListBean searchQuestion) {
        // The id is sent twice, as questionId and inside the whole list bean.
        startActivity(new Intent(this, SingleSearchQuestionActivity.class)
                .putExtra("questionId", searchQuestion.getId())
                .putExtra("searchQuestion", searchQuestion));
    }

    @Override
    public void scanGetSingleVideoSuccess(ScanVideoEntity scanVideoEntity) {
        // Plays the returned URL fullscreen with an empty title, without opening another activity.
        JzvdStd.startFullscreenDirectly(this, JzvdStd.class, scanVideoEntity.getUrl(), "");
    }

    @Override
    public void checkExamVipSuccess(int examId, Boolean vip) {
        // On success, only exam and examAnswer types open a screen; any other stored type does
        // nothing. Without VIP, the upgrade screen opens with request code 190.
        if(vip){
            if("exam".equals(typeStr)){
                startActivity(new Intent(this, ExamPaperDetailActivity.class)
                        .putExtra("examId", examId));
            }else if("examAnswer".equals(typeStr)){
                startActivity(new Intent(this, SearchLookAnswerActivity.class)
                        .putExtra("examPaperId", examId));
            }
        }else{
            startActivityForResult(new Intent(this, UpgradeVipActivity.class), 190);
        }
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
     * Required by ScanDataView; this screen has nothing to do on these results.
     */
    @Override
    public void clearPositionSuccess() {

    }

    @Override
    public void getFamousTeacherPageSuccess(MSMainPageEntity msMainPageEntity) {

    }
}
