package unnamed;

import android.database.Cursor;

/**
 * Both callbacks carry the loader id, so one listener can tell its loaders apart.
 */
public interface CursorLoaderCallbacks {

    /**
     * Called when a cursor has been loaded.
     * @param id The ID for the loader that has loaded the cursor
     * @param cursor The data cursor
     */
    void onCursorLoad(int id, Cursor cursor);

    /**
     * Called when a loader has been reset.
     * @param id ID of the loader that was used to create the cursor originally
     */
    void onCursorReset(int id);
}
