/*
 * Binds the account layout to typed fields: a LinearLayout root holding a recharge text view, a
 * RecyclerView, a TitleBar and three more text views. inflate creates the tree and passes it to
 * bind. bind resolves each child by id under the root and returns the binding only when all six
 * are found; otherwise it throws with the resource name of the first missing id.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.view.TitleBar;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bnRecharge;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTip;

  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView bnRecharge,
      @NonNull RecyclerView rv, @NonNull TitleBar topBar, @NonNull TextView tvAccount,
      @NonNull TextView tvDesc, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.bnRecharge = bnRecharge;
    this.rv = rv;
    this.topBar = topBar;
    this.tvAccount = tvAccount;
    this.tvDesc = tvDesc;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here by addView rather than by the inflater, so root stays the layout's
    // own root and bind searches beneath it. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block with id holding the id whose view was absent. The
    // success path returns from inside the block, so the code after it runs only on a miss.
    missingId: {
      id = R.id.bn_recharge;
      TextView bnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (bnRecharge == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityAccountBinding((LinearLayout) rootView, bnRecharge, rv, topBar, tvAccount,
          tvDesc, tvTip);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
