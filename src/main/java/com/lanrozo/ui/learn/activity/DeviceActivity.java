/*
 * Lists the screen-casting receivers found by the app-wide LelinkHelper and lets the user pick
 * one. Setup registers a connectivity receiver and an IUIUpdateListener on the helper, fills the
 * adapter with any devices the helper already holds, then starts a search. Search updates reach
 * mUIUpdateListener, are posted to UIHandler as UPDATE_STATE messages and become showBrowseList,
 * or showError plus loadStubView; NetworkReceiver drives the same display methods when the network
 * changes. Tapping a row stores it as the helper's selection, returns result code 1001 and closes
 * the screen, and onDestroy removes the receiver, the listener and any queued messages.
 */
package com.lanrozo.ui.learn.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.lanrozo.R;
import com.lanrozo.app.App;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.lelink.IUIUpdateListener;
import com.lanrozo.lelink.LelinkHelper;
import com.lanrozo.ui.learn.adapter.BrowseAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 投屏设备选择、列表界面
 */
public class DeviceActivity extends SimpleActivity {
    /**
     * Message.what for every search-state message; onDestroy removes queued messages by this
     * value.
     */
    private static final int UPDATE_STATE = 1;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tip_background)
    LinearLayout tipBackground;
    @BindView(R.id.view_stub)
    ViewStub viewStub;
    /**
     * The inflated error layout from viewStub; it stays null until loadStubView first runs and is
     * then reused.
     */
    private View view;
    private LelinkHelper mLelinkHelper;
    private BrowseAdapter adapter;
    private UIHandler handler;
    private NetworkReceiver mNetworkReceiver;

    @Override
    protected int getLayout() {
        return R.layout.fragment_device;
    }

    @Override
    protected void initEventAndData() {

        tvTitle.setText("选择投屏设备");
        setToolBar(toolbar, "");
        Drawable rightDra = ContextCompat.getDrawable(this, R.mipmap.icon_browe_refresh);
        // All later setup runs only inside this branch, including the handler, the receiver, the
        // adapter and the first search, so it depends on the refresh icon resolving.
        if (rightDra != null) {
            // Compound drawables are drawn only with explicit bounds; using the minimum size draws
            // the icon at its own size.
            rightDra.setBounds(0, 0, rightDra.getMinimumWidth(), rightDra.getMinimumHeight());
            tvRight.setCompoundDrawables(rightDra, null, null, null);
            // The handler is created before initLelinkHelper adds the listener, because
            // onUpdateState drops updates while handler is null.
            handler = new UIHandler(this);

            // 监听网络
            mNetworkReceiver = new NetworkReceiver(this);
            IntentFilter filter = new IntentFilter();
            // The receiver listens for connectivity changes.
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            this.registerReceiver(mNetworkReceiver, filter);

            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setNestedScrollingEnabled(false);
            adapter = new BrowseAdapter();
            rv.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
                    // Position i indexes the adapter's current data, which updateBrowseAdapter
                    // replaces as a whole on each list update.
                    final LelinkServiceInfo linkServiceInfo = (LelinkServiceInfo) adapter.getData().get(i);
                    mLelinkHelper.setSelectItem(linkServiceInfo);
                    adapter.setLink(linkServiceInfo);
                    adapter.notifyDataSetChanged();
                    // The calling screen receives result code 1001 before onBackPressedSupport
                    // closes this one.
                    setResult(1001);
                    onBackPressedSupport();
                }
            });

            // The helper comes from App, so devices and the selection from an earlier visit are
            // still there when this screen opens.
            initLelinkHelper();
            // 显示连接过的设备
            if (mLelinkHelper != null && mLelinkHelper.getInfos() != null) {
                if (mLelinkHelper.getSelectItem() != null) {
                    adapter.setLink(mLelinkHelper.getSelectItem());
                } else {
                    adapter.setLink(null);
                }
                adapter.setNewData(mLelinkHelper.getInfos());
            }
            browse();
        }
    }

    private void initLelinkHelper() {
        mLelinkHelper = App.getInstance().getLelinkHelper();
        mLelinkHelper.addListener(mUIUpdateListener);
    }

    /**
     * Hides the error layout, shows the loading tip and starts a helper search with argument 0;
     * results arrive through mUIUpdateListener. It runs at startup, on the refresh tap, on the
     * error layout's button and when NetworkReceiver sees WiFi.
     */
    private void browse() {
        // 隐藏布局
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // 显示加载布局
        if (tipBackground != null) {
            tipBackground.setVisibility(View.VISIBLE);
        }
        if (mLelinkHelper != null) {
            mLelinkHelper.browse(0);
        } else {
            ToastUtils.show("权限不够");
        }
    }

    private void stopBrowse() {
        if (mLelinkHelper != null) {
            mLelinkHelper.stopBrowse();
        }
    }

    /**
     * Re-applies the helper's selection to the adapter, where a null selection clears the
     * highlight, then replaces the adapter data with the helper's current list.
     */
    private void updateBrowseAdapter() {

        if (adapter != null && mLelinkHelper != null) {
            List<LelinkServiceInfo> infos = mLelinkHelper.getInfos();
            if (mLelinkHelper.getSelectItem() != null) {
                adapter.setLink(mLelinkHelper.getSelectItem());
            } else {
                adapter.setLink(null);
            }
            adapter.setNewData(infos);
        }
    }

    @OnClick(R.id.tv_right)
    public void onViewClick(View view) {
        browse();
    }

    /**
     * 监听搜索结果并更新
     */
    private IUIUpdateListener mUIUpdateListener = new IUIUpdateListener() {

        // Copies the state code into arg1 and the payload into obj, then posts them to UIHandler,
        // so view changes run on the main thread that created the handler.
        @Override
        public void onUpdateState(int arg0, Object obj) {
            if (handler != null) {
                Message msg = Message.obtain();
                msg.what = UPDATE_STATE;
                msg.arg1 = arg0;
                msg.obj = obj;
                handler.sendMessage(msg);
            }
        }
    };

    /**
     * 显示无网络提示
     */
    private void showError() {
        // Hides both the loading tip and the list; callers follow with loadStubView to show the
        // matching message.
        if (tipBackground != null) {
            tipBackground.setVisibility(View.GONE);
        }
        if (rv != null) {
            rv.setVisibility(View.GONE);
        }
    }

    /**
     * 显示搜索结果列表
     */
    private void showBrowseList() {
        if (rv != null) {
            rv.setVisibility(View.VISIBLE);
        }
        // Makes the list visible, refreshes its data, then hides the loading tip and the error
        // layout.
        updateBrowseAdapter();
        if (tipBackground != null) {
            tipBackground.setVisibility(View.GONE);
        }
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 异常提示布局
     */
    private void loadStubView(int type) {
        // A ViewStub can be inflated only once, since inflating replaces it in the layout, so
        // later calls reuse view.
        if (viewStub != null) {
            if (view == null) {
                view = viewStub.inflate();
            }

            view.setVisibility(View.VISIBLE);
            TextView tv1 = (TextView) view.findViewById(R.id.tv1);
            TextView tv2 = (TextView) view.findViewById(R.id.tv2);
            Button btn = (Button) view.findViewById(R.id.bn);
            // Example: NetworkReceiver passes 2 while mobile data is connected and gets the
            // carrier-network text; UIHandler passes 1 for failed searches; 3 and any other value
            // show the no-network text.
            if (type == 1) {
                tv1.setText("当前网络下暂未找到可投屏设备");
                tv2.setText("请确认手机与电视/盒子连接的是同一WiFi。\n" + "尝试重启手机App、电视/盒子，并重新搜索。\n仍有问题请查看下方说明。");
            } else if (type == 2) {
                tv1.setText("当前使用运营商网络，暂无法投屏");
                tv2.setText("请确认手机与电视/盒子连接的是同一WiFi。\n" + "仍有问题请查看下方说明。");
            } else {
                tv1.setText("当前无网络，暂无法投屏");
                tv2.setText("请确认手机与电视/盒子连接的是同一WiFi。\n" + "仍有问题请查看下方说明。");
            }

            // The click listener is replaced on every call, so the retry button has a single
            // listener that starts a new search.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    browse();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy so broadcasts no longer reach a
        // destroyed activity.
        if (mNetworkReceiver != null) {
            this.unregisterReceiver(mNetworkReceiver);
            mNetworkReceiver = null;
        }
        if (mLelinkHelper != null) {
            mLelinkHelper.removeListener(mUIUpdateListener);
            mUIUpdateListener = null;
        }
        if (handler != null) {
            // Drops queued state messages so none of them is handled after the activity is
            // destroyed.
            handler.removeMessages(UPDATE_STATE);
        }
        super.onDestroy();
    }

    /**
     * 网络视图UI 部分处理
     */
    private static class NetworkReceiver extends BroadcastReceiver {
        /**
         * A weak reference, so the registered receiver does not keep the activity from being
         * garbage-collected.
         */
        private WeakReference<DeviceActivity> mReference;

        public NetworkReceiver(DeviceActivity activity) {
            this.mReference = new WeakReference<DeviceActivity>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // 网络判断，广播以及对应的页面显示
            if (mReference != null && mReference.get() != null) {
                DeviceActivity activity = mReference.get();
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // 获取移动网络状态
                NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // 获取WiFi网络状态
                NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // Mobile is checked before WiFi, so while both report connected, the
                // mobile-network message is shown and no search starts.
                // A device without mobile data (or WiFi) has no info for that type.
                boolean mobConnected = mobNetInfo != null && mobNetInfo.isConnected();
                boolean wifiConnected = wifiNetInfo != null && wifiNetInfo.isConnected();
                // Example: with neither network connected, the list is hidden and loadStubView(3)
                // shows the no-network text.
                if (!mobConnected && !wifiConnected) {
                    activity.showError();
                    activity.loadStubView(3);
                } else if (mobConnected) {
                    activity.showError();
                    activity.loadStubView(2);
                } else if (wifiConnected) {
                    activity.browse();
                }
            }
        }

    }

    /**
     * 处理扫描设备后的UI结果
     */
    public static class UIHandler extends Handler {

        private WeakReference<DeviceActivity> mActivity;

        UIHandler(DeviceActivity fragment) {
            this.mActivity = new WeakReference<DeviceActivity>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dispatches on arg1, the helper's state code: 1 shows the list, 2 and 3 show the
            // no-device message, and other codes are ignored.
            switch (msg.arg1) {
                case 1:
                    mActivity.get().showBrowseList();
                    break;
                case 2:
                case 3:
                    mActivity.get().showError();
                    mActivity.get().loadStubView(1);
                    break;
            }
        }
    }
}
