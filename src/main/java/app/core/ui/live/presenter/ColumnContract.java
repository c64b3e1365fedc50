package app.core.ui.live.presenter;

import com.lanrozo.bean.live.LiveColumn;

/**
 * The older live room's column load: the column with its rooms, or why it failed.
 */
public interface ColumnContract {

    /**
     * Called on the main thread, only while the presenter still has a view.
     */
    interface View {
        void showLoading();

        void dismissLoading();

        void getColumnSuccess(LiveColumn column);

        void getColumnFailure(String message);
    }
}
