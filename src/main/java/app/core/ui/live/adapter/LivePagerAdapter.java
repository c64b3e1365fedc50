package app.core.ui.live.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.Gson;
import com.lanrozo.bean.live.LiveRoomInfo;
import com.lanrozo.ui.live.action.LearnItemFragment;

/**
 * Tabs of the older live room, one per title; each page is the room's learning page
 * (LearnItemFragment, the only page of that room in the tree), given the room as JSON.
 */
public class LivePagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final String roomInfo;

    public LivePagerAdapter(FragmentManager manager, String[] titles, LiveRoomInfo info) {
        // Only the visible page reaches RESUMED; the other pages stop at STARTED.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        // Serialized once, so every page gets the same JSON string.
        this.roomInfo = new Gson().toJson(info);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position only picks the title; every tab holds the same kind of page with the same
        // room.
        return LearnItemFragment.newInstance(roomInfo);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
