/*
 * Lets callers obtain a SupportSQLiteOpenHelper from any implementing object.
 */
package app.task;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface DelegateProvider {
    SupportSQLiteOpenHelper getDelegate();
}
