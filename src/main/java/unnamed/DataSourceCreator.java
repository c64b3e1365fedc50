/*
 * Asks an ExoPlayer HTTP data source factory for a new DataSource and returns it as is.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

public final class DataSourceCreator {
    public static DataSource createDataSource(HttpDataSource.Factory dataSource) {
        return dataSource.createDataSource();
    }
}
