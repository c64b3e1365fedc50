/*
 * Shows the result of a course test: a percentage score, a line giving the right count out of the
 * total, and a list of each question followed by its options. launch passes the exercises and the
 * right count as extras. init reads them back, builds the list through convertData and then the
 * score text through setScoreUI. If the exercise extra is missing, neither the list nor the score
 * is shown.
 */
package com.lanrozo.ui.lesson.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.ExerciseOptions;
import com.lanrozo.bean.Exercises;
import com.lanrozo.bean.course.CourseTestSection;
import com.lanrozo.ui.lesson.adapter.CourseTestAdapter;
import com.lanrozo.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class TestScoreActivity extends BaseActivity {
    @BindView(R.id.top_bar)
    public TopBar topBar;
    @BindView(R.id.score)
    public TextView score;
    @BindView(R.id.desc)
    public TextView desc;
    @BindView(R.id.rv)
    public RecyclerView rv;

    public static void launch(Context context, ArrayList<Exercises> exercise, int rightCount) {
        Intent intent = new Intent(context, TestScoreActivity.class);
        intent.putExtra("exercise", exercise);
        intent.putExtra("right", rightCount);
        context.startActivity(intent);
    }

    @Override
    public int layout() {
        return R.layout.activity_test_score;
    }

    /**
     * The score is an integer percent, truncated: 7 right out of 9 gives 700 / 9 = 77. The number
     * gets a 40dp span and the one-character unit after it gets 15dp.
     */
    private void setScoreUI(int right, int total) {
        SpannableString span1 = new SpannableString(String.format("%s分", right * 100 / total));
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(40, true);
        span1.setSpan(span, 0, span1.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan scoreSpan = new AbsoluteSizeSpan(15, true);
        span1.setSpan(scoreSpan, span1.length() - 1, span1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        score.setText(span1);

        // the right and total counts are highlighted, the surrounding text stays white
        SpannableString span2 = new SpannableString(String.format(getString(R.string.test_result_score), right, total));
        // The offsets assume two characters before the right count and one character after the
        // total. With right 7 and total 9, indexes 0 to 2 are white, 2 to 3 highlighted, 3 to
        // length minus 2 white, length minus 2 to length minus 1 highlighted, and the last
        // character white.
        span2.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorF9DA47)), 2, String.valueOf(right).length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span2.setSpan(new ForegroundColorSpan(Color.WHITE), String.valueOf(right).length() + 2, span2.length() - 1 - String.valueOf(total).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorF9DA47)), span2.length() - 1 - String.valueOf(total).length(), span2.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span2.setSpan(new ForegroundColorSpan(Color.WHITE), span2.length() - 1, span2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        desc.setText(span2);
    }

    /**
     * Flattens the exercises into sections: a header for each exercise whose text is its type and
     * topic joined, followed by one item for each option. For example, two exercises with three
     * options each give eight rows.
     */
    public void convertData(List<Exercises> mData) {
        List<CourseTestSection> data = new ArrayList<>();
        for (Exercises exercises : mData) {
            data.add(new CourseTestSection(true, exercises.getExerciseType() + exercises.getExerciseTopic()));
            for (ExerciseOptions option : exercises.getExerciseOptions()) {
                data.add(new CourseTestSection(option));
            }
        }
        CourseTestAdapter adapter = new CourseTestAdapter(data);
        rv.setAdapter(adapter);
    }

    @Override
    public void init() {
        topBar.setTitleText(getString(R.string.test_result)).setNavigationOnClickListener(v -> onBackPressed());
        rv.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<Exercises> exercise = getIntent().getParcelableArrayListExtra("exercise");
        if (exercise != null) {
            convertData(exercise);
            // The total is the number of exercises, and a missing right extra counts as 0.
            setScoreUI(getIntent().getIntExtra("right", 0), exercise.size());
        }
    }
}
