/*
 * Shows the user's own goods as a vertical list and lets the user pick one. In init, MallPresenter
 * is created, attached and asked for the products, and its getMyProductSuccess callback fills
 * ShopGoodsAdapter. Each row nests a horizontal TeacherAdapter list of that product's teachers.
 * Tapping a row sends the product's id and name back to the starting activity with result code 102
 * and closes this screen.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.service.model.AddressListEntity;
import com.valtabex.qq.puzzlecat.service.model.CommitOrderResultEntity;
import com.valtabex.qq.puzzlecat.service.model.CourseDetailListEntity;
import com.valtabex.qq.puzzlecat.service.model.CourseListEntity;
import com.valtabex.qq.puzzlecat.service.model.MallClassifyEntity;
import com.valtabex.qq.puzzlecat.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.MallGoodsEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.presenter.MallPresenter;
import com.valtabex.qq.puzzlecat.service.view.MallView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Acts as the MallView for the presenter; of its callbacks, only showProgress, hideProgress and
 * getMyProductSuccess have bodies in this class.
 */
public class GoodsListBuyActivity extends BaseActivity implements MallView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_have_search)
    RecyclerView mRvHaveSearch;


    private MallPresenter mMallPresenter;
    /**
     * Outer list adapter; init creates it before the presenter request, so getMyProductSuccess has
     * an adapter to fill.
     */
    private ShopGoodsAdapter mShopGoodsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list_buy;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的商品");
        // Vertical layout for the outer product list; each row sets up its own horizontal manager
        // in ShopGoodsAdapter.convert.
        LinearLayoutManager linearLayoutManagerCourse = new LinearLayoutManager(this);
        linearLayoutManagerCourse.setOrientation(LinearLayoutManager.VERTICAL);
        mRvHaveSearch.setLayoutManager(linearLayoutManagerCourse);
        mShopGoodsAdapter = new ShopGoodsAdapter(R.layout.item_my_goods);
        mRvHaveSearch.setAdapter(mShopGoodsAdapter);

        // Steps run in this order: construct the presenter, call onCreate, attach this view, then
        // request the products.
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        mMallPresenter.attachView(this);
        mMallPresenter.getMyProduct();
    }


    /**
     * The back icon only finishes and sets no result code here, unlike a row pick, which returns
     * 102.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showProgress() {
        // Uses the progress dialog held by BaseActivity; hideProgress dismisses the same dialog.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getMyCourseListSuccess(List<CourseListEntity> mList) {

    }

    @Override
    public void getMyProductSuccess(List<MallGoodsEntity.ListBean> mList) {
        // The empty view is set before the data, so an empty product list shows
        // layout_empty_no_data instead of a blank area.
        mShopGoodsAdapter.setEmptyView(R.layout.layout_empty_no_data);
        mShopGoodsAdapter.setNewInstance(mList);
    }

    @Override
    public void getPageProductSuccess(MallGoodsEntity mList) {

    }

    @Override
    public void getMyLessonDetailSuccess(CourseDetailListEntity mList) {

    }

    @Override
    public void getMallListCategorySuccess(List<MallClassifyEntity> mList) {

    }

    @Override
    public void getGoodsDetailSuccess(MallGoodsDetailEntity mList) {

    }

    @Override
    public void goodsBuyFreeSuccess() {

    }

    @Override
    public void getUserAddressListSuccess(List<AddressListEntity> mList) {

    }

    @Override
    public void submitOrderGetPayParamSuccess(PayParamEntity mList) {

    }

    @Override
    public void getCheckSpreadIdSuccess(Double id, long productId) {

    }

    @Override
    public void confirmOrderResultSuccess(CommitOrderResultEntity mList) {

    }

    /**
     * Binds one product per row: the nested teacher list, the title, two remark fields and a click
     * that returns the pick.
     */
    private class ShopGoodsAdapter extends BaseQuickAdapter<MallGoodsEntity.ListBean, BaseViewHolder> {
        public ShopGoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, MallGoodsEntity.ListBean teaData) {
            RecyclerView mRvCourseTeacher = holder.getView(R.id.rv_teacher);
            // A new layout manager and TeacherAdapter are made on every bind, so a recycled row
            // never keeps the previous product's teachers.
            LinearLayoutManager linearLayoutManagerTeacher = new LinearLayoutManager(GoodsListBuyActivity.this);
            linearLayoutManagerTeacher.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRvCourseTeacher.setLayoutManager(linearLayoutManagerTeacher);

            TeacherAdapter teacherAdapter = new TeacherAdapter(R.layout.item_course_teacher);
            mRvCourseTeacher.setAdapter(teacherAdapter);
            teacherAdapter.setNewInstance(teaData.getTeachers());
            // A tap on the nested teacher list would otherwise stay inside that list. Each
            // ACTION_UP that ends a tap, not a horizontal drag, is forwarded to the row's click.
            // Returning false leaves scrolling to the nested list.
            mRvCourseTeacher.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP
                            && mRvCourseTeacher.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        holder.itemView.performClick();
                    }
                    return false;
                }
            });
            TextView tvTitle = holder.getView(R.id.tv_course_title);
            TextView tvTeacherDesc = holder.getView(R.id.tv_course_desc);
            TextView tvPrice = holder.getView(R.id.tv_course_desc_two);
            tvTitle.setText(teaData.getName());
            // The description joins remark1 and remark2 with a comma, while the next line shows
            // remark2 alone; for example, remarks A and B give A,B and B.
            tvTeacherDesc.setText(teaData.getRemark1() + "," + teaData.getRemark2());
            tvPrice.setText(teaData.getRemark2());
            // The caller receives the extras id and name together with result code 102.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("id", teaData.getId());
                    intent.putExtra("name", teaData.getName());
                    setResult(102, intent);
                    finish();
                }
            });
        }

    }

    /**
     * 老师
     */
    private class TeacherAdapter extends BaseQuickAdapter<MallGoodsEntity.ListBean.TeachersBean, BaseViewHolder> {
        public TeacherAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, MallGoodsEntity.ListBean.TeachersBean teaData) {
            // Each teacher cell shows an icon loaded through BaseActivity's loadImage and the
            // teacher's name.
            ImageFilterView mIvTeacherIcon = holder.getView(R.id.ifv_teacher);
            TextView mTvTeacherName = holder.getView(R.id.tv_name);
            loadImage(teaData.getIcon(), mIvTeacherIcon);
            mTvTeacherName.setText(teaData.getName());
        }
    }
}
