/*
 * Looks up the questions that match a keyword by calling the presenter's getScanAllSearchQuestion.
 * It shows them one per ViewPager page, using SingleChapterPracticeFragment. A horizontal tab
 * strip and the "n/total" label follow the page that is showing. State shared with the pages goes
 * through ConstantInfo (mode, text size, the per-question list), and changes are announced over
 * EventBus. init() must create the presenter before its first request, and the pages exist only
 * after getExamPagerQuestionSuccess.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.model.AnswerCardEntity;
import com.valtabex.qq.puzzlecat.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.ComboEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentEntity;
import com.valtabex.qq.puzzlecat.service.model.CommitExamPaperEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamRankEntity;
import com.valtabex.qq.puzzlecat.service.model.NormalOrNotQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.PayDiscountEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.QuestionNotesEntity;
import com.valtabex.qq.puzzlecat.service.model.RealTiEntity;
import com.valtabex.qq.puzzlecat.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.puzzlecat.service.model.ShiJuanPageEntity;
import com.valtabex.qq.puzzlecat.service.model.VideoTeachEntity;
import com.valtabex.qq.puzzlecat.service.model.YearTiEntity;
import com.valtabex.qq.puzzlecat.service.presenter.RealTiPresenter;
import com.valtabex.qq.puzzlecat.service.view.RealTiView;
import com.valtabex.qq.puzzlecat.ui.activities.practice.SingleChapterPracticeFragment;
import com.valtabex.qq.puzzlecat.utils.EventMessage;
import com.valtabex.qq.puzzlecat.utils.HtmlUtils;
import com.valtabex.qq.puzzlecat.utils.SPUtils;
import com.valtabex.qq.puzzlecat.utils.StringToListUtil;
import com.valtabex.qq.puzzlecat.utils.ThreePartShareUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions found for a photo's text (extra "keyWord", "sourceType" 20), practised one per
 * page as in the chapter practice: a tab per result, answer or recite mode, right and wrong
 * counts, collect, text size and share.
 */
public class PictureSearchQuestionActivity extends BaseActivity implements RealTiView {

    // Set by PictureSearchQuestionActivity_ViewBinding.
    ImageView mIvBack;
    /**
     * These view fields start null and are only usable after binding. init() relies on them
     * already being set.
     */
    ShapeTextView mTvAnswerModel;
    ShapeTextView mTvReciteModel;
    ViewPager mVpAnswerRecite;
    CheckBox mCbCollect;
    TextView mTvQuestionRightNum;
    TextView mTvQuestionWrongNum;
    TextView mTvQuestionNum;
    ImageView mIvBtnPf;
    ImageView mIvBtnSet;
    TextView mTvShare;
    RecyclerView rv_question_tab;
    LinearLayout ll_soft;
    CheckBox cb_soft;

    /**
     * Created, attached to this view, and then first used at the end of init(). The collect
     * listener and showQuestion call it later.
     */
    private RealTiPresenter mRealTiPresenter;
    /**
     * One fragment per result, built all at once. The pager adapter hands these same instances out
     * by position.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Replaced by the presenter's list on success. It stays empty until then, and the empty checks
     * in the click handlers rely on that.
     */
    private List<ExamQuestionEntity> mQuestions = new ArrayList<>();
    private TabAdapter mTabAdapter;
    private int sourceType;
    /**
     * Index into mQuestions of the page on screen. It is set only by showQuestion, and collect,
     * share and the tab colour read it.
     */
    private int currentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_search_question;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Defaults to 20 when the intent has no "sourceType". The value is passed to every page
        // and to the collect and uncollect calls.
        sourceType = getIntent().getIntExtra("sourceType", 20);
        // The question pages read the mode from here when they are built.
        ConstantInfo.currentTiType = 1;
        // currentTiType was just set to 1, so this only colours the buttons and posts no mode
        // event, since no pages exist yet.
        showModel(1);
        mIvBtnPf.setVisibility(View.GONE);
        wxInit();
        registerEvent();
        // The tab strip scrolls horizontally and is toggled by the question-count label.
        rv_question_tab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTabAdapter = new TabAdapter();
        rv_question_tab.setAdapter(mTabAdapter);
        mCbCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before results arrive would flip the box with nothing to collect, so it is
                // reset to unchecked.
                if (mQuestions.isEmpty()) {
                    mCbCollect.setChecked(false);
                    return;
                }
                // isChecked already reflects the new state when onClick runs, so checked means
                // "collect" and unchecked means "remove".
                int questionId = mQuestions.get(currentPosition).getId();
                if (mCbCollect.isChecked()) {
                    mRealTiPresenter.collectQuestion(questionId, sourceType, 0);
                } else {
                    mRealTiPresenter.cancelCollectQuestion(questionId, sourceType, 0);
                }
            }
        });
        cb_soft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The pages pick up the note switch through IS_ADD_NOTE, carrying the new checked
                // state.
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.IS_ADD_NOTE, isChecked));
            }
        });
        // The presenter is created and attached before the request below, so the reply can reach
        // this view's callbacks.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        // The result arrives in getExamPagerQuestionSuccess.
        mRealTiPresenter.getScanAllSearchQuestion(getIntent().getStringExtra("keyWord"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_answer_model:
                showModel(1);
                break;
            case R.id.tv_recite_model:
                showModel(2);
                break;
            case R.id.tv_question_num:
                // Shows the tab strip if it is hidden and hides it if it is shown.
                rv_question_tab.setVisibility(rv_question_tab.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_btn_set:
                // Steps through the text sizes small, normal and large.
                int sizeType = ConstantInfo.sizeType % 3 + 1;
                // For example, a stored sizeType of 3 gives 3 % 3 + 1 = 1, and 1 gives 2. The
                // value is saved and then posted so open pages can resize their text.
                SPUtils.put("sizeType", sizeType);
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.TEXT_SIZE, sizeType));
                break;
            case R.id.tv_share:
                // Sharing needs a current question, so nothing happens before results arrive.
                if (!mQuestions.isEmpty()) {
                    ExamQuestionEntity question = mQuestions.get(currentPosition);
                    // Shares the question title with its HTML tags stripped. The link carries the
                    // subject id, the question id and the user id.
                    ThreePartShareUtils.shareWxMessage(this, iwxapi, HtmlUtils.delHTMLTag(question.getTitle()), "",
                            ConstantInfo.appShareLogo, "https://api.quizapp.example/h5/index.html?appid=" + ConstantInfo.subjectId
                                    + "&questionId=" + question.getId() + "&spreadId=" + ConstantInfo.userId, 0);
                }
                break;
            default:
                break;
        }
    }

    /** Mode 1 is answering, 2 reciting (answers shown); the pages switch on the event. */
    private void showModel(int model) {
        // The selected mode's button is drawn white and the other uses the background colour.
        mTvAnswerModel.getShapeBuilder().setShapeSolidColor(getResources().getColor(model == 1 ? R.color.white : R.color.background_color)).into(mTvAnswerModel);
        mTvReciteModel.getShapeBuilder().setShapeSolidColor(getResources().getColor(model == 2 ? R.color.white : R.color.background_color)).into(mTvReciteModel);
        // The event is posted only on a real change, so tapping the active mode again does nothing
        // to the pages.
        if (ConstantInfo.currentTiType != model) {
            ConstantInfo.currentTiType = model;
            EventBus.getDefault().post(new EventMessage(EventMessage.EventState.CHANGE_ANSWER_RECITE, model));
        }
    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> data) {
        // An empty result closes the screen after the toast, so every later step can assume at
        // least one question.
        if (data.isEmpty()) {
            ToastUtil.showToast("没有找到相关题目！");
            finish();
            return;
        }
        mQuestions = data;
        mFragments.clear();
        // The shared list is rebuilt in the same order as the pages, one entry per question. show
        // is true only for questions with a non-zero parentId.
        ConstantInfo.normalOrNotQuestionEntitiesList.clear();
        for (int i = 0; i < data.size(); i++) {
            // Each page gets its index, its question and this screen's sourceType. The other
            // arguments are fixed zeros and empty strings.
            mFragments.add(SingleChapterPracticeFragment.newInstance(i, data.get(i), 0, sourceType, "", 0, ""));
            NormalOrNotQuestionEntity normalOrNotQuestionEntity = new NormalOrNotQuestionEntity();
            normalOrNotQuestionEntity.setParentId(data.get(i).getParentId());
            normalOrNotQuestionEntity.setQuestionId(data.get(i).getId());
            normalOrNotQuestionEntity.setShow(data.get(i).getParentId() != 0);
            ConstantInfo.normalOrNotQuestionEntitiesList.add(normalOrNotQuestionEntity);
        }
        mTabAdapter.setList(data);
        // getItem returns the prebuilt fragment instead of creating one, so mFragments must not
        // change while this adapter is attached.
        mVpAnswerRecite.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        mVpAnswerRecite.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showQuestion(position);
            }
        });
        // ViewPager does not report the first page through onPageSelected, so page 0 is shown here
        // directly.
        showQuestion(0);
    }

    private void showQuestion(int position) {
        currentPosition = position;
        // For example, position 2 of 10 results reads "3/10".
        mTvQuestionNum.setText((position + 1) + "/" + mQuestions.size());
        // A full refresh recolours the old and the new current tab.
        mTabAdapter.notifyDataSetChanged();
        rv_question_tab.scrollToPosition(position);
        // The box starts from the question's own collect flag. The presenter then looks up the
        // favourite state and is handed the checkbox itself.
        mCbCollect.setChecked(mQuestions.get(position).isCollect());
        mRealTiPresenter.getIsFavorite(mQuestions.get(position).getId(), mCbCollect);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        switch (message.getState()) {
            case NEXT_QUESTION:
                // On the last page the event is ignored, so the pager does not move past the end.
                if (mVpAnswerRecite.getCurrentItem() < mFragments.size() - 1) {
                    mVpAnswerRecite.setCurrentItem(mVpAnswerRecite.getCurrentItem() + 1, true);
                }
                break;
            case RIGHT_WRONG_NUM: {
                // "right,wrong"
                List<String> counts = StringToListUtil.strToList((String) message.getObject());
                // For example, "5,2" sets right to 5 and wrong to 2. A message with fewer than two
                // parts leaves both counts unchanged.
                if (counts.size() >= 2) {
                    mTvQuestionRightNum.setText(counts.get(0));
                    mTvQuestionWrongNum.setText(counts.get(1));
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void collectOrCancelTiSuccess(int addOrCancelType) {
        // 1 collected, 2 collect removed.
        if (!mQuestions.isEmpty()) {
            // Only the flag of the question on screen changes, so returning to it later restores
            // the checkbox state.
            mQuestions.get(currentPosition).setCollect(addOrCancelType == 1);
        }
    }

    /**
     * Uses the stock single-text row. Each tab is labelled by its position, and the current one is
     * drawn in blue.
     */
    private class TabAdapter extends BaseQuickAdapter<ExamQuestionEntity, BaseViewHolder> {

        TabAdapter() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(final BaseViewHolder holder, ExamQuestionEntity item) {
            // Read when the row is bound, for the label and the colour.
            final int position = holder.getAdapterPosition();
            // The stock list row fills the width; a tab takes only its text's.
            holder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Position 0 is labelled "第1题".
            holder.setText(android.R.id.text1, "第" + (position + 1) + "题");
            holder.setTextColor(android.R.id.text1, getResources().getColor(position == currentPosition ? R.color.blue : R.color.textColor));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read again at click time, so a recycled row moves to the
                    // page it now shows.
                    mVpAnswerRecite.setCurrentItem(holder.getAdapterPosition(), true);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus before the base teardown, so no events reach a destroyed
        // screen.
        unRegisterEvent();
        // The next practice screen starts in answer mode.
        ConstantInfo.currentTiType = 1;
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        // The base class's dialog is shown while the presenter works and dismissed by
        // hideProgress.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * The RealTiView callbacks from here to the end have empty bodies, so any of these results
     * that reaches this screen has no effect.
     */
    @Override
    public void getYearListDataSuccess(List<YearTiEntity> data) {
    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity data) {
    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity data) {
    }

    @Override
    public void getCorrectTypeSuccess(List<String> data) {
    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> data) {
    }

    @Override
    public void getAppParamSuccess(PayParamEntity data) {
    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity data) {
    }

    @Override
    public void clearOrRecordCardSuccess() {
    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity data) {
    }

    @Override
    public void getComboDataSuccess(ComboEntity data) {
    }

    @Override
    public void promptBuyPointSuccess() {
    }

    @Override
    public void buyVideoSuccess(View uri) {
    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> data) {
    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity data) {
    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity data) {
    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity data) {
    }

    @Override
    public void getExamPaperRecordPosition(int position) {
    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity data) {
    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> data) {
    }
}
