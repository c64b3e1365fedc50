/*
 * Renders the points leaderboard. Each row shows rank, avatar, nickname, points and a like count,
 * with the top three ranks styled apart and the like icon chosen by liked state. notifyRankLike
 * changes the stored item and redraws its row, so convert reads the new state.
 */
package com.lanrozo.ui.point.adapter;

import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.point.PointRank;
import unnamed.ImageLoader;

/**
 * <pre>
 * desc   : 积分排行
 * </pre>
 */
public class RankAdapter extends BaseQuickAdapter<PointRank.PointsRankItem, BaseViewHolder> {

    public RankAdapter() {
        super(R.layout.item_point_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointRank.PointsRankItem item) {
        // 前三名独特的样式
        if (helper.getAdapterPosition() == 0) {
            helper.setBackgroundRes(R.id.rank, R.drawable.bg_rank_first).setTextColor(R.id.rank, ContextCompat.getColor(mContext, R.color.white));
        } else if (helper.getAdapterPosition() == 1) {
            helper.setBackgroundRes(R.id.rank, R.drawable.bg_rank_second).setTextColor(R.id.rank, ContextCompat.getColor(mContext, R.color.white));
        } else if (helper.getAdapterPosition() == 2) {
            helper.setBackgroundRes(R.id.rank, R.drawable.bg_rank_third).setTextColor(R.id.rank, ContextCompat.getColor(mContext, R.color.white));
        } else {
            // Rows are recycled, so ranks after third must clear the medal background and restore
            // the dark text color, or they would keep a top-three style.
            helper.setBackgroundRes(R.id.rank, 0).setTextColor(R.id.rank, ContextCompat.getColor(mContext, R.color.color333333));
        }

        TextView heart = (TextView) helper.getView(R.id.heart);
        Drawable drawable;
        if (item.getRankingIsLiked()) {
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_rank_like);
        } else {
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_rank_dislike);
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // setCompoundDrawables needs the explicit bounds set above; the icon is placed below
            // the count text.
            heart.setCompoundDrawables(null, null, null, drawable);
        }

        // Integer addition runs before string concatenation, so position 0 shows 1. Taps on the
        // heart go to the adapter's child click listener.
        helper.setText(R.id.rank, helper.getAdapterPosition() + 1 + "")
                .setText(R.id.name, item.getUserNickname())
                .setText(R.id.point, item.getUserPoints() + "")
                .setText(R.id.heart, item.getRankingLikeNum() + "")
                .addOnClickListener(R.id.heart);

        ImageLoader.loadAvatar(mContext, item.getUserAvatar(), (ImageView) helper.getView(R.id.head), R.mipmap.default_avatar_red);
    }

    /**
     * Marks the row liked and adds one to its count, e.g. 7 becomes 8, then notifyItemChanged
     * rebinds just that row. The position must index into getData().
     */
    public void notifyRankLike(int position) {
        getData().get(position).setRankingIsLiked(true);
        int like = getData().get(position).getRankingLikeNum();
        like++;
        getData().get(position).setRankingLikeNum(like);
        notifyItemChanged(position);
    }
}
