/*
 * Starts a keyed frequency cap builder from a counter key, a maximum count and a time interval,
 * passing all three to the builder unchanged.
 */
package app.ads;

import android.adservices.common.KeyedFrequencyCap;

import java.time.Duration;

public abstract class KeyedFrequencyCaps {

  public static KeyedFrequencyCap.Builder createBuilder(int adCounterKey, int maxCount, Duration interval) {
    return new KeyedFrequencyCap.Builder(adCounterKey, maxCount, interval);
  }

}
