/*
 * Hands out a fresh, unconfigured builder for Android ad data on each call.
 */
package app.ads;

import android.adservices.common.AdData;

public abstract class AdDataBuilders {

  public static AdData.Builder createBuilder() {
    return new AdData.Builder();
  }

}
