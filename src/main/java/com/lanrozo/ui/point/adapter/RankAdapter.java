package com.lanrozo.ui.point.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.a.a.c_2;
import com.a.a.a.a.e_2;
import com.lanrozo.R;
import com.lanrozo.bean.point.PointRank;
import com.lanrozo.utils.GlideUtil;

/**
 * <pre>
 * desc   : 积分排行
 * </pre>
 */
public class RankAdapter extends c_2<PointRank.PointsRankItem, e_2> {

    public RankAdapter() {
        super(R.layout.item_point_rank);
    }

    @Override
    protected void convert(e_2 helper, PointRank.PointsRankItem item) {
        // 前三名独特的样式
        if (helper.getAdapterPosition() == 0) {
            // Positions 0 to 2 get the first, second and third rank badges with white text.
            helper.d(R.id.rank, R.drawable.bg_rank_first).e(R.id.rank, ContextCompat.getColor(mContext, R.color.white));
        } else if (helper.getAdapterPosition() == 1) {
            helper.d(R.id.rank, R.drawable.bg_rank_second).e(R.id.rank, ContextCompat.getColor(mContext, R.color.white));
        } else if (helper.getAdapterPosition() == 2) {
            helper.d(R.id.rank, R.drawable.bg_rank_third).e(R.id.rank, ContextCompat.getColor(mContext, R.color.white));
        } else {
            // Every other row resets background and text colour, because recycled holders may
            // still carry a top-three style.
            helper.d(R.id.rank, 0).e(R.id.rank, ContextCompat.getColor(mContext, R.color.color333333));
        }

        TextView heart = (TextView) helper.e(R.id.heart);
        Drawable drawable;
        if (item.getRankingIsLiked()) {
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_rank_like);
        } else {
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_rank_dislike);
        }
        if (drawable != null) {
            // setCompoundDrawables needs explicit bounds; drawable sized to its intrinsic minimum.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            heart.setCompoundDrawables(null, null, null, drawable);
        }

        // Rank text is 1-based: position 0 shows "1".
        helper.a(R.id.rank, helper.getAdapterPosition() + 1 + "")
                .a(R.id.name, item.getUserNickname())
                .a(R.id.point, item.getUserPoints() + "")
                .a(R.id.heart, item.getRankingLikeNum() + "")
                .b(R.id.heart);

        GlideUtil.loadAvatar(mContext, item.getUserAvatar(), (ImageView) helper.e(R.id.head), R.mipmap.default_avatar_red);
    }

    /**
     * Updates the like locally without a request: marks liked and adds one, e.g. 7 becomes 8, then
     * redraws only that row.
     */
    public void notifyRankLike(int position) {
        getData().get(position).setRankingIsLiked(true);
        int like = getData().get(position).getRankingLikeNum();
        like++;
        getData().get(position).setRankingLikeNum(like);
        notifyItemChanged(position);
    }
}
