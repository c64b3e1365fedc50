/*
 * Bottom sheet whose layout binding is inflated in the constructor, with cancel wired to dismiss.
 * Every public setter returns this for chaining. Each alias calls one of the two real setters, so
 * all names end on the same two views. Setting a listener again replaces the earlier one on that
 * view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanrozo.databinding.DialogChoosePayTypeBinding;

/**
 * The sheet that asks how to pay: Alipay first, WeChat Pay second, and cancel. A choice only runs
 * the listener set for it; the listener closes the sheet.
 */
public class ActionSheetDialog extends BottomSheetDialog {

    private final DialogChoosePayTypeBinding binding;

    public ActionSheetDialog(Context context) {
        super(context);
        // The binding is inflated without a parent and then becomes the dialog's content.
        binding = DialogChoosePayTypeBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Only cancel closes the sheet by itself; the two payment choices close it only if their
        // listener does.
        binding.cancel.setOnClickListener(v -> dismiss());
    }

    public ActionSheetDialog setAlipayListener(View.OnClickListener listener) {
        // The Alipay row is the first choice; the "first" and "Alipay" aliases both land here.
        binding.alipay.setOnClickListener(listener);
        return this;
    }

    public ActionSheetDialog setWxPayListener(View.OnClickListener listener) {
        // The WeChat row is the second choice; the "second", "wx" and "Wechat" aliases land here.
        binding.wx.setOnClickListener(listener);
        return this;
    }

    // The same two choices under the names the screens use.

    public ActionSheetDialog setAlipayAction(View.OnClickListener listener) {
        return setAlipayListener(listener);
    }

    public ActionSheetDialog setWxPayAction(View.OnClickListener listener) {
        return setWxPayListener(listener);
    }

    public ActionSheetDialog setFirstClickListener(View.OnClickListener listener) {
        return setAlipayListener(listener);
    }

    public ActionSheetDialog setSecondClickListener(View.OnClickListener listener) {
        return setWxPayListener(listener);
    }

    public ActionSheetDialog setOnAlipayClick(View.OnClickListener listener) {
        return setAlipayListener(listener);
    }

    public ActionSheetDialog setOnWechatClick(View.OnClickListener listener) {
        return setWxPayListener(listener);
    }

    public ActionSheetDialog setOnAlipayClickListener(View.OnClickListener listener) {
        return setAlipayListener(listener);
    }

    public ActionSheetDialog setOnWxPayClickListener(View.OnClickListener listener) {
        return setWxPayListener(listener);
    }

    public ActionSheetDialog onAlipayClick(View.OnClickListener listener) {
        return setAlipayListener(listener);
    }

    public ActionSheetDialog onWechatClick(View.OnClickListener listener) {
        return setWxPayListener(listener);
    }
}
