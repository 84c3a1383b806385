package com.netflix.nfgsdk.internal.stats.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/**
 * The stats database opened the way I/d/b/DatabaseEncryptor opens it (a SupportFactory built from
 * the key's bytes). DatabaseEncryptor itself does not compile yet: its KeyProvider still lacks the
 * secure key store and util helpers of the platform core.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsDatabaseSupportFactoryTest {
    @Test
    public void insertedStatIsReadBack() {
        final Context context = RuntimeEnvironment.getApplication();
        final StatsDatabase db = Room.databaseBuilder(context, StatsDatabase.class, "stats-test.db")
                .openHelperFactory(new SupportFactory(SQLiteDatabase.getBytes("00ff".toCharArray())))
                .allowMainThreadQueries()
                .build();
        db.statDao().insert(new Stat("k1", "profile", "score", 42L, 1000L, 0, 0L));
        final List<Stat> stats = db.statDao().getStatsForProfile("profile");
        db.close();
        assertEquals(Collections.singletonList(new Stat("k1", "profile", "score", 42L, 1000L, 0, 0L)), stats);
    }
}
