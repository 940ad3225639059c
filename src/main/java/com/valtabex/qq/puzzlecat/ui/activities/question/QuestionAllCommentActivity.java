/*
 * Shows every comment on one question in a vertical list and lets the user reply to, like or
 * delete them. On start it reads questionId, commentId and position from the launching intent and
 * asks RealTiPresenter for the question's comments. When getCommentDataSuccess delivers them, it
 * fills the adapter and scrolls to position. Each comment row nests its own reply list; tapping a
 * reply button stores that row's id in commentId and opens a FeedCommentDialog, whose send
 * callback posts the text with that id. Tapping a row's reply count opens a new instance of this
 * screen for the same question, scrolled to that row.
 */
package com.valtabex.qq.puzzlecat.ui.activities.question;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.Glide;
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
import com.valtabex.qq.puzzlecat.ui.widgets.emotion.FeedCommentDialog;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class QuestionAllCommentActivity extends BaseActivity implements RealTiView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    private RealTiPresenter mRealTiPresenter;
    /**
     * Question whose comments are listed; read once from the intent (0 if absent) and sent with
     * every fetch, reply, like and delete.
     */
    private int questionId;
    /**
     * Id of the comment being replied to. It starts as the intent extra and is overwritten each
     * time a row's reply button is tapped, so the send callback uses the most recently tapped
     * row's id.
     */
    private int commentId;
    /**
     * Adapter index to scroll to once the list arrives; defaults to 0, the top of the list.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_all_comment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("互动学习");
        // The presenter is created, started and attached to this view, in that order, before the
        // first request is made.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);

        questionId = getIntent().getIntExtra("questionId",0);
        commentId = getIntent().getIntExtra("commentId",0);
        position = getIntent().getIntExtra("position",0);
        LinearLayoutManager manager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        mRvComment.setLayoutManager(manager);
        // commentAdapter must exist before the fetch at the end of init, because
        // getCommentDataSuccess writes straight into it.
        commentAdapter = new CommentAdapter(R.layout.item_user_comment);
        mRvComment.setAdapter(commentAdapter);
        mRealTiPresenter.getQuestionCommentData(questionId);
    }

    /**
     * Dialog for typing a reply; a fresh one is built on each reply tap and replaces the previous
     * reference.
     */
    private FeedCommentDialog mFeedCommentDialog;

    /**
     * Acts only when the dialog's visibility changes: lastVisibleStatue remembers the last
     * reported state, so if "visible" is reported twice in a row the second call returns at once.
     * On becoming visible it reads the bottom edge of selectedItemRect.
     */
    private FeedCommentDialog.onDialogStatus dialogStatusListener = new FeedCommentDialog.onDialogStatus() {
        private boolean lastVisibleStatue = false;

        @Override
        public void onStatus(boolean visibleStatue, int height) {
            if (lastVisibleStatue == visibleStatue) {
                return;
            }
            lastVisibleStatue = visibleStatue;
            if (lastVisibleStatue) {
                int bot = selectedItemRect.bottom;
            }
        }
    };
    /**
     * Send handler shared by every reply dialog. An empty string shows a toast and sends nothing;
     * text made only of spaces is not empty and is sent. The reply goes out with the current
     * questionId and commentId, and the last argument is 0.
     */
    private FeedCommentDialog.onClickSend mOnClickSend = new FeedCommentDialog.onClickSend() {

        @Override
        public void onCLickSendListener(String content) {
            Log.i("content", content);
            if (content.isEmpty()) {
                ToastUtil.showToast("请先输入评论内容吧！");
                return;
            }
            mRealTiPresenter.commentReply(questionId, commentId, content, 0);
        }
    };
    /**
     * Rectangle read by dialogStatusListener when the dialog becomes visible.
     */
    private Rect selectedItemRect = new Rect();

    /**
     * Back button, bound through the view binder with a debounced listener; closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * From here through getComboDataSuccess, and in showProgress and hideProgress, the RealTiView
     * callbacks have empty bodies; on this screen only getCommentDataSuccess changes what is
     * shown.
     */
    @Override
    public void getRealTiDataSuccess(RealTiEntity realTiEntity) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> yearTiEntity) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity rightOrWrongNumEntity) {

    }

    @Override
    public void getCorrectTypeSuccess(List<String> correctTypeEntities) {

    }

    @Override
    public void collectOrCancelTiSuccess(int collectFlag) {

    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity questionNotes) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity shiJuanPageEntity) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> examQuestionEntities) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity answerCardEntity) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity realTiDataEntities) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity commitExamPaperEntity) {

    }

    @Override
    public void getExamPaperRecordPosition(int position) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity examRankEntity) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> videoTeachEntities) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity mPayParamEntity) {

    }

    @Override
    public void buyVideoSuccess(View view) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> youHuiQuanEntities) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {

    }

    private CommentAdapter commentAdapter;

    /**
     * Replaces the adapter's list with the fetched comments, then scrolls to position after an 800
     * ms delay. scrollToPositionWithOffset with offset 0 puts that row's top edge at the top of
     * the list, rather than only bringing it into view as scrollToPosition does. For example, when
     * this screen is opened from the reply count of the fifth row, position is 4 and the fifth
     * comment lands at the top.
     */
    @Override
    public void getCommentDataSuccess(List<CommentEntity> commentEntities) {
        commentAdapter.setNewInstance(commentEntities);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRvComment.scrollToPosition(position);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRvComment.getLayoutManager();
                linearLayoutManager.scrollToPositionWithOffset(position,0);

            }
        },800);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    /**
     * Binds one top-level comment into item_user_comment: its nested replies, reply count, date
     * and province, scaled text, reply, delete and like actions, and an optional advertisement
     * card.
     */
    private class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

        public CommentAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(BaseViewHolder helper, final CommentEntity item) {
            LinearLayout llCommentContent = helper.getView(R.id.ll_comment_content);
            TextView tvJx = helper.getView(R.id.tv_jx);
            ImageView ivUserIcon = helper.getView(R.id.iv_user_icon);
            TextView tvUserName = helper.getView(R.id.tv_user_name);
            ShapeTextView stvMine = helper.getView(R.id.stv_mine);
            LinearLayout ivDeleteComment = helper.getView(R.id.iv_delete_comment);
            TextView tvThumbNum = helper.getView(R.id.tv_thumb_num);
            ImageView ivUserThumb = helper.getView(R.id.iv_user_thumb);
            TextView tvCommentContent = helper.getView(R.id.tv_comment_content);
            CardView cvAdvertisePic = helper.getView(R.id.cv_advertise_pic);
            ImageView ivAdvertisePic = helper.getView(R.id.iv_advertise_pic);
            TextView tvDelete = helper.getView(R.id.tv_delete);
            TextView tvReply = helper.getView(R.id.tv_reply);
            TextView tvReplyNums = helper.getView(R.id.tv_reply_nums);
            TextView tvReplyAreaDate = helper.getView(R.id.tv_reply_area_date);
            RecyclerView rvSecondReply = helper.getView(R.id.rv_second_reply);
            // Each bind builds a new layout manager and CommentReplyAdapter for the nested list,
            // so a recycled row does not keep the replies of the comment it showed before.
            rvSecondReply.setLayoutManager(new LinearLayoutManager(QuestionAllCommentActivity.this, RecyclerView.VERTICAL, false));
            CommentReplyAdapter adapter = new CommentReplyAdapter(R.layout.item_user_comment);
            rvSecondReply.setAdapter(adapter);
            adapter.setNewInstance(item.getReplyList());
            // The count label is hidden when there are no replies. With three replies, the label
            // is shown and its text contains the number 3.
            if(item.getReplyList().size()==0){
                tvReplyNums.setVisibility(View.GONE);
            }else {
                tvReplyNums.setVisibility(View.VISIBLE);
                tvReplyNums.setText("查看"+item.getReplyList().size()+"条回复");
            }
            tvReplyAreaDate.setText(item.getCreateTime() + " " + item.getUserProvince());

            // Base sizes in dp are multiplied by ConstantInfo.size; a factor of 2 turns the 14 dp
            // name into 28 dp.
            tvJx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10 * ConstantInfo.size);
            tvUserName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
            tvThumbNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
            tvCommentContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
            tvDelete.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
            tvReply.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11 * ConstantInfo.size);
            tvReplyAreaDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11 * ConstantInfo.size);
            tvReplyNums.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * ConstantInfo.size);

            // When the shared ConstantInfo.isQuestionComment flag equals 4 the reply button is
            // hidden, and any other value shows it. Both branches set visibility, so a recycled
            // row is reset.
            if (ConstantInfo.isQuestionComment == 4) {
                tvReply.setVisibility(View.GONE);
            } else {
                tvReply.setVisibility(View.VISIBLE);
            }
            // Stores this comment's id before opening a new dialog, so mOnClickSend attaches the
            // reply to the row tapped last.
            tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentId = item.getId();
                    mFeedCommentDialog = new FeedCommentDialog(QuestionAllCommentActivity.this, dialogStatusListener, mOnClickSend);
                    mFeedCommentDialog.show();
                }
            });

            // Opens another instance of this screen for the same question. It passes this row's
            // current adapter index as position, so that instance scrolls the same comment to the
            // top after loading.
            tvReplyNums.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(QuestionAllCommentActivity.this,QuestionAllCommentActivity.class).
                            putExtra("position",helper.getAdapterPosition()).putExtra("questionId",questionId).
                            putExtra("commentId",item.getId()));
                }
            });

            // An entry carrying an advertisement shows only the ad image in place of the comment
            // body; an entry without one shows the body and hides the card.
            if (item.getAdvertise() == null) {
                llCommentContent.setVisibility(View.VISIBLE);
                cvAdvertisePic.setVisibility(View.GONE);
            } else {
                llCommentContent.setVisibility(View.GONE);
                cvAdvertisePic.setVisibility(View.VISIBLE);
                loadImage(item.getAdvertise().getImage(), ivAdvertisePic);
            }
            // With no icon URL, any Glide request on the view is cleared and its drawable removed,
            // so a recycled row does not show another user's avatar.
            if (item.getUserIcon() != null && !TextUtils.isEmpty(item.getUserIcon())) {
                loadImage(item.getUserIcon(), ivUserIcon);
            } else {
                Glide.with(QuestionAllCommentActivity.this).clear(ivUserIcon);
                ivUserIcon.setImageDrawable(null);
            }
            tvUserName.setText(item.getUserName());
            // The user's own comments get the marker and the delete control; for everyone else
            // both are hidden.
            if (item.isIsUserComment()) {
                stvMine.setVisibility(View.VISIBLE);
                ivDeleteComment.setVisibility(View.VISIBLE);
            } else {
                stvMine.setVisibility(View.GONE);
                ivDeleteComment.setVisibility(View.GONE);
            }
            // Deletion takes questionId first and the comment id second, the reverse of the
            // argument order of thumbQuestionComment below.
            ivDeleteComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRealTiPresenter.deleteQuestionMyComment(questionId,
                            item.getId());
                }
            });

            ivUserThumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRealTiPresenter.thumbQuestionComment(item.getId(), questionId);
                }
            });
            // The icon shows the like state as delivered in the entity; a tap only sends the
            // request and does not change the icon here.
            if (item.isThumbUpEd()) {
                ivUserThumb.setBackgroundResource(R.mipmap.btn_dz_xz);
            } else {
                ivUserThumb.setBackgroundResource(R.mipmap.comment_thumb_icon);
            }
            // Concatenating with an empty string makes the count a String before it is passed to
            // setText.
            tvThumbNum.setText("" + item.getThumbUp());
            tvCommentContent.setText(item.getContent());

        }
    }
    /**
     * Binds a comment into a layout with a head icon, name, content, like count and an inline
     * reply list that folds when there are more than three replies.
     */
    private class CommentAdapterOne extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

        public CommentAdapterOne(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(BaseViewHolder helper, final CommentEntity item) {
            RecyclerView rvCommentReply = helper.getView(R.id.rv_comment_reply);
            TextView tvReply = helper.getView(R.id.tv_reply);
            ImageFilterView ifvHeadIcon = helper.getView(R.id.ifv_head_icon);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvJx = helper.getView(R.id.tv_jx);
            TextView tvCommentContent = helper.getView(R.id.tv_comment_content);
            TextView tvCommentNum = helper.getView(R.id.tv_comment_num);
            ImageView ivUserThumb = helper.getView(R.id.iv_user_thumb);
            LinearLayout llClickThumb = helper.getView(R.id.ll_click_thumb);
            TextView tv_look_all_reply = helper.getView(R.id.tv_look_all_reply);

            loadImage(item.getUserIcon(), ifvHeadIcon);
            tvName.setText(item.getUserName());
            tvCommentContent.setText(item.getContent());
            tvCommentNum.setText("" + item.getThumbUp());
            rvCommentReply.setLayoutManager(new LinearLayoutManager(QuestionAllCommentActivity.this, RecyclerView.VERTICAL, false));
            ReplyAdapter replyAdapter = new ReplyAdapter(R.layout.item_reply_content);
            rvCommentReply.setAdapter(replyAdapter);

            // Only the first three replies are shown until the list is expanded
            if (item.getReplyList().size() > 3) {
                tv_look_all_reply.setVisibility(View.VISIBLE);
                // The expanded flag lives on the CommentEntity, so a row rebound after scrolling
                // keeps its state. For example, with 5 replies and the flag false, only indices 0
                // to 2 are shown.
                if (item.isShowAllReply()) {
                    tv_look_all_reply.setText("收起更多回复");
                    replyAdapter.setNewInstance(item.getReplyList());
                } else {
                    tv_look_all_reply.setText("查看更多回复");
                    replyAdapter.setNewInstance(item.getReplyList().subList(0, 3));
                }
            } else {
                tv_look_all_reply.setVisibility(View.GONE);
                replyAdapter.setNewInstance(item.getReplyList());
            }


            tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentId = item.getId();
                    mFeedCommentDialog = new FeedCommentDialog(QuestionAllCommentActivity.this, dialogStatusListener, mOnClickSend);
                    mFeedCommentDialog.show();
                }
            });

            llClickThumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRealTiPresenter.thumbQuestionComment(item.getId(), questionId);
                }
            });
            if (item.isThumbUpEd()) {
                ivUserThumb.setBackgroundResource(R.mipmap.btn_dz_xz);
            } else {
                ivUserThumb.setBackgroundResource(R.mipmap.comment_thumb_icon);
            }

            // The branch reads the flag before it is flipped at the end. A collapsed list switches
            // to all replies, an expanded one goes back to the first three, and then the flag is
            // inverted to match.
            tv_look_all_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isShowAllReply()) {
                        tv_look_all_reply.setText("查看更多回复");
                        replyAdapter.setNewInstance(item.getReplyList().subList(0, 3));
                    } else {
                        tv_look_all_reply.setText("收起更多回复");
                        replyAdapter.setNewInstance(item.getReplyList());
                    }
                    item.setShowAllReply(!item.isShowAllReply());
                }
            });

        }
    }

    /**
     * Binds one reply into item_reply_content with its name, content, like count and like control;
     * liking sends the reply's own id with questionId.
     */
    private class ReplyAdapter extends BaseQuickAdapter<CommentEntity.ReplyListBean, BaseViewHolder> {

        public ReplyAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(BaseViewHolder helper, final CommentEntity.ReplyListBean item) {
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvCommentContent = helper.getView(R.id.tv_comment_content);
            TextView tvCommentNum = helper.getView(R.id.tv_comment_num);
            ImageView ivUserThumb = helper.getView(R.id.iv_user_thumb);
            LinearLayout llClickThumb = helper.getView(R.id.ll_click_thumb);
            tvName.setText(item.getUserName());
            tvCommentContent.setText(item.getContent());
            tvCommentNum.setText("" + item.getThumbUp());
            llClickThumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRealTiPresenter.thumbQuestionComment(item.getId(), questionId);
                }
            });

            if (item.isThumbUpEd()) {
                ivUserThumb.setBackgroundResource(R.mipmap.btn_dz_xz);
            } else {
                ivUserThumb.setBackgroundResource(R.mipmap.comment_thumb_icon);
            }

        }
    }


    /**
     * Binds a reply into the same item_user_comment layout as a top-level comment, hiding the
     * parts replies do not use: the reply button, the nested list and the ad card.
     */
    private class CommentReplyAdapter extends BaseQuickAdapter<CommentEntity.ReplyListBean, BaseViewHolder> {

        public CommentReplyAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(BaseViewHolder helper, final CommentEntity.ReplyListBean item) {
            LinearLayout llCommentContent = helper.getView(R.id.ll_comment_content);
            TextView tvJx = helper.getView(R.id.tv_jx);
            ImageView ivUserIcon = helper.getView(R.id.iv_user_icon);
            TextView tvUserName = helper.getView(R.id.tv_user_name);
            ShapeTextView stvMine = helper.getView(R.id.stv_mine);
            LinearLayout ivDeleteComment = helper.getView(R.id.iv_delete_comment);
            TextView tvThumbNum = helper.getView(R.id.tv_thumb_num);
            ImageView ivUserThumb = helper.getView(R.id.iv_user_thumb);
            TextView tvCommentContent = helper.getView(R.id.tv_comment_content);
            CardView cvAdvertisePic = helper.getView(R.id.cv_advertise_pic);
            ImageView ivAdvertisePic = helper.getView(R.id.iv_advertise_pic);
            TextView tvDelete = helper.getView(R.id.tv_delete);
            TextView tvReply = helper.getView(R.id.tv_reply);
            TextView tvReplyNums = helper.getView(R.id.tv_reply_nums);
            TextView tvReplyAreaDate = helper.getView(R.id.tv_reply_area_date);
            RecyclerView rvSecondReply = helper.getView(R.id.rv_second_reply);
            View vLine = helper.getView(R.id.v_line);
            tvReply.setVisibility(View.GONE);
            rvSecondReply.setVisibility(View.GONE);
            // No divider under the last reply
            if(helper.getAdapterPosition()==getData().size()-1){
                vLine.setVisibility(View.GONE);
            }else {
                vLine.setVisibility(View.VISIBLE);
            }
            tvReplyAreaDate.setText(item.getCreateTime() + " " + item.getUserProvince());

            tvJx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10 * ConstantInfo.size);
            tvUserName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
            tvThumbNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
            tvCommentContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
            tvDelete.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
            tvReply.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11 * ConstantInfo.size);
            tvReplyAreaDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11 * ConstantInfo.size);
            tvReplyNums.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * ConstantInfo.size);

            // The user's own replies show the marker and the delete control; deleting sends
            // questionId and the reply's id.
            if (item.isUserComment()) {
                stvMine.setVisibility(View.VISIBLE);
                ivDeleteComment.setVisibility(View.VISIBLE);
            } else {
                stvMine.setVisibility(View.GONE);
                ivDeleteComment.setVisibility(View.GONE);
            }

            ivDeleteComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRealTiPresenter.deleteQuestionMyComment(questionId,
                            item.getId());
                }
            });

            // Opens a new instance of this screen for the same question, passing this reply's
            // index in the nested list and the reply's id.
            tvReplyNums.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(QuestionAllCommentActivity.this,QuestionAllCommentActivity.class).
                            putExtra("position",helper.getAdapterPosition()).putExtra("questionId",questionId).
                            putExtra("commentId",item.getId()));
                }
            });

            // The ad card is hidden for every reply row.
            cvAdvertisePic.setVisibility(View.GONE);

            // Same avatar reset as in top-level rows, so a recycled reply row does not keep an old
            // image.
            if (item.getUserIcon() != null && !TextUtils.isEmpty(item.getUserIcon())) {
                loadImage(item.getUserIcon(), ivUserIcon);
            } else {
                Glide.with(QuestionAllCommentActivity.this).clear(ivUserIcon);
                ivUserIcon.setImageDrawable(null);
            }
            tvUserName.setText(item.getUserName());

            ivUserThumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRealTiPresenter.thumbQuestionComment(item.getId(), questionId);
                }
            });
            if (item.isThumbUpEd()) {
                ivUserThumb.setBackgroundResource(R.mipmap.btn_dz_xz);
            } else {
                ivUserThumb.setBackgroundResource(R.mipmap.comment_thumb_icon);
            }
            tvThumbNum.setText("" + item.getThumbUp());
            tvCommentContent.setText(item.getContent());

        }
    }
}
