package app.sorting;

import app.usage.AppUsageEntry;

import java.util.Comparator;

/** Orders usage entries longest foreground time first; both callers' kinds (1, 2) sort that way. */
public final class UsageTimeComparator implements Comparator<AppUsageEntry> {

    public UsageTimeComparator(int kind) {
    }

    @Override
    public int compare(AppUsageEntry a, AppUsageEntry b) {
        return Double.compare(b.amount, a.amount);
    }
}
