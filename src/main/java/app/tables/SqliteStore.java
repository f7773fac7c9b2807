package app.tables;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedHashMap;
import java.util.Set;

import static tables.StringDecoder.decode;
import static tables.StringDecoder.decodeByPrimary;

public class SqliteStore implements Library {

    private static String tableName = "";

    private static final int TYPE_STRING = 1;
    private static final int TYPE_NUMBER = 0;
    private static final int TYPE_BOOLEAN = 3;
    private static final int TYPE_BLOB = 4;

    private static String createTableSql = "";

    private static String countSql = "";

    public static String columnKey = "";
    public static String columnValue = "";
    public static String columnType = "";

    private static String selectKeySql = "";
    private static String selectValueSql = "";

    private static String deleteKeySql = "";
    private static String whereKeySql = "";
    private static String whereValueSql = "";
    private static String whereTypeSql = "";
    
    // Cached in place of values that are stored as serialized tables
    private static final Object nullMarker = null;
    private static final String[] methodNames = {
        decode("", '\u00b9', '\u00c8', '\u0003'),
        decodeByPrimary("", '\u00f6', '\u0004'),
        decodeByPrimary("", '\u00c5', '\u0005'),
        decodeByPrimary("", '\u00ca', '\0'),
        decode("", '\u00a6', '\u00b8', '\u0002'),
        decodeByPrimary("", '\u0016', '\u0001')
    };

    private String databasePath = null;

    public static String keyPrefix = "";
    public static String valuePrefix = "";

    public static String tableSuffix = "";

    static {
        tableSuffix = decodeByPrimary(tableSuffix, '_', '\u0003');
        keyPrefix = decodeByPrimary(keyPrefix, '\u00e1', '\u0004');
        valuePrefix = decodeByPrimary(valuePrefix, '\u00d8', '\u0004');
        columnKey = decode(columnKey, 'b', '\u0097', '\0');
        columnType = decode(columnType, ']', '9', '\u0003');
        columnValue = decode(columnValue, '\u001c', '\u00b7', '\u0001');
        createTableSql = decode(createTableSql, '/', '@', '\u0002');
        selectKeySql = decodeByPrimary(selectKeySql, 'Y', '\u0004');
        deleteKeySql = decode(deleteKeySql, '\u008b', '*', '\u0003');
        selectValueSql = decode(selectValueSql, '[', 'S', '\u0002');
        countSql = decodeByPrimary(countSql, '\u0017', '\0');
        tableName = decodeByPrimary(tableName, 'E', '\u0002');
        whereKeySql = decode(whereKeySql, 'Y', '\u00b3', '\0');
        whereTypeSql = decodeByPrimary(whereTypeSql, '\u00be', '\u0005');
        whereValueSql = decode(whereValueSql, '\\', 'l', '\u0001');
    }

    private String databaseName() {
        String dbName = "";
        if (KonyMain.hasPendingTables && KonyMain.getAppType() == 3) {
            dbName = decode(dbName, (char) 138, (char) 144, (char) 0);
        } else {
            dbName = decode(dbName, (char) 160, (char) 57, (char) 1);
        }
        return dbName;
    }

    private SQLiteDatabase database;
    private LinkedHashMap<String, Object> cache;
    private String[] keyCache;

    private void loadCache() {
        cache = new LinkedHashMap<String, Object>();
        Cursor cursor = database.rawQuery(decode("", '\u001a', '?', '\0'), null);
        while (cursor.moveToNext()) {
            String key = cursor.getString(0);
            Object value = null;
            int typeKey = cursor.getInt(1);
            switch (typeKey) {
                case TYPE_NUMBER:
                    value = cursor.getDouble(2);
                    break;
                case TYPE_STRING:
                    value = cursor.getString(2);
                    break;
                case TYPE_BOOLEAN:
                    value = cursor.getInt(2) != 0;
                    break;
                case TYPE_BLOB:
                    value = nullMarker;
                    break;
                default:
                    break;
            }
            cache.put(key, value);
        }
        cursor.close();
    }

    private Object readValue(int typeKey, Cursor cursor) {
        Object value = null;
        switch (typeKey) {
            case TYPE_NUMBER:
                value = cursor.getDouble(0);
                break;
            case TYPE_STRING:
                value = cursor.getString(0);
                break;
            case TYPE_BOOLEAN:
                value = cursor.getInt(0) != 0;
                break;
            case TYPE_BLOB:
                value = nullMarker;
                break;
            default:
                break;
        }
        return value;
    }

    private void putValue(String id, Object item) {
        if (id == null || item == null) {
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(decodeByPrimary("", '\u00a7', '\u0002'), id);
        Object value = null;
        boolean skynet = true;
        if (item instanceof String) {
            skynet = false;
            value = (String) item;
            contentValues.put(decode("", 'P', '\u00ec', '\u0003'), TYPE_STRING);
            contentValues.put(decode("", '\u008f', '\u0081', '\0'), (String) value);
        } else if (item instanceof Boolean) {
            skynet = false;
            value = (Boolean) item;
            contentValues.put(decodeByPrimary("", '\u00f2', '\u0004'), TYPE_BOOLEAN);
            contentValues.put(decodeByPrimary("", 'v', '\u0004'), (Boolean) value);
        } else if (item instanceof Number) {
            skynet = false;
            value = (Double) item;
            contentValues.put(decodeByPrimary("", '\u00e5', '\u0003'), TYPE_NUMBER);
            contentValues.put(decodeByPrimary("", '\u00c8', '\u0003'), (Double) value);
        } else if (item instanceof LuaTable) {
            contentValues.put(decodeByPrimary("", '\u00ff', '\u0002'), TYPE_BLOB);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream out = null;
            try {
                out = new ObjectOutputStream(baos);
                out.writeObject(item);
                value = baos.toByteArray();
            }  catch (IOException e) {
                KonyApplication.getKonyLogger().log(2, decodeByPrimary("", 'c', '\0'), decodeByPrimary("", 'u', '\u0005') + id);
                KonyApplication.getKonyLogger().log(0, decodeByPrimary("", 'A', '\u0002'), "" + e);
                return;
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                }
            }
            contentValues.put(decodeByPrimary("", '\u00a0', '\0'), (byte[]) value);
        } else {
            KonyApplication.getKonyLogger().log(0, decode("", '\u0085', '\u00e2', '\u0003'), decode("", '\u00ca', '\u009e', '\0'));
            throw new LuaError(100, decodeByPrimary("", '\u0001', '\u0004'), decode("", '\u00e9', 'u', '\u0001'));
        }
        long updateResult = database.insert(decode("", '\u0091', '\u009f', '\u0003'), decode("", 'S', '1', '\0'), contentValues);
        if (updateResult != -1) {
            cache.put(id, skynet ? nullMarker : value);
        }
    }

    private void openDatabase() {
        String dbName = databaseName();
        String path = ConstantsTable.getStorageDir();
        if (path != null) {
            databasePath = path + ConstantsTable.separator + dbName;
            database = KonyMain.getAppContext().openOrCreateDatabase(databasePath, Context.MODE_PRIVATE, null);
        }
        database.execSQL(decodeByPrimary("", '\u0081', '\u0001'));
    }

    private Object getValue(String id) {
        Object value = cache.get(id);
        if (value == null) {
            String[] columns = new String[]{decodeByPrimary("", '\u009a', '\0'), decode("", '\u0099', '\u00ee', '\u0002')};
            Cursor valueCursor = null;
            String selection = decode("", 'C', '\u00a8', '\u0001');
            String[] selectionArgs = {id};
            valueCursor = database.query(decodeByPrimary("", 'p', '\u0002'),
                    columns,
                    selection,
                    selectionArgs, null, null, null);
            if (valueCursor != null && valueCursor.getCount() > 0 && valueCursor.moveToFirst()) {
                int typeKey = valueCursor.getInt(1);

                if (typeKey == TYPE_BLOB) {
                    byte[] blob = valueCursor.getBlob(0);
                    ObjectInputStream in = null;
                    try {
                        ByteArrayInputStream bais = new ByteArrayInputStream(blob);
                        in = new ObjectInputStream(bais);
                        value = in.readObject();
                    } catch (Exception e) {
                        KonyApplication.getKonyLogger().log(2, decodeByPrimary("", '\u0084', '\u0004'), decode("", '\u0016', 'k', '\u0003') + id);
                        KonyApplication.getKonyLogger().log(2, decodeByPrimary("", '<', '\u0004'), "" + e);
                    } finally {
                        try {
                            if (in != null) {
                                in.close();
                            }
                        } catch (IOException e) {
                        }
                    }
                } else {
                    value = readValue(typeKey, valueCursor);
                    cache.put(id, value);
                }
            }
            if (valueCursor != null) {
                valueCursor.close();
            }
        }
        return value;
    }

    private String keyAt(int index) {
        String key = null;
        int unNormalizeIndex = MethodIndexBuilder.toIndex(index, 0);
        if (unNormalizeIndex < 0) {
            return key;
        } else {
            if (keyCache != null && unNormalizeIndex < keyCache.length) {
                key = keyCache[unNormalizeIndex];
            } else {
                Set<String> keys = cache.keySet();
                int cacheKeySize = keys.size();
                if (unNormalizeIndex < cacheKeySize) {
                    keyCache = new String[cacheKeySize];
                    keyCache = keys.toArray(keyCache);
                    key = keyCache[unNormalizeIndex];
                }
            }
        }
        return key;
    }

    private void clearAll() {
        int res = database.delete(decodeByPrimary("", '\u00d9', '\u0005'), decodeByPrimary("\n", ',', '\u0001'), null);
        if (res != 0) {
            cache.clear();
            keyCache = null;
        }
    }

    private void removeValue(String id) {
        String selection = decode("", 'C', '\u00a8', '\u0001');
        String[] selectionArgs = {id};
        int res = database.delete(decode("", '\u00a6', '\u000e', '\u0001'),
                selection, selectionArgs);
        if (res != 0) {
            cache.remove(id);
            keyCache = null;
        }
    }

    public void close() {
        if (database != null) {
            if (database.isOpen()) {
                database.close();
            }
            if (cache != null) {
                cache.clear();
            }
            cache = null;
            keyCache = null;
        }
    }

    @Override
    public synchronized Object[] execute(int index, Object[] params) {
        if (database == null || !database.isOpen()) {
            openDatabase();
        }
        if (cache == null) {
            loadCache();
        }

        Object ret = null;
        switch (index) {
            case 0: {
                String id = null;
                if (params == null || params.length < 1) {
                    KonyApplication.getKonyLogger().log(1, decodeByPrimary("", '\u0006', '\u0005'), decodeByPrimary("", '\u00b1', '\u0001'));
                    throw new LuaError(101, decodeByPrimary("", 'N', '\0'), decodeByPrimary("", 'h', '\0'));
                } else if (params[0] instanceof Double) {
                    int index_ = ((Double) params[0]).intValue();
                    id = keyAt(index_);
                    ret = id;
                    KonyApplication.getKonyLogger().log(1, decodeByPrimary("", '\u00aa', '\u0004'), decodeByPrimary("", '\r', '\u0001'));
                } else {
                    KonyApplication.getKonyLogger().log(1, decodeByPrimary("", '\u00ca', '\u0005'), decodeByPrimary("", '*', '\u0001'));
                    throw new LuaError(100, decode("", '\u00c2', 'h', '\u0001'), decodeByPrimary("", 'O', '\u0002'));
                }
                break;
            }
            case 1: {
                if (params == null || params.length < 1) {
                    KonyApplication.getKonyLogger().log(1, decode("", '}', '\u008e', '\0'), decodeByPrimary("", '\u0017', '\u0005'));
                    throw new LuaError(101, decode("", ')', 'r', '\u0003'), decodeByPrimary("", '\u0006', '\u0004'));
                } else if (params[0] instanceof String)  {
                    String id = (String) params[0];
                    ret = getValue(id);
                    KonyApplication.getKonyLogger().log(1, decode("", '<', '\u0085', '\u0003'), decodeByPrimary("", '\n', '\0'));
                } else {
                    KonyApplication.getKonyLogger().log(1, decode("", '\u00a0', '\u0082', '\u0001'), decode("", '\u0087', '\u0017', '\u0001'));
                    throw new LuaError(100, decodeByPrimary("", '\u00f0', '\u0003'), decodeByPrimary("", '\u00c7', '\0'));
                }
                break;
            }
            case 2: {
                if (params == null || params.length < 2) {
                    KonyApplication.getKonyLogger().log(1, decodeByPrimary("", '\u00c9', '\u0005'), decodeByPrimary("", '\u00b6', '\u0004'));
                    throw new LuaError(101, decodeByPrimary("", 'K', '\0'), decodeByPrimary("", 'o', '\u0004'));
                } else if (params[0] instanceof String) {
                    String id = (String) params[0];
                    Object item = params[1];
                    putValue(id, item);
                    KonyApplication.getKonyLogger().log(1, decodeByPrimary("", '4', '\u0001'), decodeByPrimary("", 'J', '\u0004'));
                } else {
                    KonyApplication.getKonyLogger().log(1, decodeByPrimary("", '\u001d', '\u0002'), decode("", '\u00b8', 'f', '\u0003'));
                    throw new LuaError(100, decodeByPrimary("", '\u00fc', '\u0004'), decodeByPrimary("", '\u009a', '\u0002'));
                }
                break;
            }
            case 3: {
                if (params == null || params.length < 1)
                    {
                        KonyApplication.getKonyLogger().log(1, decode("", '\u00af', '\u00c4', '\u0003'), decode("", '\u00d2', '\u008d', '\u0002'));
                        throw new LuaError(101, decodeByPrimary("", '\u0006', '\u0001'), decode("", '\u00ef', '\u00be', '\0'));
                    }
                if (!(params[0] instanceof String)) {
                    KonyApplication.getKonyLogger().log(1, decode("", '\u0098', '\u00d6', '\u0002'), decodeByPrimary("", 'v', '\0'));
                    throw new LuaError(100, decode("", '\u00db', 'L', '\u0001'), decodeByPrimary("", '\u000b', '\u0001'));
                }
                String key = (String) params[0];
                removeValue(key);
                KonyApplication.getKonyLogger().log(1, decodeByPrimary("", '\u008b', '\u0005'), decode("", '\u00d2', '\u00f9', '\u0002'));
                break;
            }
            case 4: {
                clearAll();
                KonyApplication.getKonyLogger().log(1, decodeByPrimary("", 'u', '\u0002'), decodeByPrimary("", '\u008d', '\u0004'));
                break;
            }
            case 5: {
                ret = new Double(cache.size());
                KonyApplication.getKonyLogger().log(1, decode("", '\u00c0', '\u00ba', '\u0003'), decodeByPrimary("", '\u00c2', '\u0001'));
                break;
            }
        }
        if (ret != null) {
            return new Object[]{ret};
        }
        return null;
    }

    @Override
    public void finalize() throws Throwable {
        database.close();
        super.finalize();
    }

    @Override
    public String[] getMethods() {
        return methodNames;
    }

    @Override
    public String getNameSpace() {
        return decode("", '\u0095', 'o', '\0');
    }

}
