package com.netflix.mediaclient;

import android.util.Log;

import com.netflix.mediaclient.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one crash report as JSON, plus static Log wrappers. When logging is off, every wrapper
 * skips Log and returns 0.
 */
public final class NetflixLog
{
    public static int                    debug                  (String tag, String msg) { if (enabled) return Log.d(tag, msg); else return 0; }

    /**
     * The text is run through String.format (Locale.US) only when args is non-null and non-empty.
     * Otherwise it is logged as given, so a lone '%' with no args cannot cause a format error.
     */
    public static int                    debug                  (String tag, String format, Object... args) { if (enabled) return Log.d(tag, (null != args && args.length > 0) ? String.format(Locale.US, format, args) : format); else return 0; }

    /**
     * Turns off every wrapper for all callers at once, since enabled is static.
     */
    public static void                   disable                () { enabled = false; }

    public static int                    error                  (String tag, String msg) { if (enabled) return Log.e(tag, msg); else return 0; }

    /**
     * Uses the same null-tolerant formatting rule as the debug varargs overload. For example, ("%d
     * of %d", 3, 5) logs "3 of 5", and Locale.US keeps "%.1f" of 1.5 as "1.5" even where the
     * device locale would write "1,5".
     */
    public static int                    error                  (String tag, String format, Object... args) { if (enabled) return Log.e(tag, (null != args && args.length > 0) ? String.format(Locale.US, format, args) : format); else return 0; }

    /**
     * Passes the throwable to Log.e, which appends its stack trace after msg.
     */
    public static int                    error                  (String tag, String msg, Throwable tr) { if (enabled) return Log.e(tag, msg, tr); else return 0; }

    /**
     * args must be non-null here, because its length is read without a check.
     */
    public static int                    error                  (String tag, Throwable tr, String format, Object... args) { if (enabled) return Log.e(tag, (args.length > 0) ? String.format(Locale.US, format, args) : format, tr); else return 0; }

    public static int                    info                   (String tag, String msg) { if (enabled) return Log.i(tag, msg); else return 0; }

    /**
     * Unlike the debug and error varargs overloads, a null args array throws NullPointerException
     * here. That happens only while enabled, because the ternary sits inside the if.
     */
    public static int                    info                   (String tag, String format, Object... args) { if (enabled) return Log.i(tag, (args.length > 0) ? String.format(Locale.US, format, args) : format); else return 0; }

    /**
     * Same non-null args requirement; tr goes to Log.i, so its stack trace is logged too.
     */
    public static int                    info                   (String tag, Throwable tr, String format, Object... args) { if (enabled) return Log.i(tag, (args.length > 0) ? String.format(Locale.US, format, args) : format, tr); else return 0; }

    /**
     * Lets a caller skip building an expensive message when the wrappers would drop it anyway.
     */
    public static boolean                loggingEnabled              () { return enabled; }

    public static String getStackTraceString(Throwable e)
    {
        // A null throwable yields an empty string instead of reaching Log.getStackTraceString.
        if (null == e)
            return "";

        return Log.getStackTraceString(e);
    }

    public static int                    verbose                (String tag, String msg) { if (enabled) return Log.v(tag, msg); else return 0; }

    public static int                    warn                   (String tag, String msg) { if (enabled) return Log.w(tag, msg); else return 0; }

    /**
     * args must be non-null here as well; with an empty array, the text is logged unformatted.
     */
    public static int                    warn                   (String tag, String format, Object... args) { if (enabled) return Log.w(tag, args.length > 0 ? String.format(Locale.US, format, args) : format); else return 0; }

    /**
     * Logs only the throwable, with no message text.
     */
    public static int                    warn                   (String tag, Throwable throwable) { if (enabled) return Log.w(tag, throwable); else return 0; }

    public NetflixLog(String jsonStack) throws JSONException
    {
        // When this check is true the constructor returns early and json stays null, so getJson()
        // returns null.
        if (StringUtils.isBlank(jsonStack))
            return;

        // Throws JSONException unless the text parses as a JSON object.
        json = new JSONObject(jsonStack);
    }

    /**
     * Returns the held object itself, so changes a caller makes to it show up in later toString
     * output.
     */
    public final JSONObject getJson()
    {
        return json;
    }

    @Override
    public final String toString()
    {
        try
        {
            // Produces "LastCrashError{" followed by {"clv2": ...}. With json null, put removes
            // the key, giving "LastCrashError{{}".
            final StringBuilder sb = new StringBuilder("LastCrashError").append("{");

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("clv2", json);

            sb.append(jsonObject.toString());

            return sb.toString();
        }
        catch (Throwable t)
        {
            // Any failure yields null rather than a string, so callers must handle null.
            return null;
        }
    }

    public static byte[]                 readBytes              (String manifestPath) throws IOException { return readBytes(new File(manifestPath.replaceFirst("file://", ""))); }

    /**
     * An empty report: json stays null, as with blank text in the other constructor.
     */
    public NetflixLog()
    {
    }

    /**
     * Loads the whole file into one array, so memory use matches file size. The three checks run
     * before the file is opened, so each kind of failure carries its own message.
     */
    private static byte[]                 readBytes              (File file) throws IOException
    {
        InputStream in = null;

        try
        {
            // A missing file gives FileNotFoundException. A directory or an unreadable file gives
            // a plain IOException.
            if (!file.exists())
                throw new FileNotFoundException("File '" + file + "' does not exist");

            if (file.isDirectory())
                throw new IOException("File '" + file + "' exists but is a directory");

            if (!file.canRead())
                throw new IOException("File '" + file + "' cannot be read");

            in = new FileInputStream(file);

            // Grows as copy writes into it; toByteArray then returns a new array sized to the
            // bytes read.
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            copy(in, out);

            final byte[] bytes = out.toByteArray();

            try
            {
                // The bytes are already read, so a close failure is ignored. in is set to null
                // afterwards so the finally block does not close it again.
                in.close();
            } catch (IOException ignore)
            {
            }
            in = null;

            return bytes;
        }
        finally
        {
            // in is non-null here only when reading threw. Close errors are dropped so the
            // original exception propagates.
            if (null != in)
                try
                {
                    in.close();
                } catch (IOException ignore)
                {
                }
        }
    }

    /**
     * Example: a 10,000-byte file read in full chunks gives 4,096, 4,096 and 1,808 bytes, then -1,
     * and returns 10,000. A read may return fewer bytes than asked, which the loop handles because
     * it writes exactly n each time. The long total cannot overflow past 2 GiB the way an int
     * would; readBytes ignores it.
     */
    private static long                  copy                   (InputStream input, OutputStream output) throws IOException
    {
        // Copies in 4 KiB chunks until read returns -1 and returns the total count. Neither stream
        // is closed here.
        byte[] buffer = new byte[IO_BUFFER_SIZE];

        long   count  = 0;
        int    n      = 0;

        while (true)
            if (-1 != (n = input.read(buffer)))
            {
                output.write(buffer, 0, n);
                count += n;
            }
            else
            {
                return count;
            }
    }

    /**
     * Set only by the String constructor; it stays null for the no-arg constructor and for blank
     * input.
     */
    private JSONObject                   json                   = null;

    /**
     * Static, so it applies to every caller. It starts true, and nothing shown sets it back after
     * disable().
     */
    private static boolean               enabled                = true;

    /**
     * 4,096 bytes: the size each read in copy asks for, not a cap on file size.
     */
    private static final int             IO_BUFFER_SIZE         = 4 * 1024;
}
