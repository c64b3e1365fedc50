package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.Preconditions;

import java.util.Collections;
import java.util.List;

/**
 * Translates a data model into a concrete data type that can be loaded by a
 * {@link DataFetcher}.
 *
 * @param <Model> The type of the model that this loader translates.
 * @param <Data>  The type of resource that can be loaded by the {@link DataFetcher}.
 */
public interface ModelLoader<Model, Data> {


    /**
     * Contains a set of alternate cache keys and a primary {@link Key} together with the
     * {@link DataFetcher} that loads the data.
     *
     * @param <Data> The type of data that will be loaded by the {@link DataFetcher}.
     */
    class LoadData<Data> {

        /**
         * The primary {@link Key} of the loaded resource.
         *
         * @see #alternateKeys
         */
        public final Key sourceKey;

        /**
         * Alternate {@link Key Keys} for the resource.
         *
         * @see #sourceKey
         */
        public final List<Key> alternateKeys;

        /**
         * The {@link DataFetcher} used to load the resource.
         */
        public final DataFetcher<Data> fetcher;

        /**
         * Shorthand for a load with no alternate keys. It passes an empty list, never null.
         */
        public LoadData(@NonNull Key sourceKey, @NonNull DataFetcher<Data> fetcher) {
            this(sourceKey, Collections.<Key>emptyList(), fetcher);
        }


        /**
         * Every argument is checked by checkNotNull when the object is built, so the fields are
         * never null afterwards. The list is stored as given.
         */
        public LoadData(@NonNull Key sourceKey, @NonNull List<Key> alternateKeys, @NonNull DataFetcher<Data> fetcher) {
            this.sourceKey = Preconditions.checkNotNull(sourceKey);
            this.alternateKeys = Preconditions.checkNotNull(alternateKeys);
            this.fetcher = Preconditions.checkNotNull(fetcher);
        }
    }

    /**
     * Returns a {@link LoadData} for the given model, or null.
     *
     * @param model   The model representing the resource.
     * @param width   The requested width.
     * @param height  The requested height.
     * @param options Options used to load the resource.
     */
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height,
                                 @NonNull Options options);

    /**
     * Returns true if this loader can load data represented by the model.
     *
     * @param model The model to load data for.
     */
    boolean handles(@NonNull Model model);
}
