/*
 * Binds the activity_recharge layout to a confirm button, a RecyclerView, a TopBar and an account
 * TextView under a LinearLayout root. inflate produces the tree and bind resolves each required
 * view by id, so the public fields are non-null once a binding exists. A missing id makes bind
 * throw before any binding is built.
 */
package com.lanrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrozo.R;
import com.lanrozo.widget.TopBar;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bnSure;

  /**
   * The binding sets neither an adapter nor a layout manager on rv; the RecyclerView shows no
   * items until both are supplied.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAccount;

  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull Button bnSure,
      @NonNull RecyclerView rv, @NonNull TopBar topBar, @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.bnSure = bnSure;
    this.rv = rv;
    this.topBar = topBar;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, and the explicit addView below attaches the root, so the view
    // passed to bind is always the layout root. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id set to that view's id. The views after it are never
    // searched.
    missingId: {
      id = R.id.bn_sure;
      Button bnSure = ViewBindings.findChildViewById(rootView, id);
      if (bnSure == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // topBar here is com.lanrozo.widget.TopBar, not the view.TitleBar used by other screens, so
      // the layout must declare that class.
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. It throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityRechargeBinding((LinearLayout) rootView, bnSure, rv, topBar, tvAccount);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which is placed in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
