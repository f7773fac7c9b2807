package app.tables;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.solvavo.vm.LuaTable;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * The app's localized texts: one resource bundle (key to text) per locale, read from the app's
 * bundle files (key=value lines) and changed by scripts, kept in the app's preferences so they
 * are read once per install or version. Holds the current and the default locale; a locale
 * change is pending until the configuration change it causes has come.
 */
public class ActivityHelper2 {
    private static final String PREFS = "i18n";
    private static final String PREFS_BUNDLE = "i18n.";
    private static final String KEY_LOCALES = "locales";
    private static final String KEY_CURRENT = "current";
    private static final String KEY_DEFAULT = "default";

    private static ActivityHelper2 instance;

    private final Context context;
    private final SharedPreferences prefs;
    /** The locale whose change waits for the configuration change, or null. */
    private Locale pendingResult;
    /** The device's locale, from before the app changed it. */
    private final Locale deviceLocale = Locale.getDefault();

    private ActivityHelper2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized ActivityHelper2 getInstance(Context context) {
        if (instance == null) {
            instance = new ActivityHelper2(context);
        }
        return instance;
    }

    /** "en_US" for the locale en-US. */
    public String localeToTag(Locale locale) {
        return locale.getCountry().length() > 0 ? locale.getLanguage() + "_" + locale.getCountry() : locale.getLanguage();
    }

    private static Locale tagToLocale(String tag) {
        String[] parts = tag.split("[_-]");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    private static String stringArg(Object[] params, int index) {
        return params != null && params.length > index && params[index] instanceof String ? (String) params[index] : null;
    }

    private Set<String> locales() {
        return new HashSet<String>(prefs.getStringSet(KEY_LOCALES, new HashSet<String>()));
    }

    private SharedPreferences bundle(String locale) {
        return context.getSharedPreferences(PREFS_BUNDLE + locale, Context.MODE_PRIVATE);
    }

    /** Writes the texts into the locale's bundle; replace drops the texts it held. */
    private void store(String locale, Map<?, ?> texts, boolean replace) {
        SharedPreferences.Editor editor = bundle(locale).edit();
        if (replace) {
            editor.clear();
        }
        for (Map.Entry<?, ?> entry : texts.entrySet()) {
            editor.putString(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        editor.commit();
        Set<String> known = locales();
        known.add(locale);
        prefs.edit().putStringSet(KEY_LOCALES, known).commit();
    }

    /** Reads a bundle file (key=value lines, UTF-8) as the bundle of the given locale. */
    public void load(InputStream in, String locale) throws IOException {
        Properties texts = new Properties();
        texts.load(new InputStreamReader(in, "UTF-8"));
        store(locale, texts, false);
    }

    /** Forgets all bundles. */
    public void clear() {
        for (String locale : locales()) {
            bundle(locale).edit().clear().commit();
        }
        prefs.edit().remove(KEY_LOCALES).commit();
    }

    public String getCurrentLocale() {
        String saved = getSavedLocale();
        return saved != null ? saved : localeToTag(deviceLocale);
    }

    public String getSavedLocale() {
        return prefs.getString(KEY_CURRENT, null);
    }

    /** The text of the key (params[0]) in the current locale, else in the default locale. */
    public String getLocalizedValue(Object[] params) {
        String key = stringArg(params, 0);
        if (key == null) {
            return null;
        }
        String value = bundle(getCurrentLocale()).getString(key, null);
        if (value == null) {
            value = bundle(localeToTag(getDefaultLocale())).getString(key, null);
        }
        return value;
    }

    /** Makes params[0] the current locale and applies it. */
    public void setCurrentLocale(Object[] params) {
        String locale = stringArg(params, 0);
        if (locale == null) {
            return;
        }
        prefs.edit().putString(KEY_CURRENT, locale).commit();
        updateLocale();
    }

    public void setDefaultLocale(Object[] params) {
        String locale = stringArg(params, 0);
        if (locale != null) {
            prefs.edit().putString(KEY_DEFAULT, locale).commit();
        }
    }

    public Locale getDefaultLocale() {
        String locale = prefs.getString(KEY_DEFAULT, null);
        return locale != null ? tagToLocale(locale) : deviceLocale;
    }

    /** Adds the texts of params[0] (a table) to the bundle of params[1]. */
    public void updateResources(Object[] params) {
        if (params != null && params.length > 1 && params[0] instanceof LuaTable && params[1] instanceof String) {
            store((String) params[1], ((LuaTable) params[0]).map, false);
        }
    }

    /** Replaces the bundle of params[1] with the texts of params[0] (a table). */
    public void setResources(Object[] params) {
        if (params != null && params.length > 1 && params[0] instanceof LuaTable && params[1] instanceof String) {
            store((String) params[1], ((LuaTable) params[0]).map, true);
        }
    }

    /** Drops the bundle of params[0]. */
    public void deleteResources(Object[] params) {
        String locale = stringArg(params, 0);
        if (locale == null) {
            return;
        }
        bundle(locale).edit().clear().commit();
        Set<String> known = locales();
        known.remove(locale);
        prefs.edit().putStringSet(KEY_LOCALES, known).commit();
    }

    public boolean isLocaleSupported(Object[] params) {
        String locale = stringArg(params, 0);
        return locale != null && locales().contains(locale);
    }

    /** The number of texts in the bundle of params[0] (the current locale when none is given). */
    public int countResources(Object[] params) {
        String locale = stringArg(params, 0);
        return bundle(locale != null ? locale : getCurrentLocale()).getAll().size();
    }

    /** Whether the current locale has a text for the key params[0]. */
    public boolean isResourceAvailable(Object[] params) {
        String key = stringArg(params, 0);
        return key != null && bundle(getCurrentLocale()).contains(key);
    }

    /** Makes params[0] (if given) the current locale, then applies the current locale. */
    public void updateLocale(Object[] params) {
        String locale = stringArg(params, 0);
        if (locale != null) {
            prefs.edit().putString(KEY_CURRENT, locale).commit();
        }
        updateLocale();
    }

    /** Drops the chosen locale: the device locale is current again. */
    public void resetLocale(Object[] params) {
        prefs.edit().remove(KEY_CURRENT).commit();
        updateLocale();
    }

    /** Applies the current locale to the app's resources; the change is pending until the configuration changes. */
    @SuppressWarnings("deprecation")
    public void updateLocale() {
        Locale locale = tagToLocale(getCurrentLocale());
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (locale.equals(configuration.locale)) {
            return;
        }
        pendingResult = locale;
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public Locale getPendingResult() {
        return pendingResult;
    }

    public void clearPendingResult() {
        pendingResult = null;
    }

    /** The locales the device knows. */
    public ArrayList<Locale> getAvailableLocales() {
        return new ArrayList<Locale>(Arrays.asList(Locale.getAvailableLocales()));
    }

    /** The locales the app has a bundle for. */
    public ArrayList<Locale> getSupportedLocales() {
        ArrayList<Locale> result = new ArrayList<Locale>();
        for (String locale : locales()) {
            result.add(tagToLocale(locale));
        }
        return result;
    }
}
