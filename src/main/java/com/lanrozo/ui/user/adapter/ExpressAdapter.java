/*
 * Renders a delivery-tracking timeline in which each row shows a time and a status text whose
 * phone numbers become tappable links. CustomLinkify marks the numbers, and this adapter passes
 * itself in so that taps arrive at onSpanClick. onSpanClick asks for confirmation before opening
 * the dialer with the tapped number. The row at adapter position 0 gets a colored dot and title,
 * and all other rows are grey.
 */
package com.lanrozo.ui.user.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.other.KD;
import com.lanrozo.util.CustomLinkify;

import com.lanrozo.widget.ConfirmDialog;
import com.lanrozo.util.SpanClickListener;

public class ExpressAdapter extends BaseQuickAdapter<KD.KDItem, BaseViewHolder> implements SpanClickListener {

    public ExpressAdapter() {
        super(R.layout.item_kd);
    }

    @Override
    public boolean onSpanClick(String content) {
        // The scheme check ignores case; only tel: links show the dialog and return true, and any
        // other content returns false.
        if (content.toLowerCase().startsWith("tel:")) {
            final Uri uri = Uri.parse(content);
            // getSchemeSpecificPart drops the tel: prefix, so the dialog shows only the number.
            final String phoneNumber = uri.getSchemeSpecificPart();
            new ConfirmDialog.AlertDialogBuilder(mContext)
                    .setTitle(mContext.getString(R.string.call))
                    .setMessage(phoneNumber)
                    .setPositiveListener(v -> {
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        // Starting an activity from a context that is not an Activity requires a
                        // new task, so the flag keeps the dial intent from failing there.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    })
                    .setNegativeListener(null)
                    .show();
            return true;
        }
        return false;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, KD.KDItem item) {
        helper.setText(R.id.tv_date, item.getTime());
        TextView tvTitle = helper.getView(R.id.tv_title);
        SpannableStringBuilder ssb = new SpannableStringBuilder(item.getStatus());
        // Without a link movement method the spans would be drawn but taps would never reach their
        // click handlers.
        tvTitle.setMovementMethod(LinkMovementMethod.getInstance());

        CustomLinkify.linkify(ssb, Linkify.PHONE_NUMBERS,
                Color.parseColor("#4DCBFF"), ContextCompat.getColor(mContext, android.R.color.transparent), this);
        tvTitle.setText(ssb);

        // Both branches set the dot and the title color, so a holder recycled between the first
        // and later positions never keeps the wrong look.
        if (helper.getAdapterPosition() == 0) {
            helper.setImageResource(R.id.tv_spot, R.drawable.bg_ff654f_white_circle)
                    .setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.main_color));
        } else {
            helper.setImageResource(R.id.tv_spot, R.drawable.bg_efefef_circle)
                    .setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color666666));
        }
    }
}
