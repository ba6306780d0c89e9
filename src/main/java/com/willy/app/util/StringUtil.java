package com.willy.app.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Text helpers for amounts, server fields and comma-joined lists.
 */
public class StringUtil {

    /**
     * Two decimals, no grouping, at least one integer digit, e.g. 7 gives "7.00" and 0.125 gives
     * "0.12" (DecimalFormat rounds half-even).
     */
    public static String doubleFormat(double value) {
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(value);
    }

    /**
     * At most two decimals and no trailing zeros, e.g. 12.0 gives "12", 12.50 gives "12.5" and
     * 12.345 gives "12.35".
     */
    public static String doubleToAccuracy(double value) {
        BigDecimal decimal = new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP);
        decimal = decimal.stripTrailingZeros();
        if (decimal.scale() < 0) {
            decimal = decimal.setScale(0);
        }
        return decimal.toPlainString();
    }

    /**
     * Whether the value is null or has empty text.
     */
    public static boolean isEmpty(Object value) {
        return value == null || value.toString().length() == 0;
    }

    /**
     * The value as text, "" for null.
     */
    public static String otherToString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * The comma-separated parts of the text, empty parts left out; an empty list for null or
     * empty text.
     */
    public static List<String> splitString(String text) {
        return splitString(text, ",");
    }

    public static List<String> splitString(String text, String separator) {
        List<String> parts = new ArrayList<>();
        if (text == null || text.length() == 0) {
            return parts;
        }
        for (String part : text.split(java.util.regex.Pattern.quote(separator))) {
            if (part.length() > 0) {
                parts.add(part);
            }
        }
        return parts;
    }
}
