/*
 * Shows the outcome of a chapter practice session, reading the answers stored in the shared
 * ConstantInfo.pResultList. init() derives the total count, the wrong count and the correct
 * percentage, and starts a background thread that steps the circular progress bar up to that
 * percentage. Ids of wrongly answered questions are gathered so that a tap can reopen
 * ChapterPracticePagerActivity showing only those questions. An advertisement is requested through
 * LoginPresenter, and a tap on it is routed by its linkTo value. Leaving through the back icon or
 * the back key sets result code 114.
 */
package com.valtabex.qq.puzzlecat.ui.activities.practice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeRelativeLayout;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.constants.MyApplication;
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;
import com.valtabex.qq.puzzlecat.service.model.AppConfigInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.LoginEntity;
import com.valtabex.qq.puzzlecat.service.model.RegisterEntity;
import com.valtabex.qq.puzzlecat.service.model.ThreeLoginEntity;
import com.valtabex.qq.puzzlecat.service.presenter.LoginPresenter;
import com.valtabex.qq.puzzlecat.service.view.LoginView;
import com.valtabex.qq.puzzlecat.ui.activities.notice.NoticeDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.puzzlecat.ui.widgets.CircleProgressBar;
import com.valtabex.qq.puzzlecat.utils.CommonRichTextActivity;
import com.valtabex.qq.puzzlecat.utils.KeyboardUtils;
import com.valtabex.qq.puzzlecat.utils.PopDialogUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChapterPracticeResultActivity extends BaseActivity implements LoginView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.circle_loading)
    CircleProgressBar mCircleLoading; //进度条
    @BindView(R.id.tv_right_bite)
    TextView mTvRightBite;//正确率
    @BindView(R.id.tv_wrong_num)
    TextView mTvWrongNum; //错题数
    @BindView(R.id.iv_advertise) // 广告
            ImageView mIvAdvertise;
    @BindView(R.id.tv_done_questions)
    TextView mTvDoneQuestions;//做题总数
    private int currentProgress; //当前进度
    /**
     * sourceType comes from the launching intent and defaults to 0; only the value 5 (daily
     * practice) shows the download area.
     */
    private int chapterId, sourceType;
    private String chapterName;
    private String pdfUrl;
    private int wrongCount;
    @BindView(R.id.tv_day_practice)
    TextView tv_day_practice;
    @BindView(R.id.cv_advertise)
    CardView mCvAdvertise;
    private AdvertiseEntity mAdvertiseEntity;

    @BindView(R.id.srl_download)
    ShapeRelativeLayout srl_download;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_practice_result;
    }

    private LoginPresenter mLoginPresenter;

    @Override
    protected void init(Bundle extras) {
        // A missing chapterName or pdfUrl extra leaves the field null; a missing chapterId
        // defaults to 0.
        chapterName = getIntent().getStringExtra("chapterName");
        sourceType = getIntent().getIntExtra("sourceType", 0);
        chapterId = getIntent().getIntExtra("chapterId", 0);
        pdfUrl = getIntent().getStringExtra("pdfUrl");

        if (sourceType == 5) { //每日一练
            srl_download.setVisibility(View.VISIBLE);
        } else {
            srl_download.setVisibility(View.GONE);
        }
        mTvTitle.setText("练习结果");
        // The total shown is simply the size of the shared result list, so that list must be
        // filled before this activity starts.
        mTvDoneQuestions.setText(ConstantInfo.pResultList.size() + ""); //总做题数
        // 总共题数-正确个数=错题数
        idsList.clear(); //错题id集合
        // Each result with isCorrect() false adds 1 to wrongCount and stores its question id. With
        // 10 results and 3 wrong, wrongCount ends at 3 and idsList holds 3 ids.
        for (int i = 0; i < ConstantInfo.pResultList.size(); i++) {
            if (!ConstantInfo.pResultList.get(i).isCorrect()) {
                wrongCount++; //错题数
                //保存每道错题id 存本地
                idsList.add(ConstantInfo.pResultList.get(i).getQuestionId()); //错题id
            }
        }
        mTvWrongNum.setText(wrongCount + "");
        // The empty case is handled separately so that a 0/0 division is never formatted; "0" is
        // shown instead.
        if (ConstantInfo.pResultList.size() > 0) {
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            // 设置精确到小数点后1位
            numberFormat.setMaximumFractionDigits(1);
            // The correct rate is computed as (total − wrong) / total. For 3 questions with 1
            // wrong this gives 2/3 ≈ 0.6667, which is formatted with at most one decimal as 66.7
            // in the device's locale.
            Float d1 = (float) (ConstantInfo.pResultList.size() - wrongCount) / (float) ConstantInfo.pResultList.size();
            String result = numberFormat.format(d1 * 100);
            mTvRightBite.setText(result);
        } else {
            mTvRightBite.setText("0");
        }
        // The same ratio is truncated to an int for the ring, so 66.67 becomes 66. With an empty
        // list, 0f/0f is NaN and the int cast yields 0, so the animation loop never runs.
        totalProgress = (int) (((float) (ConstantInfo.pResultList.size() - wrongCount) / (float) ConstantInfo.pResultList.size()) * 100); //刻度*%(转分数后得到的结果乘100)
        Log.i("totalPro", totalProgress + "");
        // The animation runs off the main thread so that its sleeps do not block init().
        Thread mThreadProgress = new Thread(new ProgressRunnable());
        mThreadProgress.start();


        // The presenter is created and the view attached before getAdvertisePic(5) is called, and
        // getAdvertiseSuccess handles the result.
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        mLoginPresenter.getAdvertisePic(5);
        // 获取当前日期
        Calendar c = Calendar.getInstance();
        // The date is formatted with the device's default time zone and locale and is prefixed to
        // the download label.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        tv_day_practice.setText(sdf.format(c.getTime()) + "每日练习文档下载");
    }

    /**
     * Raises currentProgress by 1 every 20 ms until it reaches totalProgress. A target of 70
     * therefore takes 70 steps, about 1.4 s.
     */
    class ProgressRunnable implements Runnable {

        @Override
        public void run() {
            // currentProgress starts at 0 and is never reset, so the loop moves only upward toward
            // totalProgress.
            while (currentProgress < totalProgress) {
                currentProgress += 1;
                mCircleLoading.setProgress(currentProgress);
                try {
                    Thread.sleep(20);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private List<Integer> idsList = new ArrayList<>();
    private int totalProgress = 0; //总刻度

    @OnClick({R.id.stv_look_wrong, R.id.iv_advertise, R.id.iv_back, R.id.stv_download, R.id.iv_delete_advertise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Nothing happens until getAdvertiseSuccess has stored an entity with non-null
            // content. Any linkTo value other than 1, 4, 6, 7 or 8 is ignored.
            case R.id.iv_advertise: //广告
                if (mAdvertiseEntity != null) {
                    if (mAdvertiseEntity.getContent() != null) {
                        // Values 1 and 4 both open CommonRichTextActivity with the ad's title and
                        // content as rich text, and differ only in the type extra, 3 or 2.
                        if (mAdvertiseEntity.getLinkTo() == 1) { //链接内嵌
                            Intent intent1 = new Intent(ChapterPracticeResultActivity.this, CommonRichTextActivity.class);
                            intent1.putExtra("type", 3);
                            intent1.putExtra("title", mAdvertiseEntity.getTitle());
                            intent1.putExtra("rich", mAdvertiseEntity.getContent());
                            startActivityForResult(intent1, 100);
                        } else if (mAdvertiseEntity.getLinkTo() == 4) {
                            //查看图文详情，defaultstyle,type传2
                            Intent intent = new Intent(ChapterPracticeResultActivity.this, CommonRichTextActivity.class);
                            intent.putExtra("type", 2);
                            intent.putExtra("title", mAdvertiseEntity.getTitle());
                            intent.putExtra("rich", mAdvertiseEntity.getContent());
                            startActivityForResult(intent, 100);
                        } else if (mAdvertiseEntity.getLinkTo() == 6) {
                            // For linkTo 6, content holds the mini program's user name and url
                            // holds the page path, and the release build is launched through the
                            // WeChat SDK using ConstantInfo.APP_ID.
                            IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);

                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = mAdvertiseEntity.getContent(); // 填小程序原始id
                            req.path = mAdvertiseEntity.getUrl();                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            api.sendReq(req);
                        } else if (mAdvertiseEntity.getLinkTo() == 7) {
                            // For 7 and 8, content must be a numeric string; Integer.parseInt
                            // throws NumberFormatException otherwise.
                            startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("id", Integer.parseInt(mAdvertiseEntity.getContent())));
                        } else if (mAdvertiseEntity.getLinkTo() == 8) {
                            startActivity(new Intent(this, NoticeDetailActivity.class).putExtra("noticeId", Integer.parseInt(mAdvertiseEntity.getContent())));
                        }
                    }

                }
                break;
            case R.id.iv_back:
                // The back icon and onBackPressed both set result 114, so the caller sees the same
                // code either way.
                setResult(114);
                finish();
                break;
            case R.id.stv_download:
                // pdfUrl from the intent is passed to KeyboardUtils.copyText, and a toast then
                // tells the user to download the file from a browser.
                KeyboardUtils.copyText(pdfUrl, this);
                ToastUtil.showToast("下载链接复制成功，请去浏览器下载！");
                break;
            case R.id.stv_look_wrong: //查看错题
                // With no wrong answers, only a toast is shown and no dialog opens.
                if (idsList.size() == 0) {
                    ToastUtil.showToast("您本次练习没有错题哦~");
                    return;
                }
                PopDialogUtils.popLookWrong(ChapterPracticeResultActivity.this, new PopDialogUtils.OnConfirmClick() {
                    @Override
                    public void OnConfirmClickListener() {
                        // The shared pager counters are reset to 0 before the pager is reopened.
                        // The wrong-question ids are passed as a Serializable list, together with
                        // sourceType 1 and localOrLineWrong 2, and examPaperId carries the
                        // chapterId.
                        ConstantInfo.countOnCreate = 0;
                        ConstantInfo.changeModelPosition = 0;
                        startActivity(new Intent(ChapterPracticeResultActivity.this, ChapterPracticePagerActivity.class)
                                .putExtra("WrongListLocal", (Serializable) idsList)
                                .putExtra("chapterName", chapterName)
                                .putExtra("examPaperId", chapterId)
                                .putExtra("sourceType", 1)
                                .putExtra("localOrLineWrong", 2) //查看错题
                        );
                        // This screen finishes after launching the review, so going back from the
                        // pager does not return here.
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is not declared in this class; these two callbacks only show or dismiss
        // it for the presenter.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getVerificationCodeSuccess(String obj) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void registerSuccess(RegisterEntity registerEntity) {

    }

    @Override
    public void loginAppSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void threeLoginAppSuccess(ThreeLoginEntity t) {
    }

    /**
     * A non-null entity is kept for click routing and its image is loaded into the card. A null
     * entity hides the card, so ad clicks stay inert.
     */
    @Override
    public void getAdvertiseSuccess(AdvertiseEntity advertiseEntity) {
        if (advertiseEntity != null) {
            mCvAdvertise.setVisibility(View.VISIBLE);
            mAdvertiseEntity = advertiseEntity;
            loadImage(advertiseEntity.getImage(), mIvAdvertise);
        } else {
            mCvAdvertise.setVisibility(View.GONE);
        }
    }

    @Override
    public void loginAppFailed(String message, LoginEntity baseResponse) {

    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void passwordJudge(String passworld) {

    }

    @Override
    public void onBackPressed() {
        setResult(114);
        super.onBackPressed();
    }

    @Override
    public void getAppConfig(AppConfigInfoEntity appConfigInfoEntity) {

    }
}
