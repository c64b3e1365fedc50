/*
 * Bottom-anchored dialog with one text box whose trimmed, non-empty text goes to an
 * OnTextSendListener, after which the box is cleared and the dialog closes. The confirm view and
 * the keyboard's editor actions both send through sendInputMsg. The soft keyboard is hidden on
 * dismissal and whenever the dialog window is pressed, and show refuses to add the fragment while
 * it is already attached.
 */
package com.lanrozo.ui.live.action;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lanrozo.R;

import java.util.Objects;

import unnamed.AppLogger;
import unnamed.ToastUtils;

public class SoftInputDialogFragment extends DialogFragment {
    private EditText mEditText;

    /**
     * Must be registered through setOnTextSendListener before any text is sent, because
     * sendInputMsg calls it without a null check.
     */
    private OnTextSendListener onTextSendListener;

    public interface OnTextSendListener{
        void onSend(String text);
    }


    /**
     * 发送输入框中的数据
     */
    private void sendInputMsg() {
        // Trimming makes input of only spaces count as empty, so it shows the toast instead of
        // sending; "  hi " is sent as "hi".
        String trim = mEditText.getText().toString().trim();
        if(!TextUtils.isEmpty(trim)){
            onTextSendListener.onSend(trim);
            // Clearing before dismissing leaves the box empty if the same instance is shown again.
            mEditText.setText("");
            dismiss();
        }else{
            ToastUtils.show(getContext(),"输入内容不能为空！");
        }

    }

    public static SoftInputDialogFragment newInstance() {
        SoftInputDialogFragment SoftInputFragment = new SoftInputDialogFragment();
        return SoftInputFragment;
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden through the focused view's window token; the finally block closes
        // the dialog even if the context or dialog lookup throws, though that exception still
        // propagates afterwards.
        try {
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            Dialog dialog = getDialog();
            Objects.requireNonNull(dialog);
            View view = dialog.getCurrentFocus();
            if(view != null && view.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } finally {
            super.dismiss();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            Dialog dialog = getDialog();
            Window window = Objects.requireNonNull(dialog).getWindow();
            final WindowManager.LayoutParams params = Objects.requireNonNull(window).getAttributes();
            // Pins the dialog to the bottom edge at full width, with the height of its content.
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Any press on the dialog window hides the keyboard; returning false leaves the event
            // unconsumed, so taps still reach the views inside.
            window.getDecorView().setOnTouchListener((View v,MotionEvent event)-> {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    //取消屏幕内任意地方软键盘
                    InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    Dialog mDialog = getDialog();
                    Objects.requireNonNull(mDialog);
                    View view = mDialog.getCurrentFocus();
                    if(view != null && view.getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return false;
            });
        } catch(NullPointerException e) {
            AppLogger.i(e);
        }
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the style in onCreate, before the dialog is built, lets the InputDialog theme
        // shape the dialog window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.InputDialog);
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input_text, container, false);
        mEditText = view.findViewById(R.id.et);
        view.findViewById(R.id.sure).setOnClickListener(v -> sendInputMsg());
        // Returning true marks the action as handled; any other action returns false and is left
        // to the editor's default handling.
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            switch(actionId){
                // The Done action, the Enter code and the Send action all send the text.
                case EditorInfo.IME_ACTION_DONE:
                case KeyEvent.KEYCODE_ENTER:
                    sendInputMsg();
                    return true;
                case EditorInfo.IME_ACTION_SEND:
                    sendInputMsg();
                    return true;
            }
            return false;
        });
        return view;
    }

    public void setOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.onTextSendListener = onTextSendListener;
    }

    //显示对话框
    public void show(FragmentManager manager) {
        // The three checks stop repeated calls from adding a second copy of the fragment under the
        // same tag while one is attached, showing or being removed.
        if (!isAdded() && !isVisible() && !isRemoving()) {
            super.show(manager, "danmuku");
        }
    }
}
