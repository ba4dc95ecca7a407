/*
 * Gives callers a new frequency cap filters builder, with nothing set yet, on each call.
 */
package app.ads;

import android.adservices.common.FrequencyCapFilters;

public abstract class FrequencyCapFiltersBuilders {

  public static FrequencyCapFilters.Builder createBuilder() {
    return new FrequencyCapFilters.Builder();
  }

}
