package com.lanrozo.ui.user.adapter;

import android.widget.ImageView;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.lanrozo.R;
import com.lanrozo.bean.user.IntegralBean;
import com.lanrozo.utils.DateUtil;
import com.lanrozo.utils.GlideUtil;

public class IntegralListAdapter extends c_2<IntegralBean.PointsListBean,e_2> {
    public IntegralListAdapter() {
        super(R.layout.item_integral);
    }

    @Override
    protected void convert(e_2 helper, IntegralBean.PointsListBean item) {   
        // Only WITHDRAW and INVITE types fill the row; any other type leaves whatever the recycled
        // view last showed.
        if("WITHDRAW".equals(item.getType())){
            // String concatenation turns a null bank name or points value into the text "null"
            // rather than throwing.
            helper.a(R.id.tv_title,""+item.getBank_name())
                    .a(R.id.tv_content,""+item.getPoints()+"积分")
                    .a(R.id.tv_create_time,""+DateUtil.getStringByFormat(item.getCreate_time(),DateUtil.dateFormatYMD))
                    .a(R.id.tv_create_time,""+DateUtil.getStringByFormat(item.getCreate_time(),DateUtil.dateFormatYMD));
            // A status other than SUCCESS, FAIL or WAIT leaves the subtitle text and colour from
            // the previously bound row.
            if("SUCCESS".equals(item.getStatus())){
                helper.a(R.id.tv_subtitle,"兑换成功");
                helper.e(R.id.tv_subtitle, mContext.getResources().getColor(R.color.green));
            }else if("FAIL".equals(item.getStatus())){
                helper.a(R.id.tv_subtitle,"兑换失败");
                helper.e(R.id.tv_subtitle, mContext.getResources().getColor(R.color.red));
            }else if("WAIT".equals(item.getStatus())){
                helper.a(R.id.tv_subtitle,"正在兑换");
                helper.e(R.id.tv_subtitle, mContext.getResources().getColor(R.color.mediumblue));
            }
            // Bank icons match on exact bank name text; any unmatched or null name falls back to
            // the generic icon.
            if("中国银行".equals(item.getBank_name())){
                helper.b(R.id.iv_pic,R.mipmap.icon_zgyh);
            }else if("建设银行".equals(item.getBank_name())){
                helper.b(R.id.iv_pic,R.mipmap.icon_jsyh);
            }else if("农业银行".equals(item.getBank_name())){
                helper.b(R.id.iv_pic,R.mipmap.icon_nyyh);
            }else if("工商银行".equals(item.getBank_name())){
                helper.b(R.id.iv_pic,R.mipmap.icon_gsyh);
            }else {
                helper.b(R.id.iv_pic,R.mipmap.icon_yl);
            }
        }else if("INVITE".equals(item.getType())){
            helper.a(R.id.tv_title,""+item.getRelated_user_nickname())
                    .a(R.id.tv_subtitle,"好友充值")
                    .a(R.id.tv_create_time,""+DateUtil.getStringByFormat(item.getCreate_time(),DateUtil.dateFormatYMD))
                    .a(R.id.tv_content,"+"+item.getPoints()+"积分");
            helper.e(R.id.tv_content, mContext.getResources().getColor(R.color.app_red));
            // The same iv_pic view holds a bank icon for withdrawals and an avatar for invites, so
            // each branch must set it.
            ImageView imageView = helper.e(R.id.iv_pic);
            GlideUtil.loadAvatar(mContext,item.getRelated_user_avatar(),imageView,R.mipmap.course_default_avatar);
        }
    }
}
