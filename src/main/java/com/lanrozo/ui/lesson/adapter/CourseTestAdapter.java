/*
 * Shows a finished quiz as sectioned rows. Header sections carry a question and its type, and item
 * sections carry one answer option, colored by whether it was picked and whether it is correct.
 * The constructor passes item_course_option for options and item_course_exercise for headers to
 * the section adapter. Each header is decoded in convertHead, and each option is styled in
 * convert.
 */
package com.lanrozo.ui.lesson.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrozo.R;
import com.lanrozo.bean.course.CourseTestSection;

import java.util.List;

public class CourseTestAdapter extends BaseSectionQuickAdapter<CourseTestSection, BaseViewHolder> {
    public CourseTestAdapter(@Nullable List<CourseTestSection> data) {
        super(R.layout.item_course_option, R.layout.item_course_exercise, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CourseTestSection item) {
        // Two flags decide the color and mark. A correct option always gets the correct style,
        // whether or not it was picked. A wrong option that was picked gets the error style. A
        // wrong option that was not picked stays neutral with the unchecked mark.
        helper.setText(R.id.checkbox, item.t.getValue());
        if (item.t.isChecked()){
            if (item.t.isRight()){
                helper.setTextColor(R.id.checkbox, Color.parseColor("#55bd76"))
                        .setImageResource(R.id.mark, R.mipmap.icon_test_option_right);
            }else {
                helper.setTextColor(R.id.checkbox, Color.parseColor("#ff654f"))
                        .setImageResource(R.id.mark, R.mipmap.icon_test_option_error);
            }
        }else {
            if (item.t.isRight()){
                helper.setTextColor(R.id.checkbox, Color.parseColor("#55bd76"))
                        .setImageResource(R.id.mark, R.mipmap.icon_test_option_right);
            }else {
                helper.setTextColor(R.id.checkbox, Color.parseColor("#333333"))
                        .setImageResource(R.id.mark, R.mipmap.icon_test_option_uncheck);
            }
        }

    }

    @Override
    public void convertHead(BaseViewHolder helper, CourseTestSection item) {
        // The header puts a one-character type code before the question text, so "2Which..." shows
        // "Which..." under the multiple-choice label. The header must be at least one character
        // long, or substring throws. Codes other than 1–3 clear the type label.
        helper.setText(R.id.tv_question, item.header.substring(1));
        switch (item.header.substring(0, 1)){
            case "1":
                helper.setText(R.id.tv_type, "【单选题】");
                break;
            case "2":
                helper.setText(R.id.tv_type, "【多选题】");
                break;
            case "3":
                helper.setText(R.id.tv_type, "【判断题】");
                break;
            default:
                helper.setText(R.id.tv_type, "");
                break;
        }
    }
}
