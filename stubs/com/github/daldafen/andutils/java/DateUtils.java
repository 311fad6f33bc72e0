// Stand-in for DateUtils of the daldafen andutils library (not served): rewrites a date string
// from one SimpleDateFormat pattern to another.
package com.github.daldafen.andutils.java;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    /**
     * For example "2020-03-05" with "yyyy-MM-dd" and "MMM dd, yyyy" gives "Mar 05, 2020".
     *
     * @throws ParseException when the date does not match fromPattern
     */
    public static String changeDateFormat(String date, String fromPattern, String toPattern) throws ParseException {
        SimpleDateFormat from = new SimpleDateFormat(fromPattern, Locale.getDefault());
        SimpleDateFormat to = new SimpleDateFormat(toPattern, Locale.getDefault());
        return to.format(from.parse(date));
    }
}
