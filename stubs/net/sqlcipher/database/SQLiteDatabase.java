/* Stand-in for SQLCipher's SQLiteDatabase (net.zetetic:android-database-sqlcipher): only the
 * passphrase helper its callers use. */
package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class SQLiteDatabase {
    private SQLiteDatabase() {
    }

    /** @return the UTF-8 bytes of a passphrase. */
    public static byte[] getBytes(final char[] passphrase) {
        final ByteBuffer encoded = StandardCharsets.UTF_8.encode(CharBuffer.wrap(passphrase));
        return Arrays.copyOf(encoded.array(), encoded.limit());
    }
}
