/*
 * Shows an exam leaderboard. On start it reads an examId from the launching intent, puts
 * placeholder avatars in the three podium slots, sets up a vertical list for the lower ranks and
 * asks a MinePresenter for that exam's ranking. The presenter answers through the MineView
 * callbacks; only getMyRankDataSuccess and the progress pair do work here. That callback splits
 * the users into three podium slots and a list that starts at rank 4, then finds the signed-in
 * user to fill the personal rank card. The type field is shared: the tab click handler sets it
 * before a new request, and the success callback reads it to format the user's own score.
 */
package com.valtabex.qq.puzzlecat.ui.activities.exam;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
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
 * Activity that is both the screen and the MineView passed to MinePresenter, so ranking results
 * come back to the callbacks below.
 */
public class ExamRankActivity extends BaseActivity implements MineView {

    /**
     * Container of the accuracy and answer-count tabs; init hides it with GONE.
     */
    @BindView(R.id.sll_top_change)
    ShapeLinearLayout sll_top_change;
    @BindView(R.id.tv_right_bite)
    ShapeTextView mTvRightBite;//正确率
    @BindView(R.id.tv_total_question)
    ShapeTextView mTvTotalQuestion;//答题数
    @BindView(R.id.ifv_number_two)
    ImageFilterView mIfvNumberTwo;
    @BindView(R.id.tv_number_two)
    TextView mTvNumberTwo;//第二名姓名
    @BindView(R.id.tv_number_two_num)
    TextView mTvNumberTwoNum;//第二名分数
    @BindView(R.id.ifv_number_one)
    ImageFilterView mIfvNumberOne;
    @BindView(R.id.tv_number_one)
    TextView mTvNumberOne;//第一名姓名
    @BindView(R.id.tv_number_one_num)
    TextView mTvNumberOneNum;//第一名分数
    @BindView(R.id.ifv_number_three)
    ImageFilterView mIfvNumberThree;
    @BindView(R.id.tv_number_three)
    TextView mTvNumberThree;//第三名姓名
    @BindView(R.id.tv_number_three_num)
    TextView mTvNumberThreeNum;//第三名分数
    @BindView(R.id.rv_other_rank)
    RecyclerView mRvOtherRank;//其他排名
    @BindView(R.id.ll_number_one)
    LinearLayout ll_number_one;//排名1
    @BindView(R.id.ll_number_two)
    LinearLayout ll_number_two;//排名2
    @BindView(R.id.ll_number_three)
    LinearLayout ll_number_three;//排名3
    @BindView(R.id.tv_number_mine)
    TextView mTvNumberMine;//排名
    /**
     * The personal card's avatar, name, rank text and score are written only when the current
     * user's id appears in the returned list; otherwise they keep their previous content.
     */
    @BindView(R.id.ifv_head_mine)
    ImageFilterView mIfvHeadMine;//头像
    @BindView(R.id.tv_user_name_mine)
    TextView mTvUserNameMine;//名字
    @BindView(R.id.tv_mc_mine)
    TextView mTvMcMine;//名次
    @BindView(R.id.tv_score_mine)
    TextView mTvScoreMine;//分数
    /**
     * Adapter for every user after the first three; its row number is derived from the adapter
     * position.
     */
    private OtherRankAdapter mOtherRankAdapter;
    @BindView(R.id.cv_mine_rank)
    CardView cv_mine_rank;

    /**
     * Working list for the adapter. It is refilled from the response and then has its first three
     * entries removed, so index 0 here is rank 4.
     */
    private List<MyRankEntity.UsersBean> mListUser = new ArrayList<>();

    private MinePresenter mMinePresenter;
    /**
     * Read when a response arrives, not when it is requested. A value of 2 shows the user's
     * accuracy with "%"; any other value shows the answer count with "道".
     */
    private int type = 2;//1答题数 2正确率
    /**
     * The exam whose ranking is requested; it is 0 when the intent carries no "examId" extra.
     */
    private int examId;

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this asks for a stable fullscreen layout and a transparent
        // status bar on API 21 and above, so content can draw under the status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_exam_rank;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // Read before the presenter request below, because that request sends this id.
        examId = getIntent().getIntExtra("examId", 0);
        sll_top_change.setVisibility(View.GONE);
        //设置默认头像
        loadImage(ConstantInfo.testPicOne, mIfvNumberOne);
        loadImage(ConstantInfo.testPicTwo, mIfvNumberTwo);
        loadImage(ConstantInfo.testPicThree, mIfvNumberThree);

        // Vertical, non-reversed list. The adapter starts empty until getMyRankDataSuccess hands
        // it data.
        LinearLayoutManager layoutManager = new LinearLayoutManager(ExamRankActivity.this, RecyclerView.VERTICAL, false);
        mRvOtherRank.setLayoutManager(layoutManager);
        mOtherRankAdapter = new OtherRankAdapter(R.layout.item_other_rank);
        mRvOtherRank.setAdapter(mOtherRankAdapter);
        // The presenter is created, started and attached to this view before the ranking request,
        // so the request is the last step of init.
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        mMinePresenter.getMyExamRankData(examId);
    }

    /**
     * Tab and back handler. The chosen tab gets a white fill and bold text and the other a
     * divide-colored fill and normal text; type is then set and a fresh ranking is requested.
     */
    @OnClick({R.id.iv_back, R.id.tv_right_bite, R.id.tv_total_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_bite:
                type = 2;
                mTvRightBite.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(mTvRightBite);
                mTvTotalQuestion.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.divide)).into(mTvTotalQuestion);
                mTvRightBite.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mTvTotalQuestion.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                // The request carries only type, not examId.
                mMinePresenter.getMyRankData(type);
                break;
            case R.id.tv_total_question:
                type = 1;
                mTvRightBite.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.divide)).into(mTvRightBite);
                mTvTotalQuestion.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(mTvTotalQuestion);
                mTvRightBite.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvTotalQuestion.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mMinePresenter.getMyRankData(type);
                break;
        }
    }

    /**
     * mCustomDialogOne comes from BaseActivity; the presenter calls these methods to show and hide
     * it around a request.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * The MineView callbacks that this screen does not need are empty.
     */
    @Override
    public void getVerificationCodeSuccess(String verificationCode) {

    }

    @Override
    public void checkVerificationCode() {

    }


    @Override
    public void updateUserInfoSuccess(String responseInfo) {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    /**
     * Fills the podium and list from the ordered user list; the index plus one is the rank. Podium
     * scores always show getScore() with "分", whichever tab is selected.
     */
    @Override
    public void getMyRankDataSuccess(MyRankEntity myRankEntity) {
        // With four or more users, all three podium slots show and the list gets the rest.
        if (myRankEntity.getUsers().size() > 3) {
            ll_number_one.setVisibility(View.VISIBLE);
            ll_number_two.setVisibility(View.VISIBLE);
            ll_number_three.setVisibility(View.VISIBLE);
            //设置第一对象信息
            mTvNumberOne.setText(myRankEntity.getUsers().get(0).getName());
            loadImage(myRankEntity.getUsers().get(0).getHeadImage(), mIfvNumberOne);
            mTvNumberOneNum.setText(myRankEntity.getUsers().get(0).getScore() + "分");
            //设置第二对象信息
            mTvNumberTwo.setText(myRankEntity.getUsers().get(1).getName());
            loadImage(myRankEntity.getUsers().get(1).getHeadImage(), mIfvNumberTwo);
            mTvNumberTwoNum.setText(myRankEntity.getUsers().get(1).getScore() + "分");
            //设置第三对象信息
            mTvNumberThree.setText(myRankEntity.getUsers().get(2).getName());
            loadImage(myRankEntity.getUsers().get(2).getHeadImage(), mIfvNumberThree);
            mTvNumberThreeNum.setText(myRankEntity.getUsers().get(2).getScore() + "分");
            mRvOtherRank.setVisibility(View.VISIBLE);
            // The list is cleared before copying, so a repeated response replaces the rows instead
            // of appending to them.
            mListUser.clear();
            mListUser.addAll(myRankEntity.getUsers());
            // The first three entries are removed from the front. For example, 5 users leave 2
            // rows, shown as ranks 4 and 5.
            for (int i = 0; i < 3; i++) {
                mListUser.remove(0);
            }
            mOtherRankAdapter.setList(mListUser);
        } else {//不超过三个对象
            // With three or fewer users there are no list rows, so the list is hidden.
            mRvOtherRank.setVisibility(View.GONE);
            // Empty podium slots are made INVISIBLE, not GONE, so the remaining slots keep their
            // positions. An empty user list matches no branch and leaves the podium as it was.
            if (myRankEntity.getUsers().size() == 1) {
                ll_number_one.setVisibility(View.VISIBLE);
                ll_number_two.setVisibility(View.INVISIBLE);
                ll_number_three.setVisibility(View.INVISIBLE);
                mTvNumberOne.setText(myRankEntity.getUsers().get(0).getName());
                loadImage(myRankEntity.getUsers().get(0).getHeadImage(), mIfvNumberOne);
                mTvNumberOneNum.setText(myRankEntity.getUsers().get(0).getScore() + "分");
            } else if (myRankEntity.getUsers().size() == 2) {
                ll_number_one.setVisibility(View.VISIBLE);
                ll_number_two.setVisibility(View.VISIBLE);
                ll_number_three.setVisibility(View.INVISIBLE);
                //设置第一对象信息
                mTvNumberOne.setText(myRankEntity.getUsers().get(0).getName());
                loadImage(myRankEntity.getUsers().get(0).getHeadImage(), mIfvNumberOne);
                mTvNumberOneNum.setText(myRankEntity.getUsers().get(0).getScore() + "分");
                //设置第二对象信息
                mTvNumberTwo.setText(myRankEntity.getUsers().get(1).getName());
                loadImage(myRankEntity.getUsers().get(1).getHeadImage(), mIfvNumberTwo);
                mTvNumberTwoNum.setText(myRankEntity.getUsers().get(1).getScore() + "分");
            } else if (myRankEntity.getUsers().size() == 3) {
                ll_number_one.setVisibility(View.VISIBLE);
                ll_number_two.setVisibility(View.VISIBLE);
                ll_number_three.setVisibility(View.VISIBLE);
                //设置第一对象信息
                mTvNumberOne.setText(myRankEntity.getUsers().get(0).getName());
                loadImage(myRankEntity.getUsers().get(0).getHeadImage(), mIfvNumberOne);
                mTvNumberOneNum.setText(myRankEntity.getUsers().get(0).getScore() + "分");
                //设置第二对象信息
                mTvNumberTwo.setText(myRankEntity.getUsers().get(1).getName());
                loadImage(myRankEntity.getUsers().get(1).getHeadImage(), mIfvNumberTwo);
                mTvNumberTwoNum.setText(myRankEntity.getUsers().get(1).getScore() + "分");
                //设置第三对象信息
                mTvNumberThree.setText(myRankEntity.getUsers().get(2).getName());
                loadImage(myRankEntity.getUsers().get(2).getHeadImage(), mIfvNumberThree);
                mTvNumberThreeNum.setText(myRankEntity.getUsers().get(2).getScore() + "分");
            }
        }
        // Scans every user, podium ones included, to find the current user, and stops at the first
        // match.
        for (int i = 0; i < myRankEntity.getUsers().size(); i++) {
            Log.i("我的用户", myRankEntity.getUsers().get(i).getId() + "");
            // ids are compared with ==.
            if (myRankEntity.getUsers().get(i).getId() == ConstantInfo.userId) {
                // The avatar is replaced only for a non-empty URL; otherwise the card keeps its
                // current image.
                if (myRankEntity.getUsers().get(i).getHeadImage() != null && !TextUtils.isEmpty(myRankEntity.getUsers().get(i).getHeadImage())) {
                    loadImage(myRankEntity.getUsers().get(i).getHeadImage(), mIfvHeadMine);
                }
                mTvUserNameMine.setText(myRankEntity.getUsers().get(i).getName());
                // The rank comes from the list index: for example, index 4 gives "第5名".
                mTvMcMine.setText("第" + (1 + i) + "名");
                if (type == 2) {
                    mTvScoreMine.setText(myRankEntity.getUsers().get(i).getAccurate() + "%");
                } else {
                    mTvScoreMine.setText(myRankEntity.getUsers().get(i).getAnswerNum() + "道");
                }
                break;
            }
        }
    }

    @Override
    public void getDownloadPaperSuccess(String success) {

    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity doExamRecordEntity) {

    }

    @Override
    public void getMyExchangeRecordSuccess(CodeExchangeRecordEntity codeExchangeRecordEntity) {

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> wrongQuestionEntityList) {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity helpCenterEntity) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {

    }

    @Override
    public void getMessageListSuccess(MessageEntity messageEntity) {

    }

    /**
     * 其他排名列表适配器
     */
    private class OtherRankAdapter extends BaseQuickAdapter<MyRankEntity.UsersBean, BaseViewHolder> {
        /**
         * The row layout id is passed straight to BaseQuickAdapter, which inflates it for each
         * row.
         */
        public OtherRankAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyRankEntity.UsersBean item) {
            TextView mTvNumber = holder.getView(R.id.tv_number);
            ImageFilterView mIfvHead = holder.getView(R.id.ifv_head);
            TextView mTvUserName = holder.getView(R.id.tv_user_name);
            TextView mTvScore = holder.getView(R.id.tv_score);

            // Adds 4 because the first three users sit on the podium, so adapter position 0 is
            // rank 4.
            mTvNumber.setText((holder.getAdapterPosition() + 4) + "");
            // With a null or empty URL no image is loaded, and the row's ImageFilterView keeps
            // whatever it showed before.
            if (item.getHeadImage() != null && !TextUtils.isEmpty(item.getHeadImage())) {
                loadImage(item.getHeadImage(), mIfvHead);
            }
            mTvUserName.setText(item.getName());
            mTvScore.setText(item.getScore() + "分");
            // The score color is set on every bind rather than in the layout.
            mTvScore.setTextColor(getResources().getColor(R.color.blue));
        }
    }
}
