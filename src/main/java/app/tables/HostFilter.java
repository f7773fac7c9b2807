package app.tables;

import com.solvavo.vm.LuaTable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * The hosts the network API's filters name (a name, or *.domain for a domain and its
 * subdomains). With no filter set every host passes; once filters are set only the hosts they
 * name do (certificate pins are taken only for them).
 */
public class HostFilter {

    private static final Vector<String> filters = new Vector<String>();
    private static final HostFilter instance = new HostFilter();

    /** The filter in force, or null when no filter is set. */
    public static HostFilter getDefault() {
        return filters.isEmpty() ? null : instance;
    }

    public static boolean isAllowed(String host) {
        if (filters.isEmpty()) {
            return true;
        }
        if (host == null) {
            return false;
        }
        for (String filter : filters) {
            if (filter.startsWith("*.") ? host.regionMatches(true, host.length() - filter.length() + 1,
                    filter, 1, filter.length() - 1) || host.equalsIgnoreCase(filter.substring(2))
                    : host.equalsIgnoreCase(filter)) {
                return true;
            }
        }
        return false;
    }

    /** Adds the host names given as texts or as lists of texts. */
    public static void addFilters(Object[] params) {
        if (params == null) {
            return;
        }
        for (Object param : params) {
            if (param instanceof String) {
                filters.add(((String) param).trim());
            } else if (param instanceof LuaTable) {
                for (Object name : ((LuaTable) param).list) {
                    if (name instanceof String) {
                        filters.add(((String) name).trim());
                    }
                }
            }
        }
    }

    public static void clearFilters() {
        filters.clear();
    }

    /** All the bytes of a response stream (closed after), or null when there is none or it fails. */
    public static byte[] readAll(InputStream in) {
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            MethodIndexBuilder.closeQuietly(in);
        }
    }
}
