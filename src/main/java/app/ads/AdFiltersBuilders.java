/*
 * Returns a new, empty builder for ad filters each time it is called.
 */
package app.ads;

import android.adservices.common.AdFilters;

public abstract class AdFiltersBuilders {

  public static AdFilters.Builder createBuilder() {
    return new AdFilters.Builder();
  }

}
