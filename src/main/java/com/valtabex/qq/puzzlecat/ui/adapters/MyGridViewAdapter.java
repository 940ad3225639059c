/*
 * Adapts one page of a paged grid of TopClassifyEntity items. Each instance gets the full list
 * plus a zero-based page index and a page size, and maps its local positions onto that page's
 * slice of the list. getView reuses recycled item views through a ViewHolder stored as the view's
 * tag, then fills the name and icon from the entry at the offset position.
 */
package com.valtabex.qq.puzzlecat.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.service.model.TopClassifyEntity;
import com.valtabex.qq.puzzlecat.utils.GlideUtil;

import java.util.List;

public class MyGridViewAdapter extends BaseAdapter{

    private Context context;
    private List<TopClassifyEntity> lists;
    private int mIndex,mPagerSize;
    private GlideUtil mGlideUtil;

    public MyGridViewAdapter(Context context, List<TopClassifyEntity> lists, int mIndex, int mPagerSize) {
        this.context = context;
        this.lists = lists;
        this.mIndex = mIndex;
        this.mPagerSize = mPagerSize;
        mGlideUtil = new GlideUtil();
    }

    @Override
    public int getCount() {
        //获取当前页item的个数
        return lists.size() <= (mIndex + 1) * mPagerSize ?
                (lists.size() - mIndex * mPagerSize) : mPagerSize;
    }

    @Override
    public Object getItem(int position) {
        //在此适配器中所代表的数据集中的条目
        return lists.get(position + mIndex * mPagerSize);
    }

    @Override
    public long getItemId(int position) {
        //代表的是在整个数据集中的位置
        return position + mIndex * mPagerSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if(convertView ==  null){
            holder = new ViewHolder();
            convertView = View.inflate(context,R.layout.item_view,null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.item_name);
            holder.iv_nul = (ImageView) convertView.findViewById(R.id.item_image);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Local grid position plus the page's starting offset gives the index into the full list,
        // matching getItem and getItemId.
        int pos = position + mIndex * mPagerSize;
        holder.tv_name.setText(""+lists.get(pos).getName());
        mGlideUtil.attach(holder.iv_nul).injectImageWithNull(lists.get(pos).getIcon());
        return convertView;
    }

    static class ViewHolder{
        private ImageView iv_nul;
        private TextView tv_name;
    }

}
