/*
 * Runs a quiz over the exercises passed in the launch intent, one question at a time, with
 * `current` as the index and `right` as the number answered correctly. The options adapter drives
 * navigation. On any question but the last, checking an option scores it and moves on after 300
 * ms, while unchecking reveals a next-question button. On the last question, any change shows a
 * submit button. click() scores the shown question and then either advances or, on submit, builds
 * a history record, hands it to the presenter, opens the score screen and leaves. The presenter
 * reports the save through submitSuccess or submitFailure.
 */
package com.lanrozo.ui.lesson.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.ExerciseOptions;
import com.lanrozo.bean.Exercises;
import com.lanrozo.bean.course.CourseTestHistory;
import com.lanrozo.ui.lesson.adapter.TestOptionsAdapter;
import com.lanrozo.widget.TopBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.RxLifecycleUtils;
import io.reactivex.Observable;
import unnamed.ToastUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CourseTestActivity extends BaseActivity implements CourseTestHistoryContract.View2 {
    @BindView(R.id.top_bar)
    public TopBar topBar;
    @BindView(R.id.tv_progress)
    public TextView tvProgress;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_question)
    public TextView tvQuestion;
    @BindView(R.id.tv_sure)
    public TextView tvSure;
    private TestOptionsAdapter optionsAdapter;
    private ArrayList<Exercises> exercises;
    private int current = 0;
    private int right = 0;
    private CourseTestHistoryPresenter presenter;

    //每个选项的选中状态都与正确答案一致才算答对
    private boolean judge(List<ExerciseOptions> options) {
        if (options == null || options.size() == 0) {
            return false;
        }
        for (ExerciseOptions option : options) {
            if (option.isChecked() != option.isRight()) {
                return false;
            }
        }
        return true;
    }

    public static void launch(Context context, String albumId, String albumTitle, List<Exercises> exercise) {
        Intent intent = new Intent(context, CourseTestActivity.class);
        intent.putExtra("albumId", albumId);
        intent.putExtra("albumTitle", albumTitle);
        // The cast throws ClassCastException unless the caller passes an ArrayList.
        intent.putExtra("exercise", (ArrayList<Exercises>) exercise);
        context.startActivity(intent);
    }

    private void setQuestionData() {
        // Returns without drawing when the index has run past the list or the entry is null.
        if (exercises == null || exercises.size() <= current) {
            return;
        }
        Exercises item = exercises.get(current);
        if (item == null) {
            return;
        }
        if (item.getExerciseType() == 1) {
            tvType.setText("【单选题】");
        } else if (item.getExerciseType() == 2) {
            tvType.setText("【多选题】");
        } else if (item.getExerciseType() == 3) {
            tvType.setText("【判断题】");
        } else {
            tvType.setText("");
        }
        // The button stays hidden on each new question until the options listener reveals it.
        tvSure.setVisibility(View.GONE);
        // The counter is 1-based: current 0 of 5 exercises formats as 1 and 5.
        tvProgress.setText(String.format(getString(R.string.test_progress), (current + 1), exercises.size()));
        tvQuestion.setText(item.getExerciseTopic());
        // Types 1 and 3 (single choice and true/false, per the labels above) pass true; type 2 and
        // any other type pass false.
        optionsAdapter.setNewOptionsData(item.getExerciseOptions(), item.getExerciseType() == 1 || item.getExerciseType() == 3);
    }

    @OnClick(R.id.tv_sure)
    public void click() {
        // The shown question is scored first, so both the submit path and the next-question path
        // count it exactly once.
        if (judge(exercises.get(current).getExerciseOptions())) {
            right++;
        }
        // The button's current text decides between submitting and advancing.
        if (getString(R.string.submit).equals(tvSure.getText().toString())) {
            CourseTestHistory.ExerciseTemp temp = new CourseTestHistory.ExerciseTemp(exercises,
                    getIntent().getStringExtra("albumTitle"), right);
            // The score is an integer percentage. 3 right of 4 gives 300/4 = 75, and 2 of 3 gives
            // 66 because the division truncates.
            CourseTestHistory history = new CourseTestHistory(right * 100 / exercises.size(), temp,
                    getIntent().getStringExtra("albumId"));
            presenter.submitHistory(this, history);
            TestScoreActivity.launch(this, exercises, right);
            // The score screen is launched first, then this test screen is closed.
            onBackPressed();
        } else if (current < exercises.size() - 1) {
            current++;
            setQuestionData();
        }
    }

    @Override
    public void init() {
        topBar.setTitleText(getString(R.string.test_question))
                .setNavigationOnClickListener(v -> onBackPressed());
        rv.setLayoutManager(new LinearLayoutManager(this));
        optionsAdapter = new TestOptionsAdapter();
        rv.setAdapter(optionsAdapter);
        // On the last question, every check change only shows submit, and scoring waits for
        // click(). On earlier questions, a check scores at once and increments current right away,
        // but the redraw waits 300 ms on a timer bound to this activity's lifecycle. An uncheck
        // instead shows the next-question button, and click() scores that question.
        optionsAdapter.setOnOptionsCheckedListener(checked -> {
            if (current == exercises.size() - 1) {
                tvSure.setVisibility(View.VISIBLE);
                tvSure.setText(getString(R.string.submit));
            } else if (checked) {
                if (judge(exercises.get(current).getExerciseOptions())) {
                    right++;
                }
                if (current < exercises.size() - 1) {
                    current++;
                    //稍作延迟后切换到下一题
                    Observable.timer(300L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(RxLifecycleUtils.bindLifecycle(this))
                            .subscribe(aLong -> setQuestionData());
                }
            } else {
                tvSure.setVisibility(View.VISIBLE);
                tvSure.setText(getString(R.string.next_question));
            }
        });
        // The adapter must exist before setQuestionData runs, because setQuestionData pushes
        // options into it.
        exercises = getIntent().getParcelableArrayListExtra("exercise");
        setQuestionData();
        // The presenter is created last because only click() uses it.
        presenter = new CourseTestHistoryPresenter(this);
    }

    @Override
    public void submitFailure() {
        ToastUtils.show(this, "测试成绩保存失败");
    }

    @Override
    public void submitSuccess() {
        ToastUtils.show(this, "保存成功，打开历史成绩即可查看");
    }

    @Override
    public int layout() {
        return R.layout.activity_course_test;
    }
}
