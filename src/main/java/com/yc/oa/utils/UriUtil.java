/*
 * Pulls the named query parameters out of a URL string into a map keyed by parameter name.
 */
package com.yc.oa.utils;

import android.net.Uri;

import androidx.collection.ArrayMap;

import java.util.Map;

public class UriUtil {

    public static Map<String, String> parseUri(String urlString, String... params) {
        try {
            Map<String, String> map = new ArrayMap<>();
            Uri uri = Uri.parse(urlString);

            for (String param : params) {
                // A name missing from the URL still gets an entry, with a null value.
                map.put(param, uri.getQueryParameter(param));
            }
            return map;
        } catch (Exception e) {
            // Catches exceptions from URL parsing or reading the parameters
            System.out.println("Error parsing URL or accessing parameters: " + e.getMessage());
        }
        // null is returned only when parsing or a lookup threw. Otherwise a map is returned, and
        // it is empty when no names are passed.
        return null;
    }
}
