package app.core.ui.live.presenter;

import com.lanrozo.bean.live.RoomStatus;

/**
 * The older live room's status poll.
 */
public interface RoomContract {

    interface View {
        /**
         * Only called with a non-null status; a failed poll makes no call.
         */
        void getStatusSuccess(RoomStatus roomStatus);
    }
}
