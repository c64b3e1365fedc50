/*
 * Shows each contact as a checkbox labelled with the name above the number, styled with spans, and
 * keeps each item's checked flag in step with its box. Items marked selected are shown disabled
 * and get no listener. Other items write the new state back into the item and tell the optional
 * OnCheckedItemListener the row's current position.
 */
package com.lanrozo.ui.group.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.group.Contact;

public class ContactAdapter extends BaseQuickAdapter<Contact,BaseViewHolder> {
  public interface OnCheckedItemListener{
    void onItemChecked(int position);
  }
  private OnCheckedItemListener onCheckedItemListener;

  public void setOnCheckedItemListener(OnCheckedItemListener onCheckedItemListener) {
    this.onCheckedItemListener = onCheckedItemListener;
  }
  public ContactAdapter() {
    super(R.layout.item_contact);
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, Contact item) {
    // getName is read for its length below, so it must not be null. With name "Li" and number
    // "123", the text has length 6: the name covers 0..2, and the number spans cover 2..6, which
    // includes the newline.
    SpannableString string = new SpannableString(item.getName()+"\n"+item.getNumber());
    // Passing true makes the size density-independent: 15dp for the name, and 12dp for the number
    // below.
    AbsoluteSizeSpan nameSpan = new AbsoluteSizeSpan(15,true);
    string.setSpan(nameSpan,0, item.getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    AbsoluteSizeSpan teleSpan = new AbsoluteSizeSpan(12,true);
    string.setSpan(teleSpan, item.getName().length(), string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.mine_shaft));
    string.setSpan(colorSpan,0, item.getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color666666));
    string.setSpan(colorSpan2, item.getName().length(), string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    helper.setText(R.id.checkbox,string);
    // The listener is removed before setChecked so a recycled row's old lambda cannot fire and
    // overwrite another item's checked flag.
    helper.setOnCheckedChangeListener(R.id.checkbox, null);
    helper.setChecked(R.id.checkbox, item.isChecked());
    // Selected items are locked. The box is disabled and left with no listener, so this row never
    // changes their checked flag.
    if (item.isSelected()) {
      helper.setEnabled(R.id.checkbox,false);
    }else {
      helper.setEnabled(R.id.checkbox,true);
      helper.setOnCheckedChangeListener(R.id.checkbox, (buttonView, isChecked) -> {
        item.setChecked(isChecked);
        if (onCheckedItemListener != null) {
          // The position is read at click time, so it reflects where the row is now rather than
          // where it was bound.
          onCheckedItemListener.onItemChecked(helper.getAdapterPosition());
        }
      });
    }
  }
}
