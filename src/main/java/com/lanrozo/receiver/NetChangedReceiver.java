package com.lanrozo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports whether either mobile or wifi is connected; other network types are not checked.
 */
public class NetChangedReceiver extends BroadcastReceiver {

    // 定义侦听接口对象
    public NetConnectChangedListener netChangedListener;

    // 定义网络侦听回调接口
    public interface NetConnectChangedListener {
        void onConnectivityChanged(boolean isConnected);
    }

    // 注册NetConnectChangedListener
    public void setNetChangedListener(NetConnectChangedListener netChangedListener) {
        this.netChangedListener = netChangedListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // mobile
        NetworkInfo mobNetInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // wifi
        NetworkInfo wifiNetInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // getNetworkInfo returns null when the device lacks that network type, hence the null
        // guards before isConnected.
        netChangedListener.onConnectivityChanged((mobNetInfo != null && mobNetInfo.isConnected())
                || (wifiNetInfo != null && wifiNetInfo.isConnected()));
    }
}
