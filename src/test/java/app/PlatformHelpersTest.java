/*
 * Calls each platform helper twice and, through assertFresh, checks that the first result is
 * exactly the expected class and a different object from the second; the StringJoiner helper is
 * also checked by what it prints.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.adservices.common.AdData;
import android.adservices.common.AdFilters;
import android.adservices.common.FrequencyCapFilters;
import android.adservices.common.KeyedFrequencyCap;
import android.app.Notification;
import android.util.CloseGuard;

import app.ads.AdDataBuilders;
import app.ads.AdFiltersBuilders;
import app.ads.FrequencyCapFiltersBuilders;
import app.ads.KeyedFrequencyCaps;
import app.guard.CloseGuards;
import app.notify.NotificationStyles;
import app.util.StringJoiners;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.StringJoiner;

/** J23: each platform helper returns a fresh object of its type. */
@RunWith(RobolectricTestRunner.class)
public class PlatformHelpersTest {

    @Test
    public void eachHelperReturnsAFreshObject() {
        assertFresh(AdData.Builder.class, AdDataBuilders.createBuilder(), AdDataBuilders.createBuilder());
        assertFresh(AdFilters.Builder.class, AdFiltersBuilders.createBuilder(), AdFiltersBuilders.createBuilder());
        assertFresh(FrequencyCapFilters.Builder.class, FrequencyCapFiltersBuilders.createBuilder(), FrequencyCapFiltersBuilders.createBuilder());
        // Both calls pass the same arguments, so only identity separates the two builders for this
        // check.
        assertFresh(KeyedFrequencyCap.Builder.class, KeyedFrequencyCaps.createBuilder(1, 2, Duration.ofHours(1)),
                KeyedFrequencyCaps.createBuilder(1, 2, Duration.ofHours(1)));
        assertFresh(CloseGuard.class, CloseGuards.create(), CloseGuards.create());
        assertFresh(Notification.DecoratedMediaCustomViewStyle.class, NotificationStyles.createDecoratedMediaStyle(),
                NotificationStyles.createDecoratedMediaStyle());
        StringJoiner joiner = StringJoiners.create(",", "[", "]");
        // Prefix [ and suffix ] wrap elements joined by commas: empty gives [], and after adding a
        // and b it gives [a,b].
        assertNotSame(joiner, StringJoiners.create(",", "[", "]"));
        assertEquals("[]", joiner.toString());
        assertEquals("[a,b]", joiner.add("a").add("b").toString());
    }

    private static void assertFresh(Class<?> type, Object first, Object second) {
        // getClass must equal the type exactly, so a subclass of it fails.
        assertEquals(type, first.getClass());
        // Identity check: two separate but equal objects pass.
        assertNotSame(first, second);
    }
}
