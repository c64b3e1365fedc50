/*
 * Fills item_integral rows from points records, with a layout that depends on the record type. A
 * WITHDRAW record shows bank name, points, time, a colored status label and a bank icon. An INVITE
 * record shows the related user's nickname, a fixed subtitle, the points as a positive amount in
 * red and that user's avatar. Rows of any other type get no text or image set here.
 */
package com.lanrozo.ui.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.user.IntegralBean;
import unnamed.ImageLoader;
import unnamed.LiveColumnLauncher;

import java.util.Date;

public class IntegralListAdapter extends BaseQuickAdapter<IntegralBean.PointsListBean,BaseViewHolder> {
    public IntegralListAdapter() {
        super(R.layout.item_integral);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean.PointsListBean item) {   
        // Only WITHDRAW and INVITE are handled; an unknown or null type falls through with nothing
        // bound.
        if("WITHDRAW".equals(item.getType())){
            // Concatenating with an empty string turns a null bank name or points value into the
            // text "null" instead of failing; create_time is read as epoch milliseconds by the
            // Date constructor.
            helper.setText(R.id.tv_title,""+item.getBank_name())
                    .setText(R.id.tv_content,""+item.getPoints()+"积分")
                    .setText(R.id.tv_create_time,""+LiveColumnLauncher.formatDate(new Date(item.getCreate_time())))
                    .setText(R.id.tv_create_time,""+LiveColumnLauncher.formatDate(new Date(item.getCreate_time())));
            // Three statuses map to a label and color; any other or null status leaves tv_subtitle
            // as it was.
            if("SUCCESS".equals(item.getStatus())){
                helper.setText(R.id.tv_subtitle,"兑换成功");
                helper.setTextColor(R.id.tv_subtitle, mContext.getResources().getColor(R.color.green));
            }else if("FAIL".equals(item.getStatus())){
                helper.setText(R.id.tv_subtitle,"兑换失败");
                helper.setTextColor(R.id.tv_subtitle, mContext.getResources().getColor(R.color.red));
            }else if("WAIT".equals(item.getStatus())){
                helper.setText(R.id.tv_subtitle,"正在兑换");
                helper.setTextColor(R.id.tv_subtitle, mContext.getResources().getColor(R.color.mediumblue));
            }
            // Four known bank names get their own icon; any other name, including null, falls back
            // to icon_yl.
            if("中国银行".equals(item.getBank_name())){
                helper.setImageResource(R.id.iv_pic,R.mipmap.icon_zgyh);
            }else if("建设银行".equals(item.getBank_name())){
                helper.setImageResource(R.id.iv_pic,R.mipmap.icon_jsyh);
            }else if("农业银行".equals(item.getBank_name())){
                helper.setImageResource(R.id.iv_pic,R.mipmap.icon_nyyh);
            }else if("工商银行".equals(item.getBank_name())){
                helper.setImageResource(R.id.iv_pic,R.mipmap.icon_gsyh);
            }else {
                helper.setImageResource(R.id.iv_pic,R.mipmap.icon_yl);
            }
        }else if("INVITE".equals(item.getType())){
            // Points get a leading plus sign, so 20 points show as "+20" followed by the points
            // suffix.
            helper.setText(R.id.tv_title,""+item.getRelated_user_nickname())
                    .setText(R.id.tv_subtitle,"好友充值")
                    .setText(R.id.tv_create_time,""+LiveColumnLauncher.formatDate(new Date(item.getCreate_time())))
                    .setText(R.id.tv_content,"+"+item.getPoints()+"积分");
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.app_red));
            ImageView imageView = helper.getView(R.id.iv_pic);
            // Loads the related user's avatar into iv_pic, with course_default_avatar as the
            // fallback image.
            ImageLoader.loadAvatar(mContext,item.getRelated_user_avatar(),imageView,R.mipmap.course_default_avatar);
        }
    }
}
