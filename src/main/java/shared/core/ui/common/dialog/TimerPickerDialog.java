/*
 * The sheet is a RecyclerView built in code around one adapter created with the fragment. Tapping
 * a label reports its position-based code and closes the sheet. setTimer works on that same
 * adapter, so the current timer can be marked before the sheet is shown.
 */
package shared.core.ui.common.dialog;

import android.os.Bundle;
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
import com.lanrozo.adapter.RecyclerCommonAdapter;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/**
 * Bottom sheet of sleep timers for the voice player. Timers are codes: 1 is off, 2 stops at the end
 * of this item, 3 in 30 minutes and 4 in 60 minutes; the chosen code goes to the listener.
 */
public class TimerPickerDialog extends BottomSheetDialogFragment {

    public interface OnSelectListener {
        void onSelect(int timer);
    }

    /**
     * Position defines the code: index i is code i + 1, so the first label is code 1, the "off"
     * choice.
     */
    private static final List<String> TIMERS = Arrays.asList("不开启", "播完本节", "30分钟", "60分钟");

    private OnSelectListener onSelectListener;
    private final RecyclerCommonAdapter adapter = new RecyclerCommonAdapter(TIMERS, label -> {
        if (onSelectListener != null) {
            // For example, tapping the third label, "30分钟", reports code 3.
            onSelectListener.onSelect(TIMERS.indexOf(label.toString()) + 1);
        }
        dismiss();
        // The adapter takes a Kotlin function, so the lambda must return Unit.
        return Unit.INSTANCE;
    });

    public static TimerPickerDialog newInstance() {
        return new TimerPickerDialog();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /** Marks the current timer; an unknown code marks "off". */
    public void setTimer(int timer) {
        // For example, code 4 marks the fourth label, while 0 or 5 marks the first, the "off"
        // choice.
        adapter.notifyPlayingItem(timer >= 1 && timer <= TIMERS.size() ? TIMERS.get(timer - 1) : TIMERS.get(0));
    }

    public void show(FragmentManager manager) {
        // The tag "timer" names the fragment in the manager.
        show(manager, "timer");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.addItemDecoration(new RecyclerLinearDivider());
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
