package com.lanrozo.ui.common.dialog;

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
 * 选择某一段日期的dialog fragment
 */
public class DateSelectFragment extends DialogFragment {

    private DatePickListener onDatePickListener;

    /**
     * 获取天数
     */
    private String[] getDays(int y, int m) {
        Calendar cal = Calendar.getInstance();
        if (cal.get(Calendar.YEAR) != y || cal.get(Calendar.MONTH) + 1 != m) {
            cal.set(y, m, 0); //输入类型为int类型
        }
        int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        String[] dataList = new String[dayOfMonth];
        for (int i = 1; i <= dayOfMonth; i++) {
            dataList[i - 1] = String.valueOf(i);
        }
        return dataList;
    }

    public static DateSelectFragment getInstance() {
        return new DateSelectFragment();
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
            dataList[i - 1] = String.valueOf(i);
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
            dataList[i - startYear] = String.valueOf(i);
        }
        return dataList;
    }

    /**
     * The initial value is set inside post so it is applied after the wheel has its data and is
     * laid out; it selects the last entry, which is the latest year, month or day.
     */
    private void setWheelViewStyle(WheelView wheelView, String[] data) {
        wheelView.setData(data);
        wheelView.setWrapSelectorWheel(false);
        wheelView.post(() -> wheelView.setValue(data.length - 1));
        wheelView.setNormalTextColor(Color.parseColor("#333333"));
        wheelView.setSelectedTextColor(Color.parseColor("#ff654f"));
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_date_pick, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WheelView rvStartYear = view.findViewById(R.id.rv_start_year);
        WheelView rvStartMonth = view.findViewById(R.id.rv_start_month);
        WheelView rvStartDay = view.findViewById(R.id.rv_start_day);

        WheelView rvEndYear = view.findViewById(R.id.rv_end_year);
        WheelView rvEndMonth = view.findViewById(R.id.rv_end_month);
        WheelView rvEndDay = view.findViewById(R.id.rv_end_day);

        String[] years = getYears();
        setWheelViewStyle(rvStartYear, years);
        setWheelViewStyle(rvEndYear, years);

        // Both ranges start on the current year, month and day. Errors are logged so the dialog
        // still opens.
        try {
            Calendar calendar = Calendar.getInstance();
            setWheelViewStyle(rvStartMonth, getMonths(calendar.get(Calendar.YEAR)));
            setWheelViewStyle(rvEndMonth, getMonths(calendar.get(Calendar.YEAR)));
            setWheelViewStyle(rvStartDay, getDays(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
            setWheelViewStyle(rvEndDay, getDays(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
        } catch (Exception e) {
            AppLogger.e(e);
        }

        // When a start year is chosen, the day list is rebuilt for month 1 because the month wheel
        // has just been reset.
        rvStartYear.setOnValueChangedListener((picker, oldVal, newVal) -> {
            try {
                rvStartMonth.setData(getMonths(Integer.parseInt(years[newVal])));
                rvStartDay.setData(getDays(Integer.parseInt(years[newVal]), 1));
            } catch (Exception e) {
                AppLogger.e(e);
            }
        });
        rvStartMonth.setOnValueChangedListener((picker, oldVal, newVal) -> {
            try {
                rvStartDay.setData(getDays(Integer.parseInt(rvStartYear.getContentByCurrValue()), Integer.parseInt(rvStartMonth.getContentByCurrValue())));
            } catch (Exception e) {
                AppLogger.e(e);
            }
        });

        rvEndYear.setOnValueChangedListener((picker, oldVal, newVal) -> {
            try {
                rvEndMonth.setData(getMonths(Integer.parseInt(years[newVal])));
                rvEndDay.setData(getDays(Integer.parseInt(years[newVal]), 1));
            } catch (Exception e) {
                AppLogger.e(e);
            }
        });
        rvEndMonth.setOnValueChangedListener((picker, oldVal, newVal) -> {
            try {
                rvEndDay.setData(getDays(Integer.parseInt(rvEndYear.getContentByCurrValue()), Integer.parseInt(rvEndMonth.getContentByCurrValue())));
            } catch (Exception e) {
                AppLogger.e(e);
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });

        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // 依次按年、月、日比较结束时间与开始时间
            boolean endBeforeStart;
            // Compares wheel indices instead of the shown text. This is valid because each wheel
            // lists its values in ascending order starting at 1 or 2017.
            if (rvEndYear.getValue() != rvStartYear.getValue()) {
                endBeforeStart = rvEndYear.getValue() < rvStartYear.getValue();
            } else if (rvEndMonth.getValue() != rvStartMonth.getValue()) {
                endBeforeStart = rvEndMonth.getValue() < rvStartMonth.getValue();
            } else {
                endBeforeStart = rvEndDay.getValue() < rvStartDay.getValue();
            }
            if (endBeforeStart) {
                ToastUtils.show(getContext(), "结束时间不能早于开始时间，请重新选择");
                return;
            }
            // Without a listener, the sure button does nothing and the dialog stays open. Dates
            // are sent as unpadded strings such as 2020-3-5.
            if (onDatePickListener != null) {
                onDatePickListener.onDateSelected(rvStartYear.getContentByCurrValue() + "-" + rvStartMonth.getContentByCurrValue() + "-" + rvStartDay.getContentByCurrValue(),
                        rvEndYear.getContentByCurrValue() + "-" + rvEndMonth.getContentByCurrValue() + "-" + rvEndDay.getContentByCurrValue());
                dismiss();
            }
        });
    }

    public void setOnDatePickListener(DatePickListener onDatePickListener) {
        this.onDatePickListener = onDatePickListener;
    }

    /**
     * Fixed tag "date"; callers use it to find the dialog.
     */
    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, "date");
    }

    /**
     * 日期选择监听接口
     */
    public interface DatePickListener {
        void onDateSelected(String start, String end);
    }
}
