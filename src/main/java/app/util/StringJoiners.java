/*
 * Builds a string joiner, so that joining "a" and "b" with ",", "[" and "]" yields "[a,b]".
 */
package app.util;

import java.util.StringJoiner;

public abstract class StringJoiners {

  public static StringJoiner create(CharSequence delimiter, CharSequence prefix, CharSequence suffix) {
    return new StringJoiner(delimiter, prefix, suffix);
  }

}
