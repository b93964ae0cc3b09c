package calendar;

import java.time.Month;
import java.time.format.TextStyle;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** A month's number (1 to 12) to its full English name, for the month headers of the daily lists. */
public final class MonthNames {
    public static final Map<Integer, String> names = new HashMap<>();

    static {
        for (Month month : Month.values()) {
            names.put(month.getValue(), month.getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        }
    }

    private MonthNames() {
    }
}
