/* Stand-in for SQLCipher's SupportFactory (net.zetetic:android-database-sqlcipher), whose native
 * library is built only for Android devices. On this host it hands on to the framework SQLite
 * through androidx.sqlite's FrameworkSQLiteOpenHelperFactory: the database is NOT encrypted, the
 * passphrase is not applied. */
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final FrameworkSQLiteOpenHelperFactory framework = new FrameworkSQLiteOpenHelperFactory();

    /**
     * The passphrase is ignored here, while SQLCipher's own factory uses it to key each database
     * it opens.
     */
    public SupportFactory(final byte[] passphrase) {
    }

    @Override
    public SupportSQLiteOpenHelper create(final SupportSQLiteOpenHelper.Configuration configuration) {
        return framework.create(configuration);
    }
}
