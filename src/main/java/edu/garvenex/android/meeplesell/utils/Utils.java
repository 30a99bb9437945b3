/*
 * Static helpers shared across the app: product type codes, slicing id lists for Firestore 'in'
 * queries, the signed-in user's id, a connectivity check with its toast, keyboard and status bar
 * control, and turning dates and durations into display text. Date labels compare calendar days by
 * formatting dates in the device locale, and response times are picked from plural resources by
 * the largest whole unit.
 */
package edu.garvenex.android.meeplesell.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import edu.garvenex.android.meeplesell.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Utils {

    /**
     * Product type codes compared against Product.getType; uploadProduct uses them to choose the
     * subtype.
     */
    public static final int BOARDGAME = 1;
    public static final int ROL = 2;
    public static final int ACCESSORIES = 3;

    /**
     * Splits ids into consecutive slices of at most 30, the most values a Firestore 'in' filter
     * takes.
     */
    public static List<List<String>> splitForInFilter(List<String> ids) {
        // Slices are subList views of ids, not copies: 65 ids give slices 0–30, 30–60 and 60–65,
        // and an empty list gives no slices.
        List<List<String>> slices = new ArrayList<>();
        for (int i = 0; i < ids.size(); i += 30) {
            slices.add(ids.subList(i, Math.min(i + 30, ids.size())));
        }
        return slices;
    }

    /**
     * Returns null when no user is signed in.
     */
    public static String getCurrentUserUid() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser firebaseUser = auth.getCurrentUser();
        String userUid = null;

        if (firebaseUser != null) {
            userUid = firebaseUser.getUid();
        }
        return userUid;
    }

    public static boolean hasInternetConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null capabilities, as for a missing or unknown network, count as offline; otherwise only
        // Wi-Fi, cellular or Ethernet transport counts as online.
        NetworkCapabilities network = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (network == null) {
            return false;
        }

        if (network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return true;
        } else if (network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return true;
        } else {
            return network.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
        }
    }

    public static void showInternetConnectionToast(Context context) {
        Toast toast = Toast.makeText(context, R.string.no_internet, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP, 0, 40);
        toast.show();
    }

    public static void showSoftKeyboard(View view, Context context) {
        // The keyboard is shown only if the view actually took focus.
        if (view.requestFocus()) {
            InputMethodManager inputMM = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMM.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void hideKeyboard(View view, Context context) {
        if (view != null) {
            InputMethodManager inputMM = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMM.hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.clearFocus();
        }
    }

    public static void setStatusBarColor(Activity activity, int colorResId) {
        Window window = activity.getWindow();
        // The window has to draw the system bar backgrounds for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorResId));
    }

    /**
     * Milliseconds from dStart to dEnd; negative when dEnd comes first.
     */
    public static long calculateDateDifference(Date dStart, Date dEnd) {
        return dEnd.getTime() - dStart.getTime();
    }

    public static long calculateDaysDifference(Date dStart, Date dEnd) {
        // Integer division drops any partial day: 36 hours (129,600,000 ms) gives 1.
        return calculateDateDifference(dStart, dEnd) / (24 * 60 * 60 * 1000);
    }

    public static String timeInHoursAndMinutes(Date date) {
        SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return sdf3.format(date);
    }

    /**
     * Returns "today", "yesterday" or a weekday with date. Yesterday is found by comparing
     * dd/MM/yyyy strings, so the time of day is ignored: 23:59 yesterday and 00:01 yesterday both
     * match.
     */
    public static String timeInDayAndDate(Context context, Date messageTime) {
        if (DateUtils.isToday(messageTime.getTime())) {
            return context.getString(R.string.today);
        } else {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, -1);
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            if (sdf.format(c.getTime()).equals(sdf.format(messageTime))) {
                return context.getString(R.string.yesterday);
            } else {
                SimpleDateFormat sdf2 = new SimpleDateFormat("EEEE, dd/MM/yyyy", Locale.getDefault());
                return sdf2.format(messageTime);
            }
        }
    }

    /**
     * Today gives "HH:mm" and yesterday gives the yesterday string. Older dates give dd/MM/yyyy
     * without the weekday.
     */
    public static String timeInHoursOrDate(Context context, Date messageTime) {
        Calendar c;
        SimpleDateFormat sdf;

        if (DateUtils.isToday(messageTime.getTime())) {
            return timeInHoursAndMinutes(messageTime);
        } else {
            c = Calendar.getInstance();
            c.add(Calendar.DATE, -1);
            sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            if (sdf.format(c.getTime()).equals(sdf.format(messageTime))) {
                return context.getString(R.string.yesterday);
            } else {
                return sdf.format(messageTime);
            }
        }
    }

    public static String getResponseTimeString(Context context, int averageResponseTime) {
        // from milliseconds to whole years
        int yearsDifference = (int) (TimeUnit.MILLISECONDS.toDays(averageResponseTime) / 365L);

        // The largest non-zero unit wins: any whole year, then days left over after years, then
        // hours within the day, then minutes.
        if (yearsDifference > 0) {
            return context.getResources().getQuantityString(
                    R.plurals.plurals_years_response,
                    yearsDifference,
                    yearsDifference);
        } else {
            int daysDifference = (int) (TimeUnit.MILLISECONDS.toDays(averageResponseTime) % 365L);

            if (daysDifference > 0) {
                return context.getResources().getQuantityString(
                        R.plurals.plurals_days_response,
                        daysDifference,
                        daysDifference);
            } else {
                // Hours and minutes are passed to the plural lookup with one added, so 30,000 ms
                // (0 minutes) gives a count of 1, and 5,400,000 ms (1 hour) gives 2.
                int hoursDifference = (int) (TimeUnit.MILLISECONDS.toHours(averageResponseTime) % 24);

                if (hoursDifference > 0) {
                    return context.getResources().getQuantityString(
                            R.plurals.plurals_hours_response,
                            hoursDifference + 1,
                            hoursDifference + 1);
                } else {
                    int minutesDifference = (int) (TimeUnit.MILLISECONDS.toMinutes(averageResponseTime) % 60);

                    return context.getResources().getQuantityString(
                            R.plurals.plurals_minutes_response,
                            minutesDifference + 1,
                            minutesDifference + 1);
                }
            }
        }
    }
}
