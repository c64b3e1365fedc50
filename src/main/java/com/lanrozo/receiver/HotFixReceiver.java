/*
 * Listens for the hotfix_need_restart broadcast and sets the shared HotFixState.needRestart flag
 * from the int extra named code. A value of 1 clears the flag and 12 sets it. Any other value, or
 * a missing extra (read as -1), leaves the flag unchanged.
 */
package com.lanrozo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import core.app.hotfix.HotFixState;

public class HotFixReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("hotfix_need_restart".equals(action)) {
            // 需要杀死当前的进程重启APP
            int code = intent.getIntExtra("code", -1);
            if (code == 1) {
                HotFixState.needRestart = false;
            } else if (code == 12) {
                HotFixState.needRestart = true;
            }
        }
    }
}
