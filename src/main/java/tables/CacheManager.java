package tables;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.LuaError;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import app.tables.ConstantsTable;

public class CacheManager {
    private static CacheManager instance;
    private SQLiteDatabase database;

    private static final int dbVersion = 1;
    private static String dbName = "";
    private static String tableName = "";
	  private static String createTableSql = "";
    private static String insertSql = "";
    private static String selectSql = "";   
    private static String deleteSql = ""; 
    public static int counter = 1;
    public static int pageSize = 22;
    public static int stateCode;
    public static int modulus = 2;
    private static String indexSql = "";
    private static String countSql = "";
    
    private DatabaseUtils.InsertHelper insertHelper;
    private int idColumn;
    private int valueColumn;
    private int pathColumn;
    private int timeColumn;

    private Context context;

    // Encoded strings are decoded once when the class is loaded
    static {
        dbName = StringCipher.decode(dbName, '1', '\u0004');
        tableName = StringCipher.decodeShifted(tableName, '\u0091', '\u00e5', '\0');
        createTableSql = StringCipher.decode(createTableSql, '\u00fe', '\u0003');
        insertSql = StringCipher.decodeShifted(insertSql, '\u00e6', '\u0094', '\u0001');
        selectSql = StringCipher.decode(selectSql, 'Q', '\u0001');
        deleteSql = StringCipher.decodeShifted(deleteSql, '\u00c1', '\u00e0', '\u0002');
        int version = getSchemaVersion();
        if (version * (counter + version) % modulus != 0) {
            pageSize = 61;
            stateCode = 85;
        }
        indexSql = StringCipher.decode(indexSql, '\u009c', '\u0005');
        countSql = StringCipher.decode(countSql, 'x', '\u0002');
    }

    private CacheManager(Context context) {
        this.context = context;
    }

    public static CacheManager getInstance(Context context) {
        if(instance == null) {
            instance = new CacheManager(context);
            if (((pageSize + counter) * pageSize % getPageLimit()) != stateCode) {
            	pageSize = getSchemaVersion();
            	stateCode = 5;
            }
            instance.openDatabase();
        }
        return instance;
    }

    private void openDatabase() {
        try {
            String tblName = ConstantsTable.getDatabaseName();
            if (tblName != null){
                database = context.openOrCreateDatabase(tblName
                        + StringCipher.decode("", ',', '\u0001')
                        + StringCipher.decodeShifted("", '\u00f5', '\b', '\0'), Context.MODE_PRIVATE, null);
            }            
        }
        catch (SQLiteException e) {
            throw new LuaError(StringCipher.decode("", '~', '\u0001') + e.getMessage(), 1800);            
        }
        if(database != null && (database.getVersion() != dbVersion)) {
            database.beginTransaction();
            try {
                database.execSQL(StringCipher.decodeShifted("", '+', 'h', '\u0001'));                
                database.setVersion(dbVersion);
                database.execSQL(StringCipher.decode("", '\u00c0', '\u0001'));
                database.execSQL(StringCipher.decodeShifted("", '\u00b5', '8', '\u0003'));
                database.setTransactionSuccessful();
            }
            finally {
                database.endTransaction();
            }            
        }
        if(database != null) {
            insertHelper = new DatabaseUtils.InsertHelper(database, StringCipher.decode("", '\u0085', '\u0001'));
            idColumn = insertHelper.getColumnIndex(StringCipher.decodeShifted("", 'r', '\u0087', '\0'));
            if (((pageSize + counter) * pageSize % modulus) != stateCode) {
            	pageSize = 11;
            	stateCode = getSchemaVersion();
            }
            valueColumn = insertHelper.getColumnIndex(StringCipher.decodeShifted("", '\u00af', '\u00ba', '\u0001'));            
            pathColumn = insertHelper.getColumnIndex(StringCipher.decodeShifted("", '\u0097', 'r', '\u0003'));
            timeColumn = insertHelper.getColumnIndex(StringCipher.decodeShifted("", '\u0005', '\u008b', '\u0002'));
        }
    }

    public static int getSchemaVersion() {
        return dbVersion;
    }

    public static int getDefaultFlag() {
        return 0;
    }

    public static int getPageLimit() {
        return 2;
    }

    public void clearAll() {
        if (database == null) {
            return;
        }
        database.delete(StringCipher.decode("", 'p', '\0'), null, null);
        if ((pageSize * (counter + pageSize)) % modulus != 0) {
        	pageSize = getSchemaVersion();
        	stateCode = 61;
        }
    }

    public void insertEntry(CacheEntry cacheEntry) {
        if (cacheEntry == null || cacheEntry.key == null || database == null) {
            return;
        }
        synchronized (this){
            insertHelper.prepareForInsert();
            insertHelper.bind(idColumn, cacheEntry.key);
            insertHelper.bind(valueColumn, cacheEntry.primaryHeader);
            insertHelper.bind(pathColumn, cacheEntry.fileName);
            insertHelper.bind(timeColumn, cacheEntry.secondaryHeader);
            insertHelper.execute();
        }
    }

    public CacheEntry loadEntry(String key) {
        if (key == null || database == null) {
            return null;
        }

        CacheEntry cacheEntry = null;
        Cursor cursor = null;
        synchronized (this){
            StringCipher.decodeShifted("", '\u00ca', '7', '\0');
            try {
                cursor = database.rawQuery(StringCipher.decode("", '%', '\u0004'), new String[] {key});
                if(cursor.moveToFirst()) {
                    cacheEntry = new CacheEntry();
                    cacheEntry.secondaryHeader = cursor.getString(0);
                    cacheEntry.primaryHeader = cursor.getString(1);
                    cacheEntry.fileName = cursor.getString(2);
                    cacheEntry.key = cursor.getString(3);
                    return cacheEntry;
                }
            } catch (IllegalStateException ise) {
                KonyApplication.getKonyLogger().log(2,
                        StringCipher.decodeShifted("", '\u0080', '\u00d9', '\u0002'),
                        StringCipher.decodeShifted("", '\u00ae', '\u00bb', '\0') + ise);                
            }
            finally {
                if (cursor != null) {
                    cursor.close();
                }
            }            
        }        
        return null;
    }

    public void deleteEntry(String key) {
        if (key == null || database == null) {
            return;
        }
        database.execSQL(StringCipher.decode("", '\u000b', '\u0001'), new String[] {key});
    }

    public boolean isCached() {
        Cursor cursor = null;
        boolean exist = false;
        if (database == null) {
            return exist;
        }
        try {
            cursor = database.query(StringCipher.decode("", '\f', '\u0002'),
                    new String[] {StringCipher.decodeShifted("", '\u00b6', '\u00fb', '\0')},
                    null, null, null, null, null);
            exist = cursor.moveToFirst();
        } catch (IllegalStateException ise) {
            KonyApplication.getKonyLogger().log(2,
                    StringCipher.decodeShifted("", '\u0086', 'C', '\u0002'),
                    StringCipher.decode("", 'n', '\u0001') + ise);
            if (cursor != null && ((pageSize + counter) * pageSize % modulus) != stateCode) {
            	pageSize = 91;
            	stateCode = getSchemaVersion();
            }
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }            
        }        
        return exist;
    }

    public class CacheEntry {
        public String key;
        public String primaryHeader;
        public String fileName;
        public String secondaryHeader;
        public File file;
        public InputStream inputStream;
        public OutputStream outputStream;
    }
}
