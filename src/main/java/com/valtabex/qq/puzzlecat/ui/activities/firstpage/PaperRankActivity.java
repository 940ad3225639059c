/*
 * Shows a paper ranking in one of two modes chosen by the type field: 2 ranks by accuracy and
 * prints scores with "%", and any other value ranks by answer count and prints them with "道". init
 * builds the list and asks MinePresenter for type 2 data, and each tab click stores a new type,
 * restyles both tabs and asks again. getMyRankDataSuccess splits the returned users between a
 * three-slot podium and OtherRankAdapter, which shows everyone from fourth place on. It then fills
 * the bottom bar from the entry whose id equals ConstantInfo.userId. The type field is read both
 * when results arrive and each time a list row binds, so rows format scores by whatever mode is
 * current at bind time.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.model.CodeExchangeRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.DoExamRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.HelpCenterEntity;
import com.valtabex.qq.puzzlecat.service.model.MessageEntity;
import com.valtabex.qq.puzzlecat.service.model.MyRankEntity;
import com.valtabex.qq.puzzlecat.service.model.PersonalInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.WrongQuestionEntity;
import com.valtabex.qq.puzzlecat.service.presenter.MinePresenter;
import com.valtabex.qq.puzzlecat.service.view.MineView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：试卷排行榜
 */
public class PaperRankActivity extends BaseActivity implements MineView {

    /**
     * The two mode tabs; onViewClicked swaps their fill colour and typeface to mark which mode is
     * active.
     */
    @BindView(R.id.tv_right_bite)
    ShapeTextView mTvRightBite;
    @BindView(R.id.tv_total_question)
    ShapeTextView mTvTotalQuestion;
    @BindView(R.id.tv_change_tab)
    TextView tv_change_tab;
    /**
     * Podium views, one avatar, name text and score text per place, grouped in the ll_number_*
     * containers whose visibility getMyRankDataSuccess sets from the number of users returned.
     */
    @BindView(R.id.ifv_number_two)
    ImageFilterView mIfvNumberTwo;
    @BindView(R.id.tv_number_two)
    TextView mTvNumberTwo;
    @BindView(R.id.tv_number_two_num)
    TextView mTvNumberTwoNum;
    @BindView(R.id.ifv_number_one)
    ImageFilterView mIfvNumberOne;
    @BindView(R.id.tv_number_one)
    TextView mTvNumberOne;
    @BindView(R.id.tv_number_one_num)
    TextView mTvNumberOneNum;
    @BindView(R.id.ifv_number_three)
    ImageFilterView mIfvNumberThree;
    @BindView(R.id.tv_number_three)
    TextView mTvNumberThree;
    @BindView(R.id.tv_number_three_num)
    TextView mTvNumberThreeNum;
    @BindView(R.id.rv_other_rank)
    RecyclerView mRvOtherRank;
    @BindView(R.id.ll_number_one)
    LinearLayout ll_number_one;
    @BindView(R.id.ll_number_two)
    LinearLayout ll_number_two;
    @BindView(R.id.ll_number_three)
    LinearLayout ll_number_three;
    /**
     * Bottom bar for the signed-in user, written only when that user's id is found in the returned
     * list.
     */
    @BindView(R.id.tv_number_mine)
    TextView mTvNumberMine;
    @BindView(R.id.ifv_head_mine)
    ImageFilterView mIfvHeadMine;
    @BindView(R.id.tv_user_name_mine)
    TextView mTvUserNameMine;
    @BindView(R.id.tv_mc_mine)
    TextView mTvMcMine;
    @BindView(R.id.tv_score_mine)
    TextView mTvScoreMine;

    private OtherRankAdapter mOtherRankAdapter;
    private MinePresenter mMinePresenter;
    /**
     * Ranking mode sent to the presenter and read whenever scores are formatted: 2 means accuracy
     * and is the default, so the first request from init is type 2; 1 means answer count.
     */
    private int type = 2;

    @Override
    protected int getLayoutId() {
        // Besides naming the layout, on API 21 and above this hides the status bar, lays content
        // out as stable fullscreen and makes the status bar colour transparent.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_paper_rank;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The three podium avatars start with images named in ConstantInfo; real avatars replace
        // them once rank data arrives.
        loadImage(ConstantInfo.testPicOne, mIfvNumberOne);
        loadImage(ConstantInfo.testPicTwo, mIfvNumberTwo);
        loadImage(ConstantInfo.testPicThree, mIfvNumberThree);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvOtherRank.setLayoutManager(linearLayoutManager);
        mOtherRankAdapter = new OtherRankAdapter(R.layout.item_other_rank);
        mRvOtherRank.setAdapter(mOtherRankAdapter);
        //获取排行榜数据
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        // The request comes last, after the adapter exists, because the success callback hands the
        // lower ranks to mOtherRankAdapter.
        mMinePresenter.getMyRankData(type);
    }

    /**
     * In both tab cases type is assigned before getMyRankData, so the request and the score
     * formatting in the later callback use the new mode. The active tab gets a white fill and bold
     * text, and the other gets the divide colour and normal text.
     */
    @OnClick({R.id.tv_right_bite, R.id.tv_total_question, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right_bite:
                type = 2;
                mTvRightBite.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.white))
                        .into(mTvRightBite);
                mTvTotalQuestion.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.divide))
                        .into(mTvTotalQuestion);
                mTvRightBite.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mTvTotalQuestion.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mMinePresenter.getMyRankData(type);
                // Column header follows the mode: accuracy here, total questions in the type 1
                // branch.
                tv_change_tab.setText("正确率");
                break;
            case R.id.tv_total_question:
                type = 1;
                mTvRightBite.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.divide))
                        .into(mTvRightBite);
                mTvTotalQuestion.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.white))
                        .into(mTvTotalQuestion);
                mTvRightBite.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvTotalQuestion.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mMinePresenter.getMyRankData(type);
                tv_change_tab.setText("总题数");
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 底部列表
     */
    private class OtherRankAdapter extends BaseQuickAdapter<MyRankEntity.UsersBean, BaseViewHolder> {

        public OtherRankAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyRankEntity.UsersBean item) {
            TextView tv_number = helper.getView(R.id.tv_number);
            ImageFilterView ifv_head = helper.getView(R.id.ifv_head);
            TextView tv_user_name = helper.getView(R.id.tv_user_name);
            TextView tv_score = helper.getView(R.id.tv_score);
            // Rows hold users from fourth place on, so the shown rank is adapter position plus 4:
            // position 0 shows "4" and position 5 shows "9".
            tv_number.setText("" + (helper.getAdapterPosition() + 4));

            // A head image is loaded only when the URL is non-empty. Otherwise the row's image is
            // cleared.
            if (item.getHeadImage() != null && !TextUtils.isEmpty(item.getHeadImage())) {
                loadImage(item.getHeadImage(), ifv_head);
            } else {
                ifv_head.setImageDrawable(null);
            }
            tv_user_name.setText(item.getName());
            // Formatting follows the current type: in mode 2 an accuracy of 87 prints "87%",
            // otherwise 12 answers print "12道".
            if (type == 2) {
                tv_score.setText(item.getAccurate() + "%");
            } else {
                tv_score.setText(item.getAnswerNum() + "道");
            }
        }
    }

    @Override
    public void showProgress() {
        // Progress callbacks from the presenter show and dismiss the dialog held in BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * This screen only issues the rank request, so every MineView callback from here on except the
     * progress pair and getMyRankDataSuccess has an empty body.
     */
    @Override
    public void getMessageListSuccess(MessageEntity messageEntity) {
    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> wrongQuestionEntities) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity infoEntity) {

    }

    @Override
    public void updateUserInfoSuccess(String msg) {
    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void getVerificationCodeSuccess(String msg) {

    }

    /**
     * Users arrive in rank order: index 0 is first place. An empty list hides the podium and the
     * list and clears the rank and score in the mine bar.
     */
    @Override
    public void getMyRankDataSuccess(MyRankEntity myRankEntity) {
        int i;
        // With more than three users, all three podium slots are filled from indices 0, 1 and 2,
        // and everyone after them goes to the list.
        if (myRankEntity.getUsers().size() > 3) {
            ll_number_one.setVisibility(View.VISIBLE);
            ll_number_two.setVisibility(View.VISIBLE);
            ll_number_three.setVisibility(View.VISIBLE);
            mTvNumberOne.setText(myRankEntity.getUsers().get(0).getName());
            loadImage(myRankEntity.getUsers().get(0).getHeadImage(), mIfvNumberOne);
            if (type == 2) {
                mTvNumberOneNum.setText(myRankEntity.getUsers().get(0).getAccurate() + "%");
            } else {
                mTvNumberOneNum.setText(myRankEntity.getUsers().get(0).getAnswerNum() + "道");
            }
            mTvNumberTwo.setText(myRankEntity.getUsers().get(1).getName());
            loadImage(myRankEntity.getUsers().get(1).getHeadImage(), mIfvNumberTwo);
            if (type == 2) {
                mTvNumberTwoNum.setText(myRankEntity.getUsers().get(1).getAccurate() + "%");
            } else {
                mTvNumberTwoNum.setText(myRankEntity.getUsers().get(1).getAnswerNum() + "道");
            }
            mTvNumberThree.setText(myRankEntity.getUsers().get(2).getName());
            loadImage(myRankEntity.getUsers().get(2).getHeadImage(), mIfvNumberThree);
            if (type == 2) {
                mTvNumberThreeNum.setText(myRankEntity.getUsers().get(2).getAccurate() + "%");
            } else {
                mTvNumberThreeNum.setText(myRankEntity.getUsers().get(2).getAnswerNum() + "道");
            }
            mRvOtherRank.setVisibility(View.VISIBLE);
            // mListUser is reused across responses. It is cleared, filled with every user, and
            // then its head is removed three times so index 0 becomes fourth place. For example, 7
            // users leave 4 rows, which the adapter numbers 4 to 7.
            mListUser.clear();
            mListUser.addAll(myRankEntity.getUsers());
            for (i = 0; i < 3; i++) {
                mListUser.remove(0);
            }
            mOtherRankAdapter.setList(mListUser);
        } else {
            // With three or fewer users the list is hidden and only as many podium slots as there
            // are users are shown. Unused slots are INVISIBLE rather than GONE, so they keep their
            // space in the layout.
            mRvOtherRank.setVisibility(View.GONE);
            if (myRankEntity.getUsers().isEmpty()) {
                ll_number_one.setVisibility(View.INVISIBLE);
                ll_number_two.setVisibility(View.INVISIBLE);
                ll_number_three.setVisibility(View.INVISIBLE);
                mTvMcMine.setText("");
                mTvScoreMine.setText("");
            }
            // For an empty list none of the size checks below match, so only the clearing above
            // applies. Sizes 1, 2 and 3 each fill that many slots from the front of the list.
            if (myRankEntity.getUsers().size() == 1) {
                ll_number_one.setVisibility(View.VISIBLE);
                ll_number_two.setVisibility(View.INVISIBLE);
                ll_number_three.setVisibility(View.INVISIBLE);
                mTvNumberOne.setText(myRankEntity.getUsers().get(0).getName());
                loadImage(myRankEntity.getUsers().get(0).getHeadImage(), mIfvNumberOne);
                if (type == 2) {
                    mTvNumberOneNum.setText(myRankEntity.getUsers().get(0).getAccurate() + "%");
                } else {
                    mTvNumberOneNum.setText(myRankEntity.getUsers().get(0).getAnswerNum() + "道");
                }
            } else {
                if (myRankEntity.getUsers().size() == 2) {
                    ll_number_one.setVisibility(View.VISIBLE);
                    ll_number_two.setVisibility(View.VISIBLE);
                    ll_number_three.setVisibility(View.INVISIBLE);
                    mTvNumberOne.setText(myRankEntity.getUsers().get(0).getName());
                    loadImage(myRankEntity.getUsers().get(0).getHeadImage(), mIfvNumberOne);
                    if (type == 2) {
                        mTvNumberOneNum.setText(myRankEntity.getUsers().get(0).getAccurate() + "%");
                    } else {
                        mTvNumberOneNum.setText(myRankEntity.getUsers().get(0).getAnswerNum() + "道");
                    }
                    mTvNumberTwo.setText(myRankEntity.getUsers().get(1).getName());
                    loadImage(myRankEntity.getUsers().get(1).getHeadImage(), mIfvNumberTwo);
                    if (type == 2) {
                        mTvNumberTwoNum.setText(myRankEntity.getUsers().get(1).getAccurate() + "%");
                    } else {
                        mTvNumberTwoNum.setText(myRankEntity.getUsers().get(1).getAnswerNum() + "道");
                    }
                } else {
                    if (myRankEntity.getUsers().size() == 3) {
                        ll_number_one.setVisibility(View.VISIBLE);
                        ll_number_two.setVisibility(View.VISIBLE);
                        ll_number_three.setVisibility(View.VISIBLE);
                        mTvNumberOne.setText(myRankEntity.getUsers().get(0).getName());
                        loadImage(myRankEntity.getUsers().get(0).getHeadImage(), mIfvNumberOne);
                        if (type == 2) {
                            mTvNumberOneNum.setText(myRankEntity.getUsers().get(0).getAccurate() + "%");
                        } else {
                            mTvNumberOneNum.setText(myRankEntity.getUsers().get(0).getAnswerNum() + "道");
                        }
                        mTvNumberTwo.setText(myRankEntity.getUsers().get(1).getName());
                        loadImage(myRankEntity.getUsers().get(1).getHeadImage(), mIfvNumberTwo);
                        if (type == 2) {
                            mTvNumberTwoNum.setText(myRankEntity.getUsers().get(1).getAccurate() + "%");
                        } else {
                            mTvNumberTwoNum.setText(myRankEntity.getUsers().get(1).getAnswerNum() + "道");
                        }
                        mTvNumberThree.setText(myRankEntity.getUsers().get(2).getName());
                        loadImage(myRankEntity.getUsers().get(2).getHeadImage(), mIfvNumberThree);
                        if (type == 2) {
                            mTvNumberThreeNum.setText(myRankEntity.getUsers().get(2).getAccurate() + "%");
                        } else {
                            mTvNumberThreeNum.setText(myRankEntity.getUsers().get(2).getAnswerNum() + "道");
                        }
                    }
                }
            }
        }
        // Linear search for the signed-in user, where the rank text is index plus 1: a match at
        // index 4 shows "第5名". The method returns at the first match, so any later entry with the
        // same id is ignored. If nothing matches, the bar keeps its earlier text, or the cleared
        // rank and score when the list is empty.
        for (int j = 0; j < myRankEntity.getUsers().size(); j++) {
            Log.i("我的用户", myRankEntity.getUsers().get(j).getId() + "");
            if (myRankEntity.getUsers().get(j).getId() == ConstantInfo.userId) {
                // The user's own avatar is loaded only for a non-empty URL; otherwise the image
                // already in mIfvHeadMine stays.
                if (myRankEntity.getUsers().get(j).getHeadImage() != null && !TextUtils.isEmpty(myRankEntity.getUsers().get(j).getHeadImage())) {
                    loadImage(myRankEntity.getUsers().get(j).getHeadImage(), mIfvHeadMine);
                }
                mTvUserNameMine.setText(myRankEntity.getUsers().get(j).getName());
                mTvMcMine.setText("第" + (j + 1) + "名");
                if (type == 2) {
                    mTvScoreMine.setText(myRankEntity.getUsers().get(j).getAccurate() + "%");
                } else {
                    mTvScoreMine.setText(myRankEntity.getUsers().get(j).getAnswerNum() + "道");
                }
                return;
            }
        }
    }

    /**
     * Holds users from fourth place on. The same instance is refilled and passed to setList on
     * every response with more than three users.
     */
    private List<MyRankEntity.UsersBean> mListUser = new ArrayList<>();

    @Override
    public void getDownloadPaperSuccess(String msg) {

    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity myDoExamRecordEntity) {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity helpCenterEntity) {

    }

    @Override
    public void getMyExchangeRecordSuccess(CodeExchangeRecordEntity myExchangeRecordEntity) {

    }
}
