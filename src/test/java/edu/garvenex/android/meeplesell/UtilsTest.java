package edu.garvenex.android.meeplesell;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;

import edu.garvenex.android.meeplesell.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Message times and the profile's response time as texts. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Today at midnight, yesterday at 23:59 and the day before at 23:59: the day, not 24 h. */
    @Test
    public void messageTimesSayTodayYesterdayOrTheDate() {
        // DateUtils reads Robolectric's clock, Calendar the real one: make them agree.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        Date today = c.getTime();
        c.add(Calendar.MINUTE, -1);
        Date yesterday = c.getTime();
        c.add(Calendar.DATE, -1);
        Date older = c.getTime();

        assertEquals("Today", Utils.timeInDayAndDate(context, today));
        assertEquals("Yesterday", Utils.timeInDayAndDate(context, yesterday));
        assertEquals(new SimpleDateFormat("EEEE, dd/MM/yyyy", Locale.getDefault()).format(older),
                Utils.timeInDayAndDate(context, older));

        assertEquals("00:00", Utils.timeInHoursOrDate(context, today));
        assertEquals("Yesterday", Utils.timeInHoursOrDate(context, yesterday));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(older),
                Utils.timeInHoursOrDate(context, older));
    }

    /** Only the largest unit; days are cut down, hours and minutes count one more. */
    @Test
    public void responseTimeNamesItsLargestUnit() {
        int minute = 60 * 1000;
        int hour = 60 * minute;
        int day = 24 * hour;
        assertEquals("2 days", Utils.getResponseTimeString(context, 2 * day + 23 * hour));
        assertEquals("1 day", Utils.getResponseTimeString(context, day));
        assertEquals("3 hours", Utils.getResponseTimeString(context, 2 * hour + 59 * minute));
        assertEquals("24 hours", Utils.getResponseTimeString(context, day - 1));
        assertEquals("6 minutes", Utils.getResponseTimeString(context, 5 * minute + 30 * 1000));
        assertEquals("1 minute", Utils.getResponseTimeString(context, 0));
    }
}
