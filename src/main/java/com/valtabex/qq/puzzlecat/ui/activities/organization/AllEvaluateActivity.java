/*
 * Shows one organization's reviews as a paginated list under a pull-to-refresh layout, with a row
 * of tag chips showing counts and a panel for reading and sending replies to a review. The
 * activity is the presenter's view: it issues requests through OrganizationOtherPresenter, and
 * only two callbacks act on the results, organCommentListSuccess for review pages and
 * getCommentLabelNumsSuccess for tag counts. The refresh and load-more listeners and the list
 * callback share page, totalPage and mDataRealList. Together these keep one growing list, which
 * the refresh listener resets before asking for the first page again. Each review row builds its
 * own nested adapters for pictures, structured content lines and replies.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.service.model.AllClassEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentStatusEntity;
import com.valtabex.qq.puzzlecat.service.model.CorrelationOrganizationEntity;
import com.valtabex.qq.puzzlecat.service.model.EvaluationTagsNumEntity;
import com.valtabex.qq.puzzlecat.service.model.EvaluationTypeEntity;
import com.valtabex.qq.puzzlecat.service.model.FeedbackTypeEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstBannerEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationEvaluationListEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationListEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationNoticeEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationRealEntity;
import com.valtabex.qq.puzzlecat.service.model.ProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.SAExperienceDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.SAExperienceEntity;
import com.valtabex.qq.puzzlecat.service.model.SubjectEntity;
import com.valtabex.qq.puzzlecat.service.model.TeacherDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.TeacherListEntity;
import com.valtabex.qq.puzzlecat.service.model.TeacherSubjectEntity;
import com.valtabex.qq.puzzlecat.service.presenter.OrganizationOtherPresenter;
import com.valtabex.qq.puzzlecat.service.view.OrganizationOtherView;
import com.valtabex.qq.puzzlecat.utils.KeyboardUtils;
import com.valtabex.qq.puzzlecat.utils.StringToListUtil;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class AllEvaluateActivity extends BaseActivity implements OrganizationOtherView {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_evaluate_type)
    RecyclerView mRvEvaluateType;
    @BindView(R.id.rv_all_evaluate)
    RecyclerView mRvAllEvaluate;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.tv_evaluation_num)
    TextView tv_evaluation_num;
    /**
     * Binds the tag chips in the flexbox row; it is filled once, from the tag-count callback.
     */
    private EvaluationClassifyAdapter mEvaluationClassifyAdapter;
    private EvaluationAdapter mEvaluationAdapter;
    private Layer mAnyLayerReply;
    private Layer mAnyLayerEmptyPop;
    /**
     * Holds every review loaded so far across pages; the refresh listener clears it and each list
     * response appends to it before it is handed to the adapter again.
     */
    private List<OrganizationEvaluationListEntity.ListBean> mDataRealList;
    /**
     * Page that the most recent list request asked for; organCommentListSuccess reads it to decide
     * which loading state of the refresh layout to close.
     */
    private int page = 1;
    /**
     * Page count reported by the last list response; it starts at 1, so load-more is refused until
     * a response has given a real value.
     */
    private int totalPage = 1;
    private int type; //1为管理界面。0或者没传为评价选项卡
    @BindView(R.id.edt_good_evaluate)
    EditText edt_good_evaluate;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.rv_reply)
    RecyclerView rv_reply;
    @BindView(R.id.stv_send)
    ShapeTextView stv_send;
    private OrganizationOtherPresenter mOrganizationOtherPresenter;

    private int orgId; //机构id
    private int commentNums; //评论数量
    @BindView(R.id.rl_evaluation)
    RelativeLayout rl_evaluation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_evaluate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this, 0, ll_back);
        mTvTitle.setText("全部评价");
        // A missing "id" or "commentNums" extra falls back to 0, so the count label would read
        // zero and the requests would use org id 0.
        orgId = getIntent().getIntExtra("id", 0);
        commentNums = getIntent().getIntExtra("commentNums", 0);
        mDataRealList = new ArrayList<>();
        type = getIntent().getIntExtra("type", 0);
        // The title was already set above; this branch replaces it for the management screen and
        // shows the review-count label only in the other case.
        if (type == 1) {
            mTvTitle.setText("评价管理");
        } else {
            mTvTitle.setText("全部评价");
            tv_evaluation_num.setVisibility(View.VISIBLE);
            // For example, commentNums 12 gives the label text 用户评价（12）.
            tv_evaluation_num.setText("用户评价（" + commentNums + "）");
        }
        // The presenter has to be created and have this view attached before any request, since
        // its results come back through the callbacks below.
        mOrganizationOtherPresenter = new OrganizationOtherPresenter(this);
        mOrganizationOtherPresenter.onCreate();
        mOrganizationOtherPresenter.attachView(this);
        mOrganizationOtherPresenter.getCommentLabelNums(orgId);
        // Chips wrap onto new rows left to right and are centred vertically within each row, so
        // any number of tags fits the width.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.CENTER);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        mRvEvaluateType.setLayoutManager(manager);
        mEvaluationClassifyAdapter = new EvaluationClassifyAdapter(R.layout.item_evaluation_classify);
        mRvEvaluateType.setAdapter(mEvaluationClassifyAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvAllEvaluate.setLayoutManager(linearLayoutManager);
        mEvaluationAdapter = new EvaluationAdapter(R.layout.item_evaluation_jg);
        mRvAllEvaluate.setAdapter(mEvaluationAdapter);
        getData();
    }

    /**
     * Opens the inline reply panel for one review: it shows that review's second-level comments
     * and rewires the close and send buttons. Both listeners are replaced on every call, so send
     * always targets the commentId and id passed in most recently.
     */
    private void rePlyData(List<OrganizationEvaluationListEntity.ListBean.TwoCommentsBeanX> twoComments, int commentId, int id) {
        rl_evaluation.setVisibility(View.VISIBLE);
        LinearLayoutManager replyLinearManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_reply.setLayoutManager(replyLinearManager);
        // A new adapter is made on each call, so the list shows exactly the twoComments passed in,
        // or the empty layout when that list has no items.
        ReplyAdapter replyAdapter = new ReplyAdapter(R.layout.item_pop_reply);
        rv_reply.setAdapter(replyAdapter);
        replyAdapter.setEmptyView(R.layout.layout_empty_no_data);
        replyAdapter.setNewInstance(twoComments);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_evaluation.setVisibility(View.GONE);
            }
        });
        stv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String replyContent = edt_good_evaluate.getText().toString();
                // Empty input only raises a toast, and the panel stays open so the user can type a
                // reply.
                if (TextUtils.isEmpty(replyContent)) {
                    ToastUtil.showToast("请输入回复内容！");
                } else {
                    mOrganizationOtherPresenter.replyComment(commentId, replyContent, id);
                    // After a reply is sent, the input is cleared, the panel is hidden and the
                    // keyboard is closed, so the next review opened starts with an empty field.
                    edt_good_evaluate.setText("");
                    rl_evaluation.setVisibility(View.GONE);
                    KeyboardUtils.hideKeyboard(stv_send);
                }
            }
        });
    }

    /**
     * Starts the first load and installs the paging listeners. Refresh always restarts at page 1
     * with a page size of 10, and load-more asks for the next page until totalPage is passed.
     */
    public void getData() {
        // The refresh is started before the listeners are set. The listener set next handles this
        // first refresh as well, so the first request still goes out.
        mSmartLayout.autoRefresh();
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // The list is cleared before the request goes out, so the page 1 response replaces
                // the old rows instead of being appended to them.
                mDataRealList.clear();
                mOrganizationOtherPresenter.organCommentList(orgId, 1, 10);
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                // Example: with totalPage 3 and page 3, a swipe makes page 4, which is greater
                // than 3. The footer is closed, a toast is shown and no request is made.
                if (page > totalPage) {
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                    return;
                }
                mOrganizationOtherPresenter.organCommentList(orgId, page, 10);
            }
        });
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void organCommentListSuccess(OrganizationEvaluationListEntity entity) {
        // The empty view is set only once a response has arrived, so no placeholder is shown while
        // the first request is still running.
        mEvaluationAdapter.setEmptyView(R.layout.layout_empty_no_data);
        if (page == 1) {
            mSmartLayout.finishRefresh();
        } else {
            mSmartLayout.finishLoadMore();
        }
        totalPage = entity.getTotalPage();
        mDataRealList.addAll(entity.getList());
        // The whole accumulated list is passed again on every page, so the adapter always shows
        // pages 1 through the current one in order.
        mEvaluationAdapter.setList(mDataRealList);
    }

    /**
     * The view interface requires the callbacks from here on, but this screen has no body for most
     * of them, so results from those presenter requests are ignored here.
     */
    @Override
    public void getOrgDetailsSuccess(OrganizationDetailEntity entity) {

    }

    @Override
    public void getPageExamPaperSuccess(OrganizationRealEntity listEntity) {

    }

    @Override
    public void getExperiencePageSuccess(SAExperienceEntity saExperienceEntity) {

    }

    @Override
    public void getExperienceDetailsSuccess(SAExperienceDetailEntity saExperienceDetailEntity) {

    }

    @Override
    public void likeOrHateSuccess() {

    }

    @Override
    public void experienceLikeOrHateSuccess() {

    }

    @Override
    public void experienceDeleteSuccess() {

    }

    @Override
    public void updateSinglePicSuccess(String url, int type) {

    }

    @Override
    public void updateAllImagesSuccess(String url, int type) {

    }

    /**
     * The progress callbacks do nothing; the refresh layout's header and footer are the only
     * loading indicator on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getCityData(List<ProvinceEntity> provinceEntities) {

    }

    @Override
    public void getAllTeacherListSuccess(TeacherListEntity teacherListEntity) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> subjectEntities) {

    }

    @Override
    public void getFeedbackTypeSuccess(List<FeedbackTypeEntity> feedbackTypeEntities) {

    }

    @Override
    public void getTeacherSubjectsSuccess(List<TeacherSubjectEntity> teacherSubjectEntities) {

    }

    @Override
    public void getTeacherDetailDataSuccess(TeacherDetailEntity teacherDetailEntity) {

    }

    @Override
    public void pageArticleNoticeSuccess(OrganizationNoticeEntity organizationNoticeEntity) {

    }

    @Override
    public void getOrganizationListSuccess(OrganizationListEntity listEntity) {

    }

    @Override
    public void getExperienceOrganListSuccess(List<CorrelationOrganizationEntity> correlationOrganizationEntities) {

    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> firstBannerEntities) {

    }

    @Override
    public void getOrganClassListSuccess(List<AllClassEntity> list) {

    }

    @Override
    public void getCommentLabelList(List<EvaluationTypeEntity> commentLabelList) {

    }

    @Override
    public void getCommentConfigSuccess(CommentStatusEntity commentStatus) {

    }

    @Override
    public void getCommentLabelNumsSuccess(List<EvaluationTagsNumEntity> commentLabelNumList) {
        // Replaces the chip data with the tag-count list requested in init; this screen makes that
        // request only once.
        mEvaluationClassifyAdapter.setNewInstance(commentLabelNumList);
    }


    /**
     * Shows replies in a bottom sheet dialog instead of the inline panel. Views are looked up
     * inside the layer on each show, so the locals here shadow the activity fields that have the
     * same names.
     */
    public void evaluateReply(List<OrganizationEvaluationListEntity.ListBean.TwoCommentsBeanX> twoComments, int commentId, int id) {
        mAnyLayerReply = AnyLayer.dialog(this)
                .contentView(R.layout.pop_evaluate_reply)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        ImageView iv_close = (ImageView) layer.getView(R.id.iv_close);
                        RecyclerView rv_reply = (RecyclerView) layer.getView(R.id.rv_reply);
                        EditText edt_good_evaluate = (EditText) layer.getView(R.id.edt_good_evaluate);
                        ShapeTextView stv_send = (ShapeTextView) layer.getView(R.id.stv_send);
                        // Stops the keyboard from opening its full-screen extracted editor (for
                        // example in landscape), so the dialog and its reply list stay visible
                        // while typing.
                        edt_good_evaluate.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                        LinearLayoutManager replyLinearManager = new LinearLayoutManager(AllEvaluateActivity.this, LinearLayoutManager.VERTICAL, false);
                        rv_reply.setLayoutManager(replyLinearManager);
                        ReplyAdapter replyAdapter = new ReplyAdapter(R.layout.item_pop_reply);
                        rv_reply.setAdapter(replyAdapter);
                        replyAdapter.setEmptyView(R.layout.layout_empty_no_data);
                        replyAdapter.setNewInstance(twoComments);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        stv_send.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String replyContent = edt_good_evaluate.getText().toString();
                                if (TextUtils.isEmpty(replyContent)) {
                                    ToastUtil.showToast("请输入回复内容！");
                                } else {
                                    // A successful send dismisses the dialog, and the dialog's
                                    // views are found again on the next show.
                                    mOrganizationOtherPresenter.replyComment(commentId, replyContent, id);
                                    layer.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                });
        mAnyLayerReply.show();
    }

    /**
     * Shows a bottom sheet dialog with the empty layout; both visibility callbacks are empty, so
     * it only slides in and out.
     */
    public void emptyPop() {
        mAnyLayerEmptyPop = AnyLayer.dialog(this)
                .contentView(R.layout.pop_empty_view)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {

                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                });
        mAnyLayerEmptyPop.show();
    }


    /**
     * Shows each tag as its name, a space and its count; for example name "Friendly" with 12 uses
     * gives the chip "Friendly 12".
     */
    private class EvaluationClassifyAdapter extends BaseQuickAdapter<EvaluationTagsNumEntity, BaseViewHolder> {

        public EvaluationClassifyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, EvaluationTagsNumEntity evaluationTagsNumEntity) {
            ShapeTextView stvFlag = holder.getView(R.id.stv_flag);
            stvFlag.setText(evaluationTagsNumEntity.getName() + " " + evaluationTagsNumEntity.getNums());
        }
    }

    /**
     * Binds one review row: author, time and address, score, like state, structured content,
     * pictures, merchant reply and the reply count. Nested adapters are created on every bind, so
     * a recycled row never keeps a previous review's pictures or content lines.
     */
    private class EvaluationAdapter extends BaseQuickAdapter<OrganizationEvaluationListEntity.ListBean, BaseViewHolder> {
        public EvaluationAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, OrganizationEvaluationListEntity.ListBean item) {
            RecyclerView rvEvaluationPic = helper.getView(R.id.rv_evaluation_pic);
            ImageFilterView ivIcon = helper.getView(R.id.ifv_icon);
            TextView tvNickname = helper.getView(R.id.tv_nickname);
            TextView tvDateArea = helper.getView(R.id.tv_date_area);
            SimpleRatingBar ratingBar = helper.getView(R.id.srb_star);
            TextView tvStarScore = helper.getView(R.id.tv_star_score);
            TextView tvContent = helper.getView(R.id.tv_content);
            TextView tv_user_thumb = helper.getView(R.id.tv_user_thumb); //点赞
            TextView tv_user_pinglun = helper.getView(R.id.tv_user_pinglun); //评论
            TextView tvReply = helper.getView(R.id.tv_reply);
            RecyclerView rvContent = helper.getView(R.id.rv_content);
            LinearLayout ll_sj_reply = helper.getView(R.id.ll_sj_reply);
            tvNickname.setText(item.getUserName());
            loadImage(item.getUserIcon(), ivIcon);
            tvDateArea.setText(item.getCreateTime() + "  " + item.getAddress());
            tvStarScore.setText(item.getScore() + "分");
            tvContent.setText(item.getContent());
            tv_user_thumb.setText("" + item.getThumbUp());
            // The icon is set on every bind as well as on click, because recycled views would
            // otherwise keep the previous review's like state.
            if (item.isIsThumbUp()) {
                tv_user_thumb.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.btn_dz_xz), null, null, null);
            } else {
                tv_user_thumb.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.btn_dz_wxz), null, null, null);
            }
            tv_user_thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The like state and count are changed on the item right away and the request
                    // is sent without waiting for a result. Example: 5 likes, not liked, then one
                    // tap gives liked with 6; a second tap gives 5 again.
                    item.setIsThumbUp(!item.isIsThumbUp());
                    mOrganizationOtherPresenter.commentLikeOrgan(item.getId());
                    if (item.isIsThumbUp()) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.btn_dz_xz);
                        tv_user_thumb.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        item.setThumbUp(item.getThumbUp() + 1);
                        tv_user_thumb.setText("" + item.getThumbUp());
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.btn_dz_wxz);
                        tv_user_thumb.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        item.setThumbUp(item.getThumbUp() - 1);
                        tv_user_thumb.setText("" + item.getThumbUp());
                    }
                }
            });
            // Assumes getTwoComments is non-null; the count shown is the number of second-level
            // comments carried in this review.
            tv_user_pinglun.setText("" + item.getTwoComments().size());
            // The merchant reply block is shown only for a non-empty store comment and hidden
            // otherwise, so recycled rows do not keep an old reply.
            if (item.getStoreComment() != null && !TextUtils.isEmpty(item.getStoreComment())) {
                ll_sj_reply.setVisibility(View.VISIBLE);
                tvReply.setText("商家回复：" + item.getStoreComment());
            } else {
                ll_sj_reply.setVisibility(View.GONE);
            }
            ratingBar.setRating(item.getScore());
            // Pictures are laid out three per row; for example, seven images fill three rows, the
            // last holding one.
            rvEvaluationPic.setLayoutManager(new GridLayoutManager(AllEvaluateActivity.this, 3));
            PicAdapter picAdapter = new PicAdapter(R.layout.item_evaluation_pic);
            rvEvaluationPic.setAdapter(picAdapter);
            // The picture adapter is left empty when images is null or blank; otherwise the string
            // is split into a list of URLs by StringToListUtil.
            if (item.getImages() != null && !TextUtils.isEmpty(item.getImages())) {
                picAdapter.setNewInstance(StringToListUtil.strToList(item.getImages()));
            }

            rvContent.setLayoutManager(new LinearLayoutManager(AllEvaluateActivity.this, LinearLayoutManager.VERTICAL, false));
            CommentContentAdapter commentContentAdapter = new CommentContentAdapter(R.layout.item_evaluation_content_line);
            rvContent.setAdapter(commentContentAdapter);
            commentContentAdapter.setNewInstance(item.getContentJson());

            // Opens the inline reply panel 100 ms after the tap on the main thread, using this
            // review's second-level comments and its id.
            tv_user_pinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rePlyData(item.getTwoComments(), item.getId(), item.getId());
                        }
                    }, 100);
                }
            });

        }
    }

    /**
     * Binds one line of a review's structured content. An entry named 常规评价 puts its content into
     * the title view, while any other entry shows its name as the title and its content beside it.
     */
    private class CommentContentAdapter extends BaseQuickAdapter<OrganizationEvaluationListEntity.ListBean.ContentJsonBean, BaseViewHolder> {

        public CommentContentAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, OrganizationEvaluationListEntity.ListBean.ContentJsonBean contentListEntity) {
            TextView tvTitleName = holder.getView(R.id.tv_title_name);
            TextView tvContent = holder.getView(R.id.tv_content);
            if (contentListEntity.getName().equals("常规评价")) {
                tvTitleName.setText(contentListEntity.getContent());
                // The second view is cleared here so that a recycled line does not keep text from
                // an earlier entry.
                tvContent.setText("");
            } else {
                tvTitleName.setText(contentListEntity.getName());
                tvContent.setText(contentListEntity.getContent());
            }
        }
    }

    /**
     * Loads each picture URL into the grid cell through the base activity's loadImage.
     */
    private class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, String imgUrl) {
            ImageFilterView ifvPic = holder.getView(R.id.ifv_pic);
            loadImage(imgUrl, ifvPic);
        }
    }

    /**
     * Binds one second-level comment, showing the replier's avatar, name, content, time with area,
     * and like count.
     */
    private class ReplyAdapter extends BaseQuickAdapter<OrganizationEvaluationListEntity.ListBean.TwoCommentsBeanX, BaseViewHolder> {

        public ReplyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, OrganizationEvaluationListEntity.ListBean.TwoCommentsBeanX twoCommentsBean) {
            ImageFilterView ifvReplyIcon = holder.getView(R.id.ifv_reply_icon);//回复头像
            TextView tvReplyName = holder.getView(R.id.tv_reply_name); //回复人姓名
            TextView tvReplyContent = holder.getView(R.id.tv_reply_content);//回复内容
            TextView tvTime = holder.getView(R.id.tv_date_area);//时间、地区
            TextView tvThumbNum = holder.getView(R.id.tv_thumb_num);//点赞数
            loadImage(twoCommentsBean.getUserIcon(), ifvReplyIcon);
            tvReplyName.setText(twoCommentsBean.getUserName());
            tvReplyContent.setText(twoCommentsBean.getContent());
            // The date and address are joined with no separator, so any spacing between them has
            // to come from the data.
            tvTime.setText(twoCommentsBean.getEnrollDate() + twoCommentsBean.getAddress());
            tvThumbNum.setText("" + twoCommentsBean.getThumbUp());
        }
    }
}
