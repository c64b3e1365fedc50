package com.lanrozo.ui.common.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lanrozo.R;
import com.lanrozo.widget.WheelView;

import java.util.Calendar;

import unnamed.AppLogger;
import unnamed.ToastUtils;

/**
 * 选择某年某月的dialog fragment
 */
public class MonthSelectFragment extends DialogFragment {

    private boolean onlyYear;
    private int year;
    private int month;
    private EventComingListener onEventComingListener;

    /**
     * onlyYear is passed in the arguments under the key "type" so it is restored after the
     * fragment is recreated.
     */
    public static MonthSelectFragment getInstance(boolean onlyYear) {
        MonthSelectFragment monthSelectFragment = new MonthSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", onlyYear);
        monthSelectFragment.setArguments(bundle);
        return monthSelectFragment;
    }

    /**
     * 获取月份
     */
    private String[] getMonths(int y) {
        Calendar cal = Calendar.getInstance();
        String[] dataList;
        if (cal.get(Calendar.YEAR) == y) {
            dataList = new String[cal.get(Calendar.MONTH) + 1];
        } else {
            dataList = new String[12];
        }
        for (int i = 1; i <= dataList.length; i++) {
            dataList[i - 1] = i + "月";
        }
        return dataList;
    }

    /**
     * 获取年数
     */
    private String[] getYears() {
        int startYear = 2017;
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        String[] dataList = new String[currentYear - startYear + 1];
        for (int i = startYear; i <= currentYear; i++) {
            dataList[i - startYear] = i + "年";
        }
        return dataList;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
        if (getArguments() != null) {
            onlyYear = getArguments().getBoolean("type");
        }
        if (savedInstanceState != null) {
            year = savedInstanceState.getInt("year", year);
            month = savedInstanceState.getInt("month", month);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("year", year);
        outState.putInt("month", month);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_month_select, container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onEventComingListener != null) {
            onEventComingListener.onDismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WheelView rvYear = view.findViewById(R.id.rv_year);
        WheelView rvMonth = view.findViewById(R.id.rv_month);
        if (onlyYear) {
            rvMonth.setVisibility(View.GONE);
        } else {
            rvMonth.setVisibility(View.VISIBLE);
        }
        String[] years = getYears();
        rvYear.setData(years);
        rvYear.setWrapSelectorWheel(false);
        // year and month come from show(); they are restored from the saved state if the
        // fragment is recreated.
        rvYear.post(() -> rvYear.setValue(year - 2017));
        rvYear.setNormalTextColor(Color.parseColor("#333333"));
        rvYear.setSelectedTextColor(Color.parseColor("#ff654f"));
        if (!onlyYear) {
            // The month wheel only follows year changes when it is visible.
            rvYear.setOnValueChangedListener((picker, oldVal, newVal) -> {
                try {
                    String item = years[newVal];
                    // Drops the one-character 年 suffix before parsing, so "2020年" becomes 2020.
                    rvMonth.setData(getMonths(Integer.parseInt(item.substring(0, item.length() - 1))));
                } catch (Exception e) {
                    AppLogger.e(e);
                }
            });
            rvMonth.setData(getMonths(year));
            rvMonth.setWrapSelectorWheel(false);
            rvMonth.post(() -> rvMonth.setValue(month - 1));
            rvMonth.setNormalTextColor(Color.parseColor("#333333"));
            rvMonth.setSelectedTextColor(Color.parseColor("#ff654f"));
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (onEventComingListener != null) {
                try {
                    String yearItem = rvYear.getContentByCurrValue();
                    int yearV = Integer.parseInt(yearItem.substring(0, yearItem.length() - 1));
                    // monthV stays null in year-only mode, and the listener must accept null.
                    Integer monthV = null;
                    if (!onlyYear) {
                        String monthItem = rvMonth.getContentByCurrValue();
                        monthV = Integer.parseInt(monthItem.substring(0, monthItem.length() - 1));
                    }
                    onEventComingListener.onTimeSelected(yearV, monthV);
                } catch (NumberFormatException e) {
                    ToastUtils.show(getContext(), "时间初始化错误");
                }
                // The dialog is dismissed even if parsing fails, but only when a listener is set.
                dismiss();
            }
        });
    }

    public MonthSelectFragment setOnEventComingListener(EventComingListener onEventComingListener) {
        this.onEventComingListener = onEventComingListener;
        return this;
    }

    /**
     * Stores the initial selection before showing, so it is ready when onViewCreated runs.
     */
    public void show(FragmentManager fragmentManager, int year, int month) {
        this.year = year;
        this.month = month;
        super.show(fragmentManager, "month");
    }

    /**
     * 日期选择监听接口
     */
    public interface EventComingListener {
        void onTimeSelected(int year, Integer month);

        void onDismiss();
    }
}
