/*
 * Butter Knife binding for InteractItemFragment: the constructor finds each required view under
 * the root, casts it into the fragment's fields, and wires debounced clicks on praise, sure and
 * vip to praise(), send() and open(), plus a text watcher on et that calls OnTextChanged(). The
 * views that carry listeners are kept in fields so unbind can detach exactly those listeners after
 * nulling the fragment's fields, and unbind may run only once.
 */
package com.lanrozo.ui.live.action;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrozo.R;
import com.lanrozo.ui.live.widght.HeartLayout;

public class InteractItemFragment_ViewBinding implements Unbinder {

  private InteractItemFragment target;

  /**
   * Kept, like the other listener-carrying views, so unbind can remove their listeners after the
   * fragment fields have been nulled.
   */
  private View viewTvPraise;

  private View viewEt;

  /**
   * Held as a field because removeTextChangedListener needs the same watcher instance that was
   * added.
   */
  private TextWatcher viewEtTextWatcher;

  private View viewSure;

  private View viewVip;

  @UiThread
  public InteractItemFragment_ViewBinding(final InteractItemFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'praise'");
    target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    viewTvPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.praise();
      }
    });
    view = Utils.findRequiredView(source, R.id.et, "field 'et' and method 'OnTextChanged'");
    target.et = Utils.castView(view, R.id.et, "field 'et'", EditText.class);
    viewEt = view;
    // Only onTextChanged forwards to the fragment; the before and after callbacks are empty, so
    // OnTextChanged() runs once per edit and gets no text passed on.
    viewEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtTextWatcher);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'send'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.send();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip, "field 'vip' and method 'open'");
    target.vip = Utils.castView(view, R.id.vip, "field 'vip'", TextView.class);
    viewVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.open();
      }
    });
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", HeartLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractItemFragment target = this.target;
    // Throws on a repeated unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPraise = null;
    target.et = null;
    target.rv = null;
    target.sure = null;
    target.vip = null;
    target.heartLayout = null;

    viewTvPraise.setOnClickListener(null);
    viewTvPraise = null;
    ((TextView) viewEt).removeTextChangedListener(viewEtTextWatcher);
    viewEtTextWatcher = null;
    viewEt = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewVip.setOnClickListener(null);
    viewVip = null;
  }
}
