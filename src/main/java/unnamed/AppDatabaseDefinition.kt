/*
 * Creates the Room database on the application context. Because of the destructive fallback, a
 * schema change without a migration drops and recreates the tables, so stored rows are lost.
 */
package unnamed

import androidx.room.Room
import com.lanrozo.db.AppDatabase
import org.koin.android.ext.koin.androidContext
import unnamed.ParametersHolder
import org.koin.core.scope.Scope

object AppDatabaseDefinition : (Scope, ParametersHolder) -> AppDatabase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppDatabase {
        return Room.databaseBuilder(scope.androidContext().getApplicationContext(), AppDatabase::class.java, "yuzhilai.db").fallbackToDestructiveMigration().build()
    }
}
