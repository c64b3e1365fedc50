/*
 * A filter popup that collects a start date, an end date and a phone number. Both date labels open
 * one DateSelectFragment, and its pick callback fills both labels at once. Confirm passes the
 * trimmed values to the OnScreenListener and closes. Reset clears the three fields, reports them
 * empty and closes. Closing hides the keyboard.
 */
package com.lanrozo.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanrozo.R;
import com.lanrozo.ui.common.dialog.DateSelectFragment;
import com.lanrozo.widget.AttachPopupView;

public class ScreenPopupView extends AttachPopupView
{


    public EditText                    phoneEdit;
    public TextView                    startDateView;
    public TextView                    endDateView;
    public OnScreenListener            screenListener;
    public DateSelectFragment          dateDialog;

    public ScreenPopupView(@NonNull Context context)
    {
        super(context);
    }

    @Override
    public void initViews()
    {
        dateDialog = DateSelectFragment.getInstance();
        // One dialog serves both labels; its callback delivers the start and end together.
        dateDialog.setOnDatePickListener((start, end) -> setDateRange(start, end));
        startDateView = findViewById(R.id.tv_start);
        endDateView = findViewById(R.id.tv_end);
        phoneEdit = findViewById(R.id.et_phone);
        startDateView.setOnClickListener(this::showStartDatePicker);
        endDateView.setOnClickListener(this::showEndDatePicker);
        findViewById(R.id.tv_sure).setOnClickListener(this::onSureClick);
        findViewById(R.id.tv_reset).setOnClickListener(this::onResetClick);
    }

    @Override
    public void onDismiss()
    {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the phone field's window token.
        imm.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
    }

    @Override
    public int getImplLayoutId()
    {
        return R.layout.view_screen_condition;
    }

    private void setDateRange(
            String start,
            String end)
    {
        startDateView.setText(start);
        endDateView.setText(end);
    }

    private void showStartDatePicker(View v)
    {
        // The context must be a FragmentActivity, or the cast throws ClassCastException.
        dateDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager());
    }

    private void showEndDatePicker(View v)
    {
        // Same dialog as the start label, so either label picks the whole range.
        dateDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager());
    }

    private void onSureClick(View v)
    {
        if (screenListener != null)
        {
            screenListener.onScreenFilter(startDateView.getText().toString().trim(),
                    endDateView.getText().toString().trim(),
                    phoneEdit.getText().toString().trim()
            );
        }
        // Closes even when no listener is set.
        dismiss();
    }

    private void onResetClick(View v)
    {
        startDateView.setText("");
        endDateView.setText("");
        phoneEdit.setText("");
        // The listener gets three empty strings, which clears the filter.
        if (screenListener != null)
        {
            screenListener.onScreenFilter(startDateView.getText().toString().trim(),
                    endDateView.getText().toString().trim(),
                    phoneEdit.getText().toString().trim());
        }
        dismiss();
    }

    public void setOnScreenListener(OnScreenListener screenListener)
    {
        this.screenListener = screenListener;
    }

    public interface OnScreenListener
    {
        void onScreenFilter(String start, String end, String phone);
    }


}
