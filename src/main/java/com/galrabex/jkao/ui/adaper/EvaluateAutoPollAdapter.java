/*
 * Feeds a looping list of user reviews to a RecyclerView. It reports an effectively unbounded item
 * count and maps each position onto the stored list by modulo, so the same reviews repeat as the
 * list scrolls. setNewData replaces the stored reviews and setAddData appends to them; both
 * refresh the whole list, and both ignore empty or null input. Binding fills the avatar, name, a
 * relative time label, the review text, a membership label and a five-heart rating derived from
 * the star value, using view references cached in the nested holder.
 */
package com.galrabex.jkao.ui.adaper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galrabex.jkao.R;
import com.galrabex.jkao.app.BaseApp;
import com.galrabex.jkao.bean.EvaluationListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户评价轮询适配器
 */
public class EvaluateAutoPollAdapter extends RecyclerView.Adapter<EvaluateAutoPollAdapter.EvaluateViewHolder> {

    /**
     * Used only to inflate item views; images are loaded through the application instance instead.
     */
    private Context mContext;
    /**
     * Backing list owned by the adapter. The setters copy callers' entries into it with addAll, so
     * later changes to a caller's list are not seen here.
     */
    private List<EvaluationListBean.DataBean> mDataBeanList;

    public EvaluateAutoPollAdapter(Context context){
        this.mContext = context;
        this.mDataBeanList = new ArrayList<>();
    }


    /**
     * An empty or null list returns early, so this method cannot clear the reviews. Otherwise the
     * old entries are dropped and the new ones copied in before a full refresh.
     */
    public void setNewData(List<EvaluationListBean.DataBean> dataBeanList){
        if(dataBeanList == null || dataBeanList.size() == 0){
            return;
        }
        if(mDataBeanList == null){
            mDataBeanList = new ArrayList<>();
        }else{
            mDataBeanList.clear();
        }
        mDataBeanList.addAll(dataBeanList);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing entries. Positions wrap by modulo over the new size, so visible
     * rows may show different reviews after the refresh.
     */
    public void setAddData(List<EvaluationListBean.DataBean> dataBeanList){
        if(dataBeanList == null || dataBeanList.size() == 0){
            return;
        }
        if(mDataBeanList == null){
            mDataBeanList = new ArrayList<>();
        }
       mDataBeanList.addAll(dataBeanList);
        notifyDataSetChanged();
    }


    @Override
    public EvaluateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout_* attributes on the item's root in the XML are
        // not applied.
        View view = View.inflate(mContext, R.layout.item_user_evaluate, null);
        return new EvaluateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EvaluateViewHolder holder, int position) {
        EvaluationListBean.DataBean dataBean = getItemData(position);
        // getItemData returns null only when no reviews are stored, and the row is then left as it
        // was.
        if (dataBean == null) {
            return;
        }
        // Loading through the application instance ties the request to the app's lifetime rather
        // than to a screen.
        Glide.with(BaseApp.getAppInstance()).load(dataBean.getHeadImg()).into(holder.civ_avatar);
        //展示心
        int heartCount = dataBean.getStar();
        if (heartCount > 4){
            holder.iv_evaluate_heart_1.setImageResource(R.drawable.icon_loving_heart_checked);
            holder.iv_evaluate_heart_2.setImageResource(R.drawable.icon_loving_heart_checked);
            holder.iv_evaluate_heart_3.setImageResource(R.drawable.icon_loving_heart_checked);
            holder.iv_evaluate_heart_4.setImageResource(R.drawable.icon_loving_heart_checked);
            holder.iv_evaluate_heart_5.setImageResource(R.drawable.icon_loving_heart_checked);
        }else if (heartCount >3){
            holder.iv_evaluate_heart_1.setImageResource(R.drawable.icon_loving_heart_checked);
            holder.iv_evaluate_heart_2.setImageResource(R.drawable.icon_loving_heart_checked);
            holder.iv_evaluate_heart_3.setImageResource(R.drawable.icon_loving_heart_checked);
            holder.iv_evaluate_heart_4.setImageResource(R.drawable.icon_loving_heart_checked);
            holder.iv_evaluate_heart_5.setImageResource(R.drawable.icon_loving_heart_unchecked);
        }else if (heartCount >2){
            holder.iv_evaluate_heart_1.setImageResource(R.drawable.icon_loving_heart_checked);
            holder.iv_evaluate_heart_2.setImageResource(R.drawable.icon_loving_heart_checked);
            holder.iv_evaluate_heart_3.setImageResource(R.drawable.icon_loving_heart_checked);
            holder.iv_evaluate_heart_4.setImageResource(R.drawable.icon_loving_heart_unchecked);
            holder.iv_evaluate_heart_5.setImageResource(R.drawable.icon_loving_heart_unchecked);
        }else if (heartCount >1){
            holder.iv_evaluate_heart_1.setImageResource(R.drawable.icon_loving_heart_checked);
            holder.iv_evaluate_heart_2.setImageResource(R.drawable.icon_loving_heart_checked);
            holder.iv_evaluate_heart_3.setImageResource(R.drawable.icon_loving_heart_unchecked);
            holder.iv_evaluate_heart_4.setImageResource(R.drawable.icon_loving_heart_unchecked);
            holder.iv_evaluate_heart_5.setImageResource(R.drawable.icon_loving_heart_unchecked);
        }else if (heartCount >0){
            holder.iv_evaluate_heart_1.setImageResource(R.drawable.icon_loving_heart_checked);
            holder.iv_evaluate_heart_2.setImageResource(R.drawable.icon_loving_heart_unchecked);
            holder.iv_evaluate_heart_3.setImageResource(R.drawable.icon_loving_heart_unchecked);
            holder.iv_evaluate_heart_4.setImageResource(R.drawable.icon_loving_heart_unchecked);
            holder.iv_evaluate_heart_5.setImageResource(R.drawable.icon_loving_heart_unchecked);
        }else{
            holder.iv_evaluate_heart_1.setImageResource(R.drawable.icon_loving_heart_unchecked);
            holder.iv_evaluate_heart_2.setImageResource(R.drawable.icon_loving_heart_unchecked);
            holder.iv_evaluate_heart_3.setImageResource(R.drawable.icon_loving_heart_unchecked);
            holder.iv_evaluate_heart_4.setImageResource(R.drawable.icon_loving_heart_unchecked);
            holder.iv_evaluate_heart_5.setImageResource(R.drawable.icon_loving_heart_unchecked);
        }
        //用户名称
        holder.tv_name.setText(dataBean.getAppName());
        //评价时间
        String evaluateTime = getTime(dataBean.getTimeType());
        holder.tv_date.setText(evaluateTime);
        //评价内容
        holder.tv_evaluate_content.setText(dataBean.getInfo());
        //会员套餐
        String memberSet = getVipSet(dataBean.getVipType());
        holder.tv_member_set.setText(memberSet);
    }

    private EvaluationListBean.DataBean getItemData(int position) {
        if (mDataBeanList == null || mDataBeanList.size() == 0) {
            return null;
        }
        // Wraps the adapter position onto the list: with 3 reviews, position 7 shows index 7 % 3 =
        // 1.
        return mDataBeanList.get(position % mDataBeanList.size());
    }

    /**
     * Codes "1" to "7" map to labels from 刚刚 up to 2天前. Null or any other code falls back to 刚刚,
     * and calling equals on the literal keeps a null code from throwing.
     */
    private String getTime(String timeType) {
        String evaluateTime = "刚刚";
        if("1".equals(timeType)){
            evaluateTime = "刚刚";
        }else if("2".equals(timeType)){
            evaluateTime = "1小时前";
        }else if("3".equals(timeType)){
            evaluateTime = "2小时前";
        }else if("4".equals(timeType)){
            evaluateTime = "3小时前";
        }else if("5".equals(timeType)){
            evaluateTime = "4小时前";
        }else if("6".equals(timeType)){
            evaluateTime = "1天前";
        }else if("7".equals(timeType)){
            evaluateTime = "2天前";
        }
        return evaluateTime;
    }

    /**
     * Codes "1", "2" and "3" select the month, quarter and year membership labels; null or unknown
     * codes fall back to the month label.
     */
    private String getVipSet(String vipType) {
        String memberSet = "月会员";
        if("1".equals(vipType)){
            memberSet = "月会员";
        }else if("2".equals(vipType)){
            memberSet = "季会员";
        }else if("3".equals(vipType)){
            memberSet = "年会员";
        }
        return memberSet;
    }

    /**
     * The count stays at Integer.MAX_VALUE even when there is no data; those positions bind
     * nothing because getItemData returns null.
     */
    @Override
    public int getItemCount() {
        //数据按位置取模循环展示，实现无限滚动
        return Integer.MAX_VALUE;
    }

    /**
     * Looks up every child view once when a row is inflated, so onBindViewHolder only sets content
     * on the cached references.
     */
    public static class EvaluateViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView civ_avatar;
        private TextView tv_name;
        private TextView tv_date;
        private ImageView iv_evaluate_heart_1;
        private ImageView iv_evaluate_heart_2;
        private ImageView iv_evaluate_heart_3;
        private ImageView iv_evaluate_heart_4;
        private ImageView iv_evaluate_heart_5;
        private TextView tv_evaluate_content;
        private TextView tv_member_set;

        public EvaluateViewHolder(View itemView) {
            super(itemView);
            civ_avatar = itemView.findViewById(R.id.civ_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            iv_evaluate_heart_1 = itemView.findViewById(R.id.iv_evaluate_heart_1);
            iv_evaluate_heart_2 = itemView.findViewById(R.id.iv_evaluate_heart_2);
            iv_evaluate_heart_3 = itemView.findViewById(R.id.iv_evaluate_heart_3);
            iv_evaluate_heart_4 = itemView.findViewById(R.id.iv_evaluate_heart_4);
            iv_evaluate_heart_5 = itemView.findViewById(R.id.iv_evaluate_heart_5);
            tv_evaluate_content = itemView.findViewById(R.id.tv_evaluate_content);
            tv_member_set = itemView.findViewById(R.id.tv_member_set);
        }
    }
}
