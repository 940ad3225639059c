/*
 * Shows one notice and an advertising card. init reads the notice id from the launching intent,
 * sets up three lists (summary rows, attachments and a two-column product grid), then asks
 * NoticePresenter for the notice detail and AdvertisePresenter for an advert. The presenters
 * answer through the NoticeView and AdvertiseView callbacks. Only getNoticeDetailDataSuccess,
 * getAdvertiseSuccess and the progress pair do work; the other callbacks are empty. The detail
 * callback builds a WebView for the body, fills the lists and header, and keeps the title that the
 * share sheet sends later, and onDestroy tears that WebView down before the base class runs.
 */
package com.valtabex.qq.puzzlecat.ui.activities.notice;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;
import com.valtabex.qq.puzzlecat.service.model.ArticleClassifyEntity;
import com.valtabex.qq.puzzlecat.service.model.ArticleDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.CommonIdsEntity;
import com.valtabex.qq.puzzlecat.service.model.NewsListEntity;
import com.valtabex.qq.puzzlecat.service.model.NoticeDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.NoticeEntity;
import com.valtabex.qq.puzzlecat.service.model.ProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.YearTiEntity;
import com.valtabex.qq.puzzlecat.service.presenter.AdvertisePresenter;
import com.valtabex.qq.puzzlecat.service.presenter.NoticePresenter;
import com.valtabex.qq.puzzlecat.service.view.AdvertiseView;
import com.valtabex.qq.puzzlecat.service.view.NoticeView;
import com.valtabex.qq.puzzlecat.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;
import com.valtabex.qq.puzzlecat.utils.EasyWebViewUtil;
import com.valtabex.qq.puzzlecat.utils.HtmlUtils;
import com.valtabex.qq.puzzlecat.utils.KeyboardUtils;
import com.valtabex.qq.puzzlecat.utils.PopDialogUtils;
import com.valtabex.qq.puzzlecat.utils.ThreePartShareUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 描述：    公告详情
 */
public class NoticeDetailActivity extends BaseActivity implements NoticeView, AdvertiseView {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_add_web)
    LinearLayout mLlAddWeb;
    @BindView(R.id.tv_read_nums)
    TextView mTvReadNums;
    @BindView(R.id.rv_attachment)
    RecyclerView mRvAttachment;
    @BindView(R.id.rv_correlation_course)
    RecyclerView mRvCorrelationCourse;
    @BindView(R.id.rv_summary_list)
    RecyclerView rv_summary_list;
    @BindView(R.id.rl_summary)
    RelativeLayout rl_summary;
    @BindView(R.id.tv_notice_title)
    TextView mTvNoticeTitle;
    @BindView(R.id.tv_publish_data)
    TextView mTvPublishData;
    @BindView(R.id.tv_fj_text)
    TextView tv_fj_text;


    @BindView(R.id.stv_notice_classify)
    ShapeTextView mStvNoticeClassify;
    @BindView(R.id.srl_advertise)
    ShapeRelativeLayout srl_advertise;
    @BindView(R.id.tv_jg_name)
    TextView mTvJgName;
    @BindView(R.id.srb_star)
    SimpleRatingBar mSrbStar;
    @BindView(R.id.tv_jg_score)
    TextView mTvJgScore;
    @BindView(R.id.jg_address)
    TextView mJgAddress;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.cb_like)
    CheckBox mCbLike;
    /**
     * Created and attached in init before the detail request, so the reply can reach this activity
     * through the NoticeView callbacks.
     */
    private NoticePresenter mNoticePresenter;
    private AdvertisePresenter mAdvertisePresenter;
    /**
     * Stays 0 when the intent has no "noticeId" extra; it is used both for the detail request and
     * in the share link.
     */
    private int noticeId = 0;
    //广告机构id
    private int organizationId;
    //列表数据适配器
    private CourseAdapter mCourseAdapter;
    /**
     * Receives the summary rows from the detail callback; its row holder is hidden when the list
     * is null or empty.
     */
    private NoticeSummaryAdapter mNoticeSummaryAdapter;
    private AttachmentAdapter mAttachmentAdapter;
    //加载网页
    private WebView commonWeb;
    //分享pop
    private Layer mAnyLayerShare;
    /**
     * Null until getNoticeDetailDataSuccess runs, so sharing before the detail arrives sends a
     * null description.
     */
    private String currentTitle;

    @Override
    protected int getLayoutId() {
        // Layout holding every view bound by the @BindView fields above.
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // wxInit is inherited, not defined here, and runs before any other setup step.
        wxInit();
        mTvTitle.setText("详情");
        // A missing extra gives 0, and that 0 is still sent to getNoticeDetailData below.
        noticeId = getIntent().getIntExtra("noticeId", 0);
        mNoticePresenter = new NoticePresenter(this);
        // onCreate and then attachView must come before getNoticeDetailData, so the reply has a
        // view to call back into.
        mNoticePresenter.onCreate();
        mNoticePresenter.attachView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_summary_list.setLayoutManager(layoutManager);
        // Adapters are attached before any request is sent, so the detail callback can fill them
        // straight away.
        mNoticeSummaryAdapter = new NoticeSummaryAdapter(R.layout.item_zj_notice_big_second);

        rv_summary_list.setAdapter(mNoticeSummaryAdapter);

        LinearLayoutManager layoutManager01 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvAttachment.setLayoutManager(layoutManager01);
        mAttachmentAdapter = new AttachmentAdapter(R.layout.item_attachment);

        mRvAttachment.setAdapter(mAttachmentAdapter);


        // Two columns, so products appear in pairs; an odd count leaves the last cell of the final
        // row empty.
        GridLayoutManager layoutManager02 = new GridLayoutManager(this, 2);
        mRvCorrelationCourse.setLayoutManager(layoutManager02);
        mCourseAdapter = new CourseAdapter(R.layout.item_correlation_course);
        mRvCorrelationCourse.setAdapter(mCourseAdapter);

        // Sent after all three adapters exist, because the success callback fills them without
        // checking for null.
        mNoticePresenter.getNoticeDetailData(noticeId);

        mAdvertisePresenter = new AdvertisePresenter(this);
        mAdvertisePresenter.onCreate();
        mAdvertisePresenter.attachView(this);
        // The advert is requested after the notice request, but either reply may arrive first,
        // since each callback updates its own views.
        mAdvertisePresenter.getAdvertisePic(23);
    }

    @Override
    public void getAllTargetSuccess(List<CommonIdsEntity> allIdEntity, int i) {

    }


    @Override
    public void getArticleClassifyDataSuccess(List<ArticleClassifyEntity> data) {

    }


    @Override
    public void getArticleDetailDataSuccess(ArticleDetailEntity data) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> province) {

    }


    /**
     * Runs once the presenter has the notice. The web body, lists and header are all filled from
     * the same data object.
     */
    @Override
    public void getNoticeDetailDataSuccess(NoticeDetailEntity data) {
        //加载
        commonWeb = EasyWebViewUtil.initWeb(data.getContent(), this,mCustomDialogOne);
        // Each call appends another WebView; no earlier one is removed here.
        mLlAddWeb.addView(commonWeb);
        // A null or empty attachment list hides both the label and the list, so no bare heading is
        // shown.
        if (data.getAttachList() != null && data.getAttachList().size() > 0) {
            mAttachmentAdapter.setNewInstance(data.getAttachList());
            tv_fj_text.setVisibility(View.VISIBLE);
            mRvAttachment.setVisibility(View.VISIBLE);
        } else {
            tv_fj_text.setVisibility(View.GONE);
            mRvAttachment.setVisibility(View.GONE);
        }

        // Same rule for the summary block: its container is shown only when at least one row
        // exists.
        if (data.getSummaryList() != null && data.getSummaryList().size() > 0) {
            rl_summary.setVisibility(View.VISIBLE);
            mNoticeSummaryAdapter.setNewInstance(data.getSummaryList());
        } else {
            rl_summary.setVisibility(View.GONE);
        }

        mCourseAdapter.setNewInstance(data.getProductVos());

        mTvNoticeTitle.setText(data.getTitle());
        // Publish date, then five spaces and a label before the publisher name, all in one text.
        mTvPublishData.setText(data.getPublishDate() + "     发布人：" + data.getPublishBy());
        mStvNoticeClassify.setText(data.getCategoryName());
        mTvReadNums.setText("阅读量：" + data.getReadNum());
        // Kept for popLayerShare, which sends it as the share description.
        currentTitle = data.getTitle();

    }

    @Override
    public void getNewsListSuccess(NewsListEntity data) {

    }

    @Override
    public void getPageArticleNoticeSuccess(NoticeEntity data) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> province) {

    }

    /**
     * Fills the advertising card, or hides it when the presenter delivers null.
     */
    @Override
    public void getAdvertiseSuccess(AdvertiseEntity data) {
        //是否有广告位
        if (data == null) {
            // Hidden, so the card cannot be tapped while organizationId still holds its default 0.
            srl_advertise.setVisibility(View.GONE);
        } else {
            // Stored for the tap handler, which opens OrganizationDetailActivity with this id.
            organizationId = data.getOrganId();
            srl_advertise.setVisibility(View.VISIBLE);
            mTvJgName.setText(data.getOrganMessage().getOrganName());
            mSrbStar.setRating(data.getOrganMessage().getScore());
            // The score goes to the star bar and to text with a suffix, for example a score of 4.5
            // shows as 4.5 followed by that suffix.
            mTvJgScore.setText(data.getOrganMessage().getScore()+"分");
            mJgAddress.setText(data.getOrganMessage().getTrainAddress());
            mTvDistance.setText(data.getOrganMessage().getDistance());
            // Concatenating with "" makes a String, so setText gets text and not a number that
            // would be read as a resource id.
            mCbLike.setText(data.getOrganMessage().getCollectNum()+"");
        }
    }


    @Override
    public void showProgress() {
        // mCustomDialogOne is inherited and also passed to the WebView helper, so presenter
        // progress and page loading share one dialog.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> data) {

    }



    /**
     * Called through the binding class's debounced listeners, so rapid repeat taps on these three
     * views are dropped.
     */
    @OnClick({R.id.iv_back, R.id.tv_share_detail, R.id.srl_advertise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share_detail:
                //分享
                popLayerShare();
                break;
            case R.id.srl_advertise:
                // Uses the organizationId last set by getAdvertiseSuccess.
                startActivity(new Intent(this, OrganizationDetailActivity.class)
                        .putExtra("id", organizationId));

                break;
        }
    }


    /**
     * Cells of the two-column product grid; tapping a cell opens GoodsDetailActivity for that
     * product's id.
     */
    private class CourseAdapter extends BaseQuickAdapter<NoticeDetailEntity.ProductVosBean, BaseViewHolder> {

        public CourseAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(BaseViewHolder helper, NoticeDetailEntity.ProductVosBean item) {
            ImageView iv_course = helper.getView(R.id.iv_course);
            TextView tv_course_name = helper.getView(R.id.tv_course_name);
            TextView tv_sales_num = helper.getView(R.id.tv_sales_num);
            TextView tv_price = helper.getView(R.id.tv_price);

            // loadImage is inherited and loads the picture reference into the cell's image view.
            loadImage(item.getPicture(), iv_course);
            tv_course_name.setText(item.getName());
            tv_sales_num.setText("销量 " + item.getSaleCount());
            tv_price.setText("￥ " + item.getPrice());

            //点击查看商品详情
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap that isFastDoubleClick flags is ignored, so a double tap does not open
                    // two detail screens.
                    if (!CommonUtils.isFastDoubleClick()){
                        startActivity(new Intent(NoticeDetailActivity.this, GoodsDetailActivity.class)
                                .putExtra("id", item.getId()));
                    }
                }
            });
        }
    }


    /**
     * Summary rows. The first keyword found in the title picks the icon. With no match, the icon
     * background is cleared.
     */
    private class NoticeSummaryAdapter extends BaseQuickAdapter<NoticeDetailEntity.SummaryListBean, BaseViewHolder> {

        public NoticeSummaryAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(BaseViewHolder helper, NoticeDetailEntity.SummaryListBean item) {
            ImageView iv_icon = helper.getView(R.id.iv_icon);
            TextView tv_key = helper.getView(R.id.tv_key);
            TextView tv_value = helper.getView(R.id.tv_value);

            // The checks run in order, so a title holding two keywords gets the icon of the
            // earlier test.
            if (item.getTitle().contains("报名时间")) {
                iv_icon.setBackgroundResource(R.mipmap.icon_bmsj);
            } else if (item.getTitle().contains("考试时间")) {
                iv_icon.setBackgroundResource(R.mipmap.icon_kssj);
            } else if (item.getTitle().contains("招聘人数")) {
                iv_icon.setBackgroundResource(R.mipmap.icon_zprs);
            } else if (item.getTitle().contains("考试内容")) {
                iv_icon.setBackgroundResource(R.mipmap.icon_ksnr);
            } else {
                // The icon must be cleared because row views are recycled; without this, a row
                // with no keyword would keep the icon of the row that used the view before.
                iv_icon.setBackgroundResource(0);
            }

            // The key text is the title followed by a colon, with the value in its own view.
            tv_key.setText(item.getTitle() + "：");
            tv_value.setText(item.getValue());


        }
    }


    /**
     * Each attachment row shows its title, and a copy control puts the attachment value on the
     * clipboard.
     */
    private class AttachmentAdapter extends BaseQuickAdapter<NoticeDetailEntity.AttachListBean, BaseViewHolder> {

        public AttachmentAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(BaseViewHolder helper, NoticeDetailEntity.AttachListBean item) {
            TextView tv_copy_link = helper.getView(R.id.tv_copy_link);
            TextView tv_fj_name = helper.getView(R.id.tv_fj_name);

            tv_fj_name.setText(item.getTitle());
            tv_copy_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is copied first, then a prompt showing the same value is displayed.
                    KeyboardUtils.copyText(item.getValue(),NoticeDetailActivity.this);
                    PopDialogUtils.copyPrompt(NoticeDetailActivity.this,item.getValue());
                }
            });

        }
    }


    /**
     * Builds a new bottom-anchored dialog on every call, with slide-in and slide-out animation,
     * and stores it in mAnyLayerShare. The button listeners are attached in onShow, once the
     * content views exist.
     */
    public void popLayerShare() {
        mAnyLayerShare = AnyLayer.dialog(NoticeDetailActivity.this)
                .contentView(R.layout.pop_zt_share)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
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
                    public void onShow(Layer layer) {
                        LinearLayout ll_send_friend = layer.getView(R.id.ll_send_friend);
                        LinearLayout ll_friend_circle = layer.getView(R.id.ll_friend_circle);
                        TextView tv_dismiss = layer.getView(R.id.tv_dismiss);


                        ll_send_friend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // iwxapi comes from the base class. Both share buttons send the
                                // same title, description, logo and link, which carries subjectId,
                                // noticeId and userId; only the last argument differs, 0 here and
                                // 1 for the other button.
                                ThreePartShareUtils.shareWxMessage(NoticeDetailActivity.this,
                                        iwxapi,
                                        HtmlUtils.delHTMLTag("公告详情"),
                                        currentTitle,
                                        ConstantInfo.appShareLogo,
                                        "https://api.sharehost.example/h5/notice.html?appid=" + ConstantInfo.subjectId + "&noticeId=" + noticeId + "&spreadId=" + ConstantInfo.userId,
                                        0);
                                // The sheet closes after the share call, whatever that call
                                // returns.
                                layer.dismiss();
                            }
                        });
                        ll_friend_circle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ThreePartShareUtils.shareWxMessage(NoticeDetailActivity.this,
                                        iwxapi,
                                        HtmlUtils.delHTMLTag("公告详情"),
                                        currentTitle,
                                        ConstantInfo.appShareLogo,
                                        "https://api.sharehost.example/h5/notice.html?appid=" + ConstantInfo.subjectId + "&noticeId=" + noticeId + "&spreadId=" + ConstantInfo.userId,
                                        1);
                                // Same as the first button apart from the final argument.
                                layer.dismiss();
                            }
                        });
                        tv_dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerShare.show();

    }

    @Override
    public void onDestroy() {
        // unRegisterEvent is inherited and runs before the WebView is released.
        unRegisterEvent();
        //关闭和销毁webview
        if (commonWeb != null) {
            // Loading an empty page stops the current content before the history is cleared and
            // the view is destroyed.
            commonWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWeb.clearHistory();
            ((ViewGroup) commonWeb.getParent()).removeView(commonWeb);
            commonWeb.destroy();
            // Setting the field to null means the null check skips this block if it runs again.
            commonWeb = null;
        }
        // The base onDestroy runs last, after this activity's own cleanup.
        super.onDestroy();
    }
}
