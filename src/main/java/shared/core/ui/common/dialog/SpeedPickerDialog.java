/*
 * The sheet is a RecyclerView built in code around one adapter that is created with the fragment.
 * A tap maps the tapped label back to its code, reports it and dismisses the sheet. Because the
 * adapter is a field, setSpeed can mark an item before the view exists.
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
 * Bottom sheet of playing speeds for the voice player. Speeds are codes: 1 is 0.5x, 2 is 1x, 3 is
 * 1.25x, 4 is 1.5x and 5 is 2x; the chosen code goes to the listener.
 */
public class SpeedPickerDialog extends BottomSheetDialogFragment {

    public interface OnSelectListener {
        void onSelect(int speed);
    }

    /**
     * List order defines the codes: the label at index i is code i + 1, so reordering the list
     * changes every code.
     */
    private static final List<String> SPEEDS = Arrays.asList("0.5x", "1x", "1.25x", "1.5x", "2x");

    private OnSelectListener onSelectListener;
    private final RecyclerCommonAdapter adapter = new RecyclerCommonAdapter(SPEEDS, label -> {
        if (onSelectListener != null) {
            // For example, tapping "1.25x" finds index 2 and reports code 3.
            onSelectListener.onSelect(SPEEDS.indexOf(label.toString()) + 1);
        }
        dismiss();
        // The adapter takes a Kotlin function, so the lambda must return Unit.
        return Unit.INSTANCE;
    });

    public static SpeedPickerDialog newInstance() {
        return new SpeedPickerDialog();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /** Marks the current speed; an unknown code marks 1x. */
    public void setSpeed(int speed) {
        // For example, code 5 marks "2x", while 0 or 6 falls back to "1x".
        adapter.notifyPlayingItem(speed >= 1 && speed <= SPEEDS.size() ? SPEEDS.get(speed - 1) : "1x");
    }

    public void show(FragmentManager manager) {
        // The tag "speed" names the fragment in the manager.
        show(manager, "speed");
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
