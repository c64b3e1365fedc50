/*
 * The course list is read from the media controller's extras when the view is created, so the
 * sheet lists only what the session carries at that moment. The current course id lives in the
 * fragment arguments. newInstance and setCurrentId write it, and markCurrent reads it and marks
 * the matching row.
 */
package shared.core.ui.course.dialog;

import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.decoration.RecyclerLinearDivider;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanrozo.adapter.AudioListAdapter;
import com.lanrozo.bean.MediaItemData;
import com.lanrozo.bean.course.Album;
import com.lanrozo.bean.course.Course;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Bottom sheet listing the courses of the album the voice player plays (the album its session
 * carries as "info" in its extras), with the current one marked. A tapped course's id goes to the
 * listener.
 */
public class PlaylistDialog extends BottomSheetDialogFragment {

    public interface OnSelectListener {
        void onSelect(String mediaId);
    }

    /**
     * The current id is kept in the arguments so it outlives a recreated fragment.
     */
    private static final String KEY_CURRENT_ID = "courseId";

    private OnSelectListener onSelectListener;
    /**
     * The adapter is built with a click lambda that does nothing; the real tap handling is
     * attached in onCreateView.
     */
    private final AudioListAdapter adapter = new AudioListAdapter(item -> Unit.INSTANCE);

    /** currentId: the course marked at first. */
    public static PlaylistDialog newInstance(String currentId) {
        PlaylistDialog dialog = new PlaylistDialog();
        Bundle args = new Bundle();
        args.putString(KEY_CURRENT_ID, currentId);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /** Marks the course now playing. */
    public void setCurrentId(String currentId) {
        if (getArguments() != null) {
            // Arguments exist only when the dialog came from newInstance; without them the id is
            // not stored, and markCurrent reads null.
            getArguments().putString(KEY_CURRENT_ID, currentId);
        }
        markCurrent();
    }

    public void show(FragmentManager manager) {
        show(manager, "playlist");
    }

    /**
     * If no course matches, index stays -1 and that value is passed on; if ids repeat, the last
     * match wins.
     */
    private void markCurrent() {
        String currentId = getArguments() == null ? null : getArguments().getString(KEY_CURRENT_ID);
        List<MediaItemData> items = adapter.getCurrentList();
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getCourseId().equals(currentId)) {
                index = i;
            }
        }
        adapter.notifyPlayingItem(index);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.addItemDecoration(new RecyclerLinearDivider());
        recyclerView.setAdapter(adapter);
        // A tap reports the course id before dismissing, so the listener sees the choice even as
        // the sheet closes.
        adapter.setOnItemSingleClickListener((item, position) -> {
            if (onSelectListener != null) {
                onSelectListener.onSelect(item.getCourseId());
            }
            dismiss();
            return Unit.INSTANCE;
        });
        List<MediaItemData> items = new ArrayList<>();
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(requireActivity());
        // With no controller, no extras or no album in them, the list is submitted empty.
        Bundle extras = controller == null ? null : controller.getExtras();
        // Only an Album is listed; a consult case or any other info gives an empty list.
        if (extras != null && extras.getParcelable("info") instanceof Album) {
            for (Course course : ((Album) extras.getParcelable("info")).getCourses()) {
                items.add(new MediaItemData(course.getCourseId(), course.getCourseTitle(), 2));
            }
        }
        // markCurrent is handed to submitList with the items, so the mark is computed against this
        // list.
        adapter.submitList(items, this::markCurrent);
        return recyclerView;
    }
}
