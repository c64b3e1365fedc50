package app.core.ui.live.presenter;

import com.lanrozo.bean.LiveColumnData;

import java.util.List;

/**
 * The list of live columns of one status (the replays) for the older playback list.
 */
public interface PlaybackContract {

    interface View {
        /**
         * Called on the main thread with the columns of the requested status.
         */
        void getDataSuccess(List<LiveColumnData> list);

        void fail(String msg);
    }
}
