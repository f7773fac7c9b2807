package app.tables;

import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.api.db.IKonySQLCursor;
import com.solvavo.api.db.IKonySQLDatabase;
import com.solvavo.api.db.IKonySQLException;
import com.solvavo.api.db.IKonySQLStatement;
import com.solvavo.js.api.JSTable;
import com.solvavo.vm.Function;
import com.solvavo.vm.JSNull;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Queue;

import runtime.ThreadHandler;

public class DatabaseBridge implements Serializable {
    private static String logTag;
    public static Hashtable<Double, DbSession> sessions;
    public static String basePath;
    private String dbName;
    public IKonySQLDatabase database;
    public boolean cacheColumnTypes;
    private String password;
    public static CallbackWorker worker;
    private static LinkedHashMap<String, String> columnTypes;
    public static int statementCount;
    public static int callbackCount;

    public DatabaseBridge(Object[] params) {
        this.dbName = null;
        this.database = null;
        this.cacheColumnTypes = false;
        this.password = null;
        this.dbName = (String) params[0];
        if (params.length > 4 && params[4] != LuaNil.nil && params[4] != null) {
            this.password = params[4].toString();
        }

        this.openOrCreate();
    }

    private IKonySQLDatabase createDatabase() {
        String key = this.password;
        IKonySQLDatabase created = null;
        // with a key, the implementation is loaded by class name
        if (key != null) {
            try {
                Class implementation = Class.forName(DecoderPool.decode("", '\u00a8', '\u0015', '\u0001'));
                if (implementation != null) {
                    created = (IKonySQLDatabase) implementation.newInstance();
                } else {
                    KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeShort("", '0', '\u0001'));
                }
            } catch (Exception e) {
                KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeShort("", '\u0012', '\u0004'));
                KonyApplication.getKonyLogger().log(2, logTag, Log.getStackTraceString(e));
                throw new SqlExceptionWrapper(e.toString());
            }
        }

        if (created == null) {
            created = new KonySqliteDatabase();
        }

        return created;
    }

    private void loadColumnTypes(IKonySQLDatabase db, String sql) {
        String lowerSql = sql.toLowerCase();
        String tableName = lowerSql.substring(lowerSql.indexOf(DecoderPool.decodeShort("", '\u009a', '\0'))
                + DecoderPool.decode("", '\u00df', '(', '\u0001').length()).trim();
        int end = tableName.indexOf(DecoderPool.decodeShort("", '\u0098', '\0'));
        if (end > 0) {
            tableName = tableName.substring(0, end).trim();
        }

        columnTypes.clear();
        IKonySQLCursor cursor = null;
        try {
            cursor = db.rawQuery(DecoderPool.decode("", '\u00a7', 'B', '\u0003') + tableName
                    + DecoderPool.decode("", '\u00d5', 'G', '\u0002'), (String[]) null);
            int nameIndex = cursor.getColumnIndex(DecoderPool.decode("", '\u00e7', '\u00d0', '\u0002'));
            int typeIndex = cursor.getColumnIndex(DecoderPool.decodeShort("", 'J', '\u0003'));

            while (cursor.moveToNext()) {
                columnTypes.put(cursor.getString(nameIndex), this.normalizeType(cursor.getString(typeIndex)));
            }
            cursor.close();
        } catch (Exception e) {
            KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decode("", 'a', '\u00fc', '\u0003') + tableName);
            KonyApplication.getKonyLogger().log(2, logTag, Log.getStackTraceString(e));
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private String normalizeType(String rawType) {
        String upperType = rawType.toUpperCase();
        String[] firstKeywords = new String[]{DecoderPool.decodeShort("", '\u001a', '\u0001'),
                DecoderPool.decodeShort("", 'o', '\0'),
                DecoderPool.decodeShort("", '\u00f0', '\0'),
                DecoderPool.decodeShort("", '\u00d7', '\u0002'),
                DecoderPool.decodeShort("", '\u00e8', '\u0003'),
                DecoderPool.decodeShort("", '\u00e9', '\u0004'),
                DecoderPool.decode("", '\u000b', '\u0093', '\u0001'),
                DecoderPool.decodeShort("", 'W', '\u0003'),
                DecoderPool.decode("", '\u00a5', '<', '\0'),
                DecoderPool.decode("", '\u00c3', '\u00c9', '\0'),
                DecoderPool.decodeShort("", '\u009a', '\u0004')};
        String[] secondKeywords = new String[]{DecoderPool.decodeShort("", '\u00a5', '\u0003'),
                DecoderPool.decode("", '\u00ef', '\u00c7', '\u0001'),
                DecoderPool.decode("", '\u0097', '\u00cb', '\0'),
                DecoderPool.decodeShort("", '\u0015', '\u0004'),
                DecoderPool.decodeShort("", '\u00da', '\0'),
                DecoderPool.decodeShort("", '\u00c9', '\0'),
                DecoderPool.decodeShort("", '\u00df', '\u0003'),
                DecoderPool.decodeShort("", '\u00c2', '\u0002'),
                DecoderPool.decodeShort("", '\u00dd', '\u0001'),
                DecoderPool.decode("", '\u00cb', '\u00e6', '\u0003')};
        String[] thirdKeywords = new String[]{DecoderPool.decodeShort("", '\u00a4', '\u0005'),
                DecoderPool.decode("", '\u001f', '\u00f9', '\0'),
                DecoderPool.decode("", '[', 'h', '\u0002'),
                DecoderPool.decodeShort("", '\u00f7', '\u0004'),
                DecoderPool.decode("", 'H', 'U', '\0')};

        for (String keyword : firstKeywords) {
            if (upperType.contains(keyword)) {
                return DecoderPool.decode("", '\u00cb', '\u00b7', '\0');
            }
        }

        for (String keyword : secondKeywords) {
            if (upperType.contains(keyword)) {
                return DecoderPool.decode("", 'R', '\u00ea', '\0');
            }
        }

        for (String keyword : thirdKeywords) {
            if (upperType.contains(keyword)) {
                return DecoderPool.decode("", ')', '\u0002', '\u0002');
            }
        }

        return upperType;
    }

    public static IKonySQLDatabase getConnection(DatabaseBridge bridge, boolean readOnly) {
        return bridge.openExisting(readOnly);
    }

    private void openOrCreate() {
        try {
            if (basePath == null) {
                basePath = ConstantsTable.getBasePath();
            }

            this.database = this.createDatabase();
            this.database.openOrCreateDatabase(basePath + DecoderPool.decodeShort("", '?', '\0') + this.dbName, this.password);
            this.database.close();
        } catch (IKonySQLException e) {
            if (!e.getMessage().contains(DecoderPool.decode("", 's', '\u00ca', '\u0002'))) {
                throw e;
            }

            KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decode("", 'g', '\u0096', '\0') + e.getMessage());
        } catch (Exception e) {
            KonyApplication.getKonyLogger().log(2, logTag, Log.getStackTraceString(e));
            throw new SqlExceptionWrapper(e.toString());
        }

    }

    private IKonySQLDatabase openExisting(boolean readOnly) {
        if (this.database == null) {
            this.database = this.createDatabase();
        }

        if (basePath == null) {
            basePath = ConstantsTable.getBasePath();
        }

        this.database.openDatabase(basePath + DecoderPool.decodeShort("", '\u0081', '\0') + this.dbName, this.password, readOnly);
        return this.database;
    }

    public void registerSession(Object[] params, boolean readOnly) {
        Object errorCallback;
        if (params.length > 2 && params[2] != null && params[2] != LuaNil.nil) {
            errorCallback = params[2];
        } else {
            errorCallback = null;
        }

        Object successCallback;
        if (params.length > 3 && params[3] != null && params[3] != LuaNil.nil) {
            successCallback = params[3];
        } else {
            successCallback = null;
        }

        DbSession session = new DbSession(this, params[1], errorCallback, successCallback, readOnly);
        sessions.put((double) session.hashCode(), session);
        synchronized (sessions) {
            if (!worker.isAlive()) {
                worker = new CallbackWorker();
                worker.enqueueSession(session);
                worker.start();
            } else if (!worker.enqueueSession(session)) {
                // the worker had found the queue empty and is ending: a new one runs the session
                worker = new CallbackWorker();
                worker.start();
            }
        }

    }

    public Object getVersion(Object name) {
        return !((String) name).endsWith(DecoderPool.decodeShort("", '\u0012', '\u0004')) ? null : "" + this.database.getVersion();
    }

    public void release(Object[] params) {
    }

    public QueryResult executeStatement(IKonySQLDatabase db, Object[] params, IKonySQLStatement statement) {
        KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeShort("", '\u00c8', '\0') + params[1].toString());
        String sql = ((String) params[1]).toLowerCase();
        Object[] bindArgs = null;
        LuaTable info;
        if (params.length > 2 && params[2] != null && params[2] != LuaNil.nil) {
            LuaTable argTable = (LuaTable) params[2];
            bindArgs = new Object[argTable.list.size()];

            for (int index = 0; index < bindArgs.length; ++index) {
                Object value = argTable.list.elementAt(index);
                if (value == LuaNil.nil) {
                    value = null;
                }

                bindArgs[index] = value;
            }

            KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeShort("", 't', '\u0004') + (LuaTable) params[2]);
        } else {
            KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeShort("", '\u0081', '\u0004'));
        }

        info = new LuaTable();
        info.setTable(DecoderPool.decodeShort("", '\u00b9', '\u0003'), new Double(0.0D));
        QueryResult result = new QueryResult();
        result.setTable(DecoderPool.decode("", 'F', '\u0017', '\u0003'), LuaNil.nil);
        result.setTable(DecoderPool.decode("", 'T', '\f', '\u0002'), new Double(0.0D));
        result.setTable(DecoderPool.decode("", '\u00ca', '\u00ed', '\u0002'), info);
        if (sql.startsWith(DecoderPool.decode("", '\u00c2', 'O', '\u0001'))) {
            if (bindArgs != null) {
                for (int index = 0; index < bindArgs.length; ++index) {
                    statement.bindObjectToProgram(index + 1, bindArgs[index]);
                }
            }

            long rowId = statement.executeInsert();
            result.setTable(DecoderPool.decode("", '\u00d5', 'E', '\u0002'), new Double(rowId));
            result.setTable(DecoderPool.decode("", 'V', '\u0084', '\u0001'), new Double(1.0D));
            return result;
        } else if (sql.startsWith(DecoderPool.decodeShort("", '\u00bd', '\0'))) {
            String[] selectionArgs;
            if (bindArgs != null) {
                selectionArgs = new String[bindArgs.length];

                for (int index = 0; index < bindArgs.length; ++index) {
                    selectionArgs[index] = bindArgs[index].toString();
                }
            } else {
                selectionArgs = null;
            }

            IKonySQLCursor cursor = db.rawQuery((String) params[1], selectionArgs);
            // rows are only collected when a callback is given or callbacks run on the calling thread
            if ((params.length > 3 && params[3] != LuaNil.nil) || this.cacheColumnTypes) {
                info.setTable(DecoderPool.decode("", '\b', '\u00b9', '\0'), new Double((double) cursor.getCount()));
                result.setTable(DecoderPool.decodeShort("", '\u00b1', '\u0004'), info);
                LuaTable rows = new LuaTable();

                if (cursor.moveToFirst()) {
                    int columnCount = cursor.getColumnCount();
                    boolean useDeclaredTypes = false;
                    // without a windowed cursor the value types come from the table's declared column types
                    if (!cursor.isInstanceOfAbstractWindowedCursor()) {
                        this.loadColumnTypes(db, (String) params[1]);
                        useDeclaredTypes = true;
                    }

                    do {
                        LuaTable row = new LuaTable();

                        for (int column = 0; column < columnCount; ++column) {
                            if (useDeclaredTypes) {
                                try {
                                    String type = columnTypes.get(cursor.getColumnName(column));
                                    if (type.equalsIgnoreCase(DecoderPool.decodeShort("", '\u0087', '\0'))) {
                                        row.setTable(cursor.getColumnName(column), cursor.getString(column));
                                    } else if (type.equalsIgnoreCase(DecoderPool.decode("", 'g', '(', '\u0002'))
                                            || type.equalsIgnoreCase(DecoderPool.decodeShort("", '\u00b1', '\u0001'))) {
                                        Double number = Double.parseDouble(cursor.getString(column));
                                        row.setTable(cursor.getColumnName(column), number);
                                    } else if (type.equalsIgnoreCase(DecoderPool.decode("", '\u00b2', '<', '\0'))) {
                                        row.setTable(cursor.getColumnName(column), cursor.getBlob(column));
                                    } else if (type.equalsIgnoreCase(DecoderPool.decodeShort("", '\u0001', '\u0003'))) {
                                        row.setTable(cursor.getColumnName(column), JSNull.jsNull);
                                    } else {
                                        row.setTable(cursor.getColumnName(column), cursor.getString(column));
                                    }
                                } catch (Exception e) {
                                    row.setTable(cursor.getColumnName(column), cursor.getString(column));
                                }
                            } else {
                                try {
                                    String name = cursor.getColumnName(column);
                                    Object value;
                                    if (cursor.isLong(column)) {
                                        value = cursor.getLong(column);
                                    } else if (cursor.isFloat(column)) {
                                        value = cursor.getFloat(column);
                                    } else if (cursor.isBlob(column)) {
                                        value = cursor.getBlob(column);
                                    } else if (cursor.isNull(column)) {
                                        value = JSNull.jsNull;
                                    } else {
                                        value = cursor.getString(column);
                                    }
                                    row.setTable(name, value);
                                } catch (Exception e) {
                                    row.setTable(cursor.getColumnName(column), cursor.getString(column));
                                }
                            }
                        }

                        rows.add(row);
                    } while (cursor.moveToNext());
                }

                result.setResultTable(rows);
            }

            cursor.close();
            return result;
        } else {
            if (!sql.startsWith(DecoderPool.decodeShort("", '\u00ec', '\0')) && !sql.startsWith(DecoderPool.decode("", '\u00ab', 'R', '\u0002'))) {
                if (bindArgs != null) {
                    db.execSQL((String) params[1], bindArgs);
                } else {
                    db.execSQL((String) params[1]);
                }

                if (KonyMain.apiLevel < 11) {
                    int changeCount = db.getLastChangeCount();
                    result.setTable(DecoderPool.decodeShort("", '\u00af', '\u0005'), (double) changeCount);
                }

                return result;
            } else {
                try {
                    int affectedRows = statement.executeUpdateDelete(db, (String) params[1], bindArgs);
                    result.setTable(DecoderPool.decode("", '\u00e3', '\u00e5', '\u0003'), (double) affectedRows);
                    KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decode("", 'J', '\u00c3', '\u0003')
                            + KonyMain.apiLevel + DecoderPool.decode("", '\u001d', ' ', '\0') + affectedRows);
                    return result;
                } catch (Exception e) {
                    KonyApplication.getKonyLogger().log(0, logTag, DecoderPool.decodeShort("", '\u001f', '\u0003')
                            + KonyMain.apiLevel + DecoderPool.decode("", '\u008c', '\u00e2', '\u0001'));
                    KonyApplication.getKonyLogger().log(2, logTag, Log.getStackTraceString(e));
                    throw e;
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        if (this.database != null) {
            this.database.close();
            this.database = null;
        }
    }

    static {
        logTag = DecoderPool.decode("", '\u008c', 'o', '\u0001');
        sessions = new Hashtable();
        basePath = null;
        worker = null;
        columnTypes = null;
        columnTypes = new LinkedHashMap();
        worker = new CallbackWorker();
        statementCount = 0;
        callbackCount = 0;
    }

    public static String getLogTag() {
        return logTag;
    }

    public static Object[] getResultRow(Object[] params) {
        QueryResult result = (QueryResult) params[1];
        int index = ((Double) params[2]).intValue();
        return new Object[]{result.getRow(index)};
    }

    private class QueryResult extends JSTable {
        private LuaTable resultTable;

        private QueryResult() {
            this.resultTable = null;
        }

        public void setResultTable(LuaTable rows) {
            this.resultTable = rows;
        }

        public LuaTable getRow(int index) {
            return (LuaTable) this.resultTable.list.elementAt(index);
        }
    }

    private static class CallbackWorker extends Thread {
        private static Queue<DbSession> queue = new LinkedList();
        private boolean finished;

        private CallbackWorker() {
        }

        public DbSession pollSession() {
            try {
                return queue.remove();
            } catch (NoSuchElementException e) {
                return null;
            }
        }

        public synchronized boolean enqueueSession(DbSession session) {
            DatabaseBridge.callbackCount++;
            if (DatabaseBridge.callbackCount % 10 == 0) {
                KonyMain.getBridge().setRenderer(session.dispatcher);
                System.gc();
                DatabaseBridge.callbackCount = 0;
            }

            queue.add(session);
            return !this.finished;
        }

        @Override
        public void run() {
            final DatabaseBridge.DbSession[] current = new DatabaseBridge.DbSession[]{this.pollSession()};

            while (true) {
                if (current[0] == null) {
                    return;
                }
                if (current[0].isCacheEnabled()) {
                    // run the session on its dispatcher and wait for it to finish
                    Runnable task = new Runnable() {
                        @Override
                        public void run() {
                            current[0].closeSession();
                        }
                    };
                    BlockingRunner runner = new BlockingRunner(task);
                    current[0].dispatcher.post(runner);
                    runner.runAndWait();
                } else {
                    current[0].closeSession();
                }

                synchronized (this) {
                    current[0] = this.pollSession();
                    this.finished = current[0] == null;
                }
            }
        }
    }

    public class DbSession implements Serializable {
        private static final byte STATE_OK = 1;
        private static final byte STATE_FAILED = 0;
        public DatabaseBridge bridge;
        public Object transactionCallback;
        public Object errorCallback;
        public Object successCallback;
        public boolean readOnly;
        public IKonySQLDatabase connection;
        public String lastError;
        public ThreadHandler dispatcher;
        public Hashtable<String, IKonySQLStatement> statements;
        public Queue<Object[]> pendingOperations;
        public byte state;
        public boolean finished;

        public DbSession(DatabaseBridge bridge, Object transactionCallback, Object errorCallback, Object successCallback, boolean readOnly) {
            this.bridge = null;
            this.transactionCallback = null;
            this.errorCallback = null;
            this.successCallback = null;
            this.readOnly = false;
            this.connection = null;
            this.lastError = null;
            this.dispatcher = null;
            this.statements = null;
            this.pendingOperations = null;
            this.state = STATE_OK;
            this.finished = false;
            this.bridge = bridge;
            this.transactionCallback = transactionCallback;
            this.errorCallback = errorCallback;
            this.successCallback = successCallback;
            this.readOnly = readOnly;
            this.statements = new Hashtable();
            this.pendingOperations = new LinkedList();
            this.dispatcher = KonyMain.getWorkerHandler();
        }

        private boolean notifyError(Function callback, String code, String message) {
            if (callback != null) {
                LuaTable error = new LuaTable();
                error.setTable(DecoderPool.decode("", 'a', '\u0095', '\u0002'), code);
                error.setTable(DecoderPool.decodeShort("", ']', '\u0004'), message);
                this.lastError = message;

                try {
                    Object[] returned = this.invokeSync(callback, new Object[]{new Double((double) this.hashCode()), error});
                    if (returned != null && returned.length > 0) {
                        return (Boolean) returned[0];
                    }
                } catch (Exception e) {
                    KonyApplication.getKonyLogger().log(2, getLogTag(), Log.getStackTraceString(e));
                    return false;
                }
            }

            return false;
        }

        public boolean isCacheEnabled() {
            return this.bridge.cacheColumnTypes;
        }

        public void queueOperation(Object[] operation) {
            if (this.finished) {
                KonyApplication.getKonyLogger().log(0, getLogTag(), DecoderPool.decode("", '\u00e1', 'g', '\u0002'));
                throw new SqlExceptionWrapper(DecoderPool.decodeShort("", '\u001e', '\u0001'));
            } else {
                if (this.state != STATE_FAILED) {
                    this.pendingOperations.add(operation);
                }
            }
        }

        public Object[] invokeSync(final Function function, final Object[] args) throws Exception {
            if (this.isCacheEnabled()) {
                return function.execute(args);
            } else {
                final Object[][] result = new Object[1][];
                final Exception[] error = new Exception[1];
                error[0] = null;
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            result[0] = function.execute(args);
                        } catch (Exception e) {
                            KonyApplication.getKonyLogger().log(2, getLogTag(), Log.getStackTraceString(e));
                            error[0] = e;
                        }

                    }
                };
                BlockingRunner runner = new BlockingRunner(task);

                this.dispatcher.post(runner);
                runner.runAndWait();

                if (error[0] != null) {
                    throw error[0];
                } else {
                    return result[0];
                }
            }
        }

        public QueryResult execute(Object[] operation) {
            if (this.finished) {
                KonyApplication.getKonyLogger().log(0, getLogTag(), DecoderPool.decodeShort("", '\u00f5', '\u0001'));
                throw new SqlExceptionWrapper(DecoderPool.decodeShort("", '"', '\u0002'));
            } else if (this.state == STATE_FAILED) {
                return null;
            } else {
                try {
                    String sql = operation[1].toString();
                    IKonySQLStatement statement = this.statements.get(sql);
                    if (statement == null) {
                        statement = this.connection.compileStatement(sql);
                        this.statements.put(sql, statement);
                    }

                    KonyApplication.getKonyLogger().log(0, getLogTag(), DecoderPool.decode("", '\u001d', 'z', '\u0003') + sql);
                    statementCount++;
                    if (statementCount % 1000 == 0) {
                        KonyMain.getBridge().removeRenderer(this.dispatcher);
                        statementCount = 0;
                    }

                    QueryResult result = this.bridge.executeStatement(this.connection, operation, statement);
                    if (this.isCacheEnabled()) {
                        return result;
                    } else if (operation.length > 3 && operation[3] != null) {
                        if (operation[3] != LuaNil.nil) {
                            try {
                                this.invokeSync((Function) operation[3], new Object[]{new Double((double) this.hashCode()), result});
                            } catch (Exception e) {
                                KonyApplication.getKonyLogger().log(2, getLogTag(), Log.getStackTraceString(e));
                            }
                        }

                        return null;
                    } else {
                        return null;
                    }
                } catch (IllegalStateException e) {
                    if (this.isCacheEnabled()) {
                        if (operation.length > 3 && operation[3] != null && operation[3] != LuaNil.nil
                                && !this.notifyError((Function) operation[3], DecoderPool.decodeShort("", 'y', '\u0001'), e.getMessage())) {
                            this.state = STATE_OK;
                            return null;
                        } else {
                            this.state = STATE_FAILED;
                            return null;
                        }
                    } else if (operation.length > 4 && operation[4] != null && operation[4] != LuaNil.nil
                            && !this.notifyError((Function) operation[4], DecoderPool.decode("", '\u0091', '\u00e0', '\u0002'), e.getMessage())) {
                        this.state = STATE_OK;
                        return null;
                    } else {
                        this.state = STATE_FAILED;
                        this.pendingOperations.clear();
                        this.pendingOperations = null;
                        return null;
                    }
                } catch (IKonySQLException e) {
                    if (this.isCacheEnabled()) {
                        if (operation.length > 3 && operation[3] != null && operation[3] != LuaNil.nil
                                && !this.notifyError((Function) operation[3], DecoderPool.decodeShort("", '\u008e', '\u0001'), e.getMessage())) {
                            this.state = STATE_OK;
                            return null;
                        } else {
                            this.state = STATE_FAILED;
                            return null;
                        }
                    } else if (operation.length > 4 && operation[4] != null && operation[4] != LuaNil.nil
                            && !this.notifyError((Function) operation[4], DecoderPool.decodeShort("", '\u00ed', '\u0004'), e.getMessage())) {
                        this.state = STATE_OK;
                        return null;
                    } else {
                        this.state = STATE_FAILED;
                        this.pendingOperations.clear();
                        this.pendingOperations = null;
                        return null;
                    }
                }
            }
        }

        public void closeSession() {
            Exception failure = null;
            // set when the success or error callback failed after the statements had run
            boolean callbackFailed = false;

            try {
                try {
                    this.connection = DatabaseBridge.getConnection(this.bridge, this.readOnly);
                    if (!this.readOnly) {
                        this.connection.beginTransaction();
                    }

                    this.invokeSync((Function) this.transactionCallback, new Object[]{new Double((double) this.hashCode())});

                    while (this.pendingOperations != null && !this.pendingOperations.isEmpty()) {
                        this.execute(this.pendingOperations.remove());
                    }

                    this.statements = null;
                    this.finished = true;
                    KonyApplication.getKonyLogger().log(0, getLogTag(), DecoderPool.decodeShort("", '\u00c7', '\u0005'));
                    if (this.state != STATE_FAILED) {
                        if (!this.readOnly) {
                            this.connection.setTransactionSuccessful();
                        }

                        if (this.successCallback != null) {
                            try {
                                this.invokeSync((Function) this.successCallback, (Object[]) null);
                            } catch (Exception e) {
                                failure = e;
                                callbackFailed = true;
                            }
                        }
                    } else if (this.errorCallback != null) {
                        try {
                            LuaTable error = new LuaTable();
                            error.setTable(DecoderPool.decodeShort("", '\u0094', '\0'), DecoderPool.decodeShort("", 'L', '\0'));
                            error.setTable(DecoderPool.decodeShort("", 'x', '\u0005'), this.lastError);
                            this.invokeSync((Function) this.errorCallback, new Object[]{new Double((double) this.hashCode()), error});
                        } catch (Exception e) {
                            failure = e;
                            callbackFailed = true;
                        }
                    }
                } catch (Exception e) {
                    failure = e;
                }

                if (failure != null) {
                    KonyApplication.getKonyLogger().log(0, getLogTag(), DecoderPool.decodeShort("", '\u00ae', '\u0003') + failure.getMessage());
                    KonyApplication.getKonyLogger().log(2, getLogTag(), Log.getStackTraceString(failure));
                    if (!callbackFailed && this.errorCallback != null) {
                        this.finished = true;
                        LuaTable error = new LuaTable();
                        error.setTable(DecoderPool.decodeShort("", '\u00b0', '\u0002'), DecoderPool.decode("", '\u0013', '\u008a', '\u0002'));
                        error.setTable(DecoderPool.decodeShort("", '\u00d0', '\u0001'), failure.getMessage());

                        try {
                            this.invokeSync((Function) this.errorCallback, new Object[]{new Double((double) this.hashCode()), error});
                        } catch (Exception callbackError) {
                            KonyApplication.getKonyLogger().log(2, getLogTag(), Log.getStackTraceString(callbackError));
                            KonyApplication.getKonyLogger().log(0, getLogTag(), DecoderPool.decode("", '\u00db', 'V', '\u0003') + callbackError.getMessage());
                            if (callbackError instanceof LuaError) {
                                throw (LuaError) callbackError;
                            }

                            throw new LuaError(DecoderPool.decode("", '\u00b5', '\u00dc', '\0') + callbackError.getMessage(), 12004);
                        }
                    } else if (this.finished) {
                        if (failure instanceof LuaError) {
                            throw (LuaError) failure;
                        }

                        throw new LuaError(DecoderPool.decodeShort("", 'I', '\u0002') + failure.getMessage(), 12004);
                    }
                }
            } finally {
                if (!this.readOnly) {
                    try {
                        this.connection.endTransaction();
                    } catch (Exception e) {
                        KonyApplication.getKonyLogger().log(2, getLogTag(), Log.getStackTraceString(e));
                    }
                }

                try {
                    this.connection.close();
                } catch (Exception e) {
                    KonyApplication.getKonyLogger().log(2, getLogTag(), Log.getStackTraceString(e));
                }

                this.connection = null;
                DatabaseBridge.sessions.remove(Double.valueOf((double) this.hashCode()));
            }

        }
    }

    public static int getStepValue() {
        return 1;
    }

    public static int getBaseValue() {
        return 25;
    }

    public static int getDivisor() {
        return 2;
    }

    public static int getZeroValue() {
        return 0;
    }

}
