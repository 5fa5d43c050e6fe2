/*
 * Builds Play Store detail links for a package, optionally with a referrer carrying campaign
 * tracking parameters, and checks whether a package is installed. For the referrer, utm parameters
 * are collected in a map and joined as key=value pairs with '&'. The result is then escaped for
 * '&', '+' and '=' so the whole set travels as one referrer value. Built links are logged through
 * a logger that stays disabled until setDebugEnabled replaces it.
 */
package cz.privetix.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PlayStoreLinks {
    /**
     * Replaced as a whole by setDebugEnabled; the build methods log through whichever instance is
     * current.
     */
    private static DebugLogger logger = new DebugLogger(PlayStoreLinks.class.getSimpleName(), false);

    public static String buildStoreUrl(String pkg) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://play.google.com/store/apps/details");
        // The package is appended without escaping; a null package appends the text null.
        sb.append("?id=").append(pkg);
        final String url = sb.toString();
        logger.debug(url);
        return url;
    }

    public static String buildReferrerUrl(String pkg, String campaign, String[] terms) {
        // Unlike buildStoreUrl, a null package is rejected before anything is built.
        if (pkg == null) throw new NullPointerException();
        final StringBuilder sb = new StringBuilder();
        sb.append("https://play.google.com/store/apps/details");
        sb.append("?id=").append(pkg);
        // Example: package a.b with no campaign or terms yields utm_medium%3Dapp,
        // utm_campaign%3Dmr and utm_source%3Da.b joined by %26, in HashMap iteration order, which
        // is not fixed.
        sb.append("&referrer=").append(buildUtmParams(pkg, campaign, terms));
        final String url = sb.toString();
        logger.debug(url);
        return url;
    }

    public static void setDebugEnabled(boolean enabled) {
        logger = new DebugLogger(PlayStoreLinks.class.getSimpleName(), enabled);
    }

    /**
     * Check whether package is installed on device
     *
     * @param context
     * @param pkg     Application package name
     */
    public static boolean isPackageInstalled(Context context, String pkg) {
        // Starts as true; only NameNotFoundException turns it false, because the returned info is
        // not used and only the lookup's success matters.
        boolean found = true;
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }
        return found;
    }

    /**
     * True when at least one term is neither null nor empty; a null or zero-length array gives
     * false.
     */
    private static boolean hasNonEmpty(String[] terms) {
        boolean res;
        if (terms == null || terms.length == 0) {
            res = false;
        } else {
            res = false;
            for (int i = 0; i < terms.length; i++) {
                if (terms[i] != null && !"".equals(terms[i])) {
                    res = true;
                    break;
                }
            }
        }
        return res;
    }

    /**
     * Build Referrer Query parameters.
     */
    private static Object buildUtmParams(String pkg, String campaign, String[] terms) {
        Map<String, String> utm = new HashMap<String, String>();
        utm.put("utm_medium", "app");
        utm.put("utm_campaign", "mr");
        utm.put("utm_source", pkg);
        // A null or empty campaign adds no utm_content.
        if (campaign != null && !"".equals(campaign)) {
            utm.put("utm_content", campaign);
        }
        // Example: terms {"x", null, "", "y"} join to x+y, and the '+' is later escaped to %2B.
        if (hasNonEmpty(terms)) {
            utm.put("utm_term", joinNonEmpty(terms));
        }
        StringBuilder sb = new StringBuilder();
        // Separators go only between pairs, so there is no leading or trailing '&'.
        for (Iterator<String> i = utm.keySet().iterator(); i.hasNext(); ) {
            String key = i.next();
            sb.append(key).append("=").append(utm.get(key));
            if (i.hasNext()) sb.append('&');
        }
        // Declared as Object, but the value is always the escaped String, which buildReferrerUrl
        // appends.
        return encodeParams(sb.toString());
    }

    /**
     * Escape '&', '+' and '=' so the parameters fit into the referrer value.
     */
    private static String encodeParams(String value) {
        // Every other character, including '%' and spaces, passes through unchanged; for example
        // a=b&c becomes a%3Db%26c.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (ch == '&') {
                sb.append("%26");
            } else if (ch == '+') {
                sb.append("%2B");
            } else if (ch == '=') {
                sb.append("%3D");
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * Applies the same null and empty filter as hasNonEmpty and joins the kept terms in order with
     * '+'; buildUtmParams calls it only when at least one term remains.
     */
    private static String joinNonEmpty(String[] terms) {
        List<String> list = new ArrayList<String>(terms.length);
        for (int i = 0; i < terms.length; i++) {
            if (terms[i] != null && !"".equals(terms[i])) {
                list.add(terms[i]);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Iterator<String> i = list.iterator(); i.hasNext(); ) {
            String term = i.next();
            sb.append(term);
            if (i.hasNext()) sb.append('+');
        }
        return sb.toString();
    }
}
