/*
 * Creates a new Android close guard object for each caller.
 */
package app.guard;

import android.util.CloseGuard;

public abstract class CloseGuards {

  public static CloseGuard create() {
    return new CloseGuard();
  }

}
