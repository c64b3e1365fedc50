/*
 * Groups two single-method callback interfaces: one receives an available AppUpdate, the other
 * receives the activity when a refund starts.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.lanrozo.bean.other.AppUpdate;

public class UpdateCallbacks {

    public interface UpdateCallback {
        void onUpdateAvailable(AppUpdate appUpdate);
    }

    public interface RefundCallback {
        void onRefundStarted(FragmentActivity activity);
    }
}
