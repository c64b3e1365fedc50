package unnamed;

import com.lanrozo.bean.LiveColumnData;

/**
 * Opening a live column from a web page or an order: the column with the live the caller asked
 * for, or why it could not be loaded.
 */
public interface ColumnContract {

    /**
     * Implemented by the screens that open a column; ColumnContract.View is this same interface.
     */
    interface ColumnView {
        /** liveId is the live the caller passed to loadColumn, "" when none. */
        void getColumnSuccess(LiveColumnData column, String liveId);

        void getColumnFailure(String message);
    }

    /** The same view under the name the web page screen uses. */
    interface View extends ColumnView {
    }
}
