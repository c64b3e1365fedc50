package core.common.player;

/**
 * On-demand player events of com.lanrozo.video.VodController.
 */
public interface VodPlayer {

    interface Callback {
        void onClickTrack(); // 声音

        void onClickScreenCost(); // 投屏

        void onClickShare(); // 分享

        void onClickMore(); // 更多

        /**
         * Duration comes first, then position.
         */
        void onProgressChange(int duration, int position); // 播放进度
    }
}
