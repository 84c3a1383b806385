package com.netflix.mediaclient.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.nio.charset.Charset;

public final class StringUtils {
  private static Charset UTF_8 = Charset.forName("UTF-8");

  public static final String LINE_SEPARATOR = System.getProperty("line.separator");

  /**
   * Trims the string and replaces all whitespace characters with a given character.
   *
   * @param s               the source string.
   * @param replacement     the replacement character.
   * @return a new string with whitespace replaced by the replacement character.
   */
  public static String replaceWhitespace(String s, String replacement) {
    if (s == null) {
      return "";
    }
    // Trimming first removes edge whitespace instead of replacing it, so " a b " with "_" gives
    // "a_b". replacement is a regex replacement, so "$" and "\" in it are special.
    String trimmed = s.trim();
    String result = trimmed.replaceAll("\\s", replacement);
    return result;
  }

  /**
   * @param s               the source string.
   * @param replacement     the replacement character.
   * @param onePerMatch     unused
   * @return a new string with whitespace replaced by the replacement character.
   */
  public static String replaceAllWhitespace(String s, String replacement, boolean onePerMatch) {
    if (s == null) {
      return "";
    }

    // No trim here, and each whitespace char is replaced separately, so "a  b" gives "a__b".
    return s.replaceAll("\\s", replacement);
  }

  public static Spanned fromHtml(String htmlString) {
    if (htmlString == null) {
      return null;
    }

    // FROM_HTML_MODE_LEGACY on N and later keeps the output of the older one-argument call. A null
    // input returns null, not an empty Spanned.
    return Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.N ? android.text.Html.fromHtml(htmlString,
            Html.FROM_HTML_MODE_LEGACY) : android.text.Html.fromHtml(htmlString);
  }

  /**
   * Returns <code>true</code> if argumentString is <code>null</code>, empty string or strings
   * consisting solely from white space chars
   *
   * @param string String to be tested
   * @return <code>true</code> if is preconditions are matched
   */
  public static boolean isBlank(String string) {
    return string == null || "".equals(string.trim());
  }

  /** @return true if the string is null or empty. */
  public static boolean isEmpty(String string) {
    return string == null || string.isEmpty();
  }

  /** Negation of {@link #isEmpty(String)} */
  public static boolean isNotEmpty(String string) {
    return !isEmpty(string);
  }

  /**
   * Negation of {@link #isBlank(String)}
   */
  public static boolean isNotBlank(String string) {
    return !isBlank(string);
  }

  /**
   * Null safe version of String.equals().
   *
   * @return true if <code>a</code> and <code>b</code> are both null, or if <code>a</code> is not null and
   * {@link String#equals(Object)} returns true.
   */
  public static boolean equalsNullSafe(String a, String b) {
    return a == null ? b == null : a.equals(b);
  }

  /**
   * Converts a byte array in UTF-8 encoding to a string.
   * See {@link java.lang.String#String(byte[], Charset charset)}.
   */
  public static String fromUtf8(byte[] utf8) {
    // A null array throws NullPointerException, and malformed UTF-8 sequences become U+FFFD.
    return new String(utf8, UTF_8);
  }
}
