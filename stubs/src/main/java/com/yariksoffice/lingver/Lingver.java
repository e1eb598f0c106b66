// Stand-in for the Lingver library (com.yariksoffice:lingver), which no registry here serves. It
// keeps only what the app calls: getInstance() and getLocale(), the app's current locale.
package com.yariksoffice.lingver;

import java.util.Locale;

public final class Lingver {
    private static final Lingver INSTANCE = new Lingver();

    private Lingver() {
    }

    public static Lingver getInstance() {
        return INSTANCE;
    }

    /** The locale the app runs in: the default one, which the app's language setting changes. */
    public Locale getLocale() {
        return Locale.getDefault();
    }
}
