package app.core.ui.live.presenter;

import androidx.fragment.app.FragmentManager;

import com.lanrozo.ui.live.action.SoftInputDialogFragment;

/**
 * The older live room's chat input: shows the input dialog and hands each sent text to the
 * message listener.
 */
public class ChatInputPresenter {

    public interface OnMessageListener {
        void onMessage(String message);
    }

    /**
     * One instance for the whole process, so a listener set by one screen stays until another
     * screen replaces it.
     */
    private static final ChatInputPresenter INSTANCE = new ChatInputPresenter();

    private OnMessageListener messageListener;

    public static ChatInputPresenter getInstance() {
        return INSTANCE;
    }

    public void setMessageListener(OnMessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public void showInput(FragmentManager manager, String tag) {
        SoftInputDialogFragment dialog = SoftInputDialogFragment.newInstance();
        // The listener is read when the text is sent, not when the dialog opens.
        dialog.setOnTextSendListener(text -> {
            if (messageListener != null) messageListener.onMessage(text);
        });
        dialog.show(manager, tag);
    }
}
