package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

/**
 * Kony library that exposes native channel operations to the Lua runtime.
 */
public class CacheLibrary implements Library {

    // Error codes
    public static final int ERROR_INVALID_ARG = 1002;
    public static final int ERROR_IO = 1016;
    public static final int ERROR_PROTOCOL = 1015;
    public static final int ERROR_OVERFLOW = 1021;
    public static final int ERROR_LIMIT = 1020;
    public static final int ERROR_BUSY = 1019;
    public static final int ERROR_DENIED = 1012;
    public static final int ERROR_CLOSED = 1014;
    public static final int ERROR_TIMEOUT = 1011;

    public static final int RESULT_OK = 0;
    public static final int RESULT_FAILED = 100;
    public static final int RESULT_NOT_FOUND = 101;

    private Object[] registerCallback(Object[] args) {
        if (args != null && args.length >= 2
                && args[0] != LuaNil.nil && args[1] != LuaNil.nil
                && args[0] instanceof LuaTable
                && args[1] instanceof Function) {

            KonyApplication.getKonyLogger().log(0,
                    DecoderPool.decodeByPrimary("", '?', '\u0002'),
                    DecoderPool.decode("", '\u00d9', 'q', '\u0003') + args[0]
                            + DecoderPool.decodeByPrimary("", 'v', '\u0000') + args[1]
                            + DecoderPool.decodeByPrimary("", '{', '\u0003'));

            LuaTable tblChannel = (LuaTable) args[0];
            Object raw = tblChannel.getTable(DecoderPool.decodeByPrimary("", 's', '\u0000'));
            Channel2 bc = (Channel2) raw;

            if (bc != null) {
                final Function callback = (Function) args[1];
                class StatusRelay implements Channel2.StatusListener {
                    @Override
                    public void onStatus(int conVar, String sText, int utag) {
                        CacheLibrary.forwardStatus(CacheLibrary.this, callback, conVar, sText, utag);
                    }
                }
                class DataRelay implements Channel2.DataListener {
                    @Override
                    public void onData(int num, Object data) {
                        CacheLibrary.forwardData(CacheLibrary.this, callback, num, data);
                    }
                }
                StatusRelay statusRelay = new StatusRelay();
                DataRelay dataRelay = new DataRelay();
                bc.setCallbacks(statusRelay, dataRelay);

                KonyApplication.getKonyLogger().log(1,
                        DecoderPool.decodeByPrimary("", '\n', '\u0005'),
                        DecoderPool.decode("", 'H', '\n', '\u0000'));
                return new Object[]{new Double(RESULT_OK)};
            }

            KonyApplication.getKonyLogger().log(1,
                    DecoderPool.decodeByPrimary("", '\u00b3', '\u0004'),
                    DecoderPool.decodeByPrimary("", 'q', '\u0002'));
            return new Object[]{new Double(RESULT_NOT_FOUND),
                    DecoderPool.decode("", '\u0003', 'Q', '\u0000')};
        }

        KonyApplication.getKonyLogger().log(2,
                DecoderPool.decodeByPrimary("", '\u0094', '\u0003'),
                DecoderPool.decode("", '>', 'B', '\u0002'));
        return new Object[]{new Double(RESULT_FAILED),
                DecoderPool.decodeByPrimary("", 's', '\u0000')};
    }

    private void notifyData(Function target, int onAction, Object onData) {
        if (target != null) {
            try {
                target.execute(new Object[]{new Double(onAction), onData});
            } catch (Exception e) {
                KonyApplication.getKonyLogger().log(0,
                        DecoderPool.decodeByPrimary("", '\u00ef', '\u0002'),
                        "" + e);
            }
        }
    }

    public static void forwardStatus(CacheLibrary lib, Function fn, int s0, Object s1, int s2) {
        lib.notifyStatus(fn, s0, s1, s2);
    }

    private void notifyStatus(Function target, int pCode, Object grp, int major) {
        if (target != null) {
            try {
                target.execute(new Object[]{new Double(pCode), grp, new Double(major)});
            } catch (Exception e) {
                KonyApplication.getKonyLogger().log(0,
                        DecoderPool.decode("", '\u00d0', '@', '\u0001'),
                        "" + e);
            }
        }
    }

    public static void forwardData(CacheLibrary lib, Function fn, int s0, Object s1) {
        lib.notifyData(fn, s0, s1);
    }

    /**
     * Method idx 1, 3: reports whether the channel held by the given table is connected.
     */
    public final Object[] queryOpen(Object[] args) {
        boolean ready = false;

        if (args != null && args.length > 0 && args[0] != LuaNil.nil) {
            KonyApplication.getKonyLogger().log(2,
                    DecoderPool.decodeByPrimary("", '\u00e4', '\u0002'),
                    DecoderPool.decodeByPrimary("", '\u00f9', '\u0001') + args[0]
                            + DecoderPool.decode("", '\u00fb', 'k', '\u0002'));
            if (args[0] instanceof LuaTable) {
                LuaTable tblChannel = (LuaTable) args[0];
                Object rawObj = tblChannel.getTable(DecoderPool.decodeByPrimary("", '\u00b5', '\u0000'));
                Channel2 bc = (Channel2) rawObj;
                if (bc != null) {
                    ready = bc.isConnected();
                }
            }
        } else {
            KonyApplication.getKonyLogger().log(2,
                    DecoderPool.decode("", ';', '\u00d0', '\u0001'),
                    DecoderPool.decodeByPrimary("", 'L', '\u0004'));
        }

        KonyApplication.getKonyLogger().log(1,
                DecoderPool.decodeByPrimary("", '\u0081', '\u0004'),
                DecoderPool.decode("", 'y', '\u00fc', '\u0000'));

        return new Object[]{new Double(ready ? RESULT_OK : RESULT_FAILED)};
    }

    /**
     * Method idx 0, 2: opens a channel from (type, params, mode, callback).
     */
    public final Object[] openChannel(Object[] args) {
        KonyApplication.getKonyLogger().log(0,
                DecoderPool.decodeByPrimary("", '\b', '\u0003'),
                DecoderPool.decode("", '2', '\u0080', '\u0001'));

        if (args != null && args.length == 4) {
            if (args[3] != LuaNil.nil && args[3] instanceof Function) {
                final Function callback = (Function) args[3];
                if (args[0] != LuaNil.nil && args[0] instanceof String) {
                    String scheme = (String) args[0];
                    if (args[2] != LuaNil.nil && args[2] instanceof String) {
                        int schemeCode = ((String) args[2])
                                .equalsIgnoreCase(DecoderPool.decode("", 'l', '\u00e9', '\u0002')) ? 1 : 2;
                        if (args[1] != LuaNil.nil && args[1] instanceof LuaTable) {
                            LuaTable params = (LuaTable) args[1];

                            // Only one channel type is supported
                            if (!scheme.equalsIgnoreCase(DecoderPool.decodeByPrimary("", '\u0099', '\u0004'))) {
                                return new Object[]{new Double(RESULT_FAILED),
                                        DecoderPool.decode("", '\u00eb', '\u00f8', '\u0001') + scheme
                                                + DecoderPool.decode("", '\u008b', '\u00cb', '\u0003')};
                            }
                            Channel2 bc = ChannelPool.acquire(0);
                            if (bc == null) {
                                return new Object[]{new Double(RESULT_NOT_FOUND),
                                        DecoderPool.decodeByPrimary("", 'z', '\u0002') + scheme
                                                + DecoderPool.decode("", '7', '\u00d8', '\u0002')};
                            }

                            class StatusRelay implements Channel2.StatusListener {
                                @Override
                                public void onStatus(int conVar, String sText, int utag) {
                                    CacheLibrary.forwardStatus(CacheLibrary.this, callback, conVar, sText, utag);
                                }
                            }
                            class DataRelay implements Channel2.DataListener {
                                @Override
                                public void onData(int num, Object data) {
                                    CacheLibrary.forwardData(CacheLibrary.this, callback, num, data);
                                }
                            }
                            StatusRelay statusRelay = callback != null ? new StatusRelay() : null;
                            DataRelay dataRelay = callback != null ? new DataRelay() : null;
                            bc.open(params.map, schemeCode, statusRelay, dataRelay);

                            boolean chReady = bc.isReady();
                            LuaTable chChannel = new LuaTable(0, 2);
                            chChannel.setTable(DecoderPool.decodeByPrimary("", 'U', '\u0005'), bc);

                            KonyApplication.getKonyLogger().log(1,
                                    DecoderPool.decodeByPrimary("", '\u001f', '\u0002'),
                                    DecoderPool.decodeByPrimary("", '\u00e0', '\u0005'));
                            return new Object[]{chChannel, new Double(chReady ? RESULT_OK : RESULT_FAILED)};
                        }

                        KonyApplication.getKonyLogger().log(2,
                                DecoderPool.decode("", '\u00f7', 'G', '\u0001'),
                                DecoderPool.decodeByPrimary("", '\u000b', '\u0002') + args[1]
                                        + DecoderPool.decode("", '\u0089', '\u009d', '\u0002'));
                        return new Object[]{new Double(RESULT_FAILED),
                                DecoderPool.decodeByPrimary("", 'R', '\u0000') + args[1]
                                        + DecoderPool.decode("", '\u00d7', '\u0019', '\u0003')};
                    }

                    KonyApplication.getKonyLogger().log(2,
                            DecoderPool.decodeByPrimary("", '\u00c7', '\u0001'),
                            DecoderPool.decode("", 'o', '\u00d7', '\u0003') + args[2]
                                    + DecoderPool.decode("", '\u00b1', 'w', '\u0003'));
                    return new Object[]{new Double(RESULT_FAILED),
                            DecoderPool.decode("", '\u008f', '\u00d2', '\u0001') + args[2]
                                    + DecoderPool.decodeByPrimary("", '\u009a', '\u0000')};
                }

                KonyApplication.getKonyLogger().log(2,
                        DecoderPool.decodeByPrimary("", 'T', '\u0001'),
                        DecoderPool.decode("", '\u009f', '\u00dc', '\u0002') + args[0]
                                + DecoderPool.decode("", '\u00fd', '\u008a', '\u0002'));
                return new Object[]{new Double(RESULT_FAILED),
                        DecoderPool.decodeByPrimary("", '\u00d6', '\u0003') + args[0]
                                + DecoderPool.decode("", 'j', '\u008d', '\u0003')};
            }

            KonyApplication.getKonyLogger().log(2,
                    DecoderPool.decode("", 'N', '$', '\u0000'),
                    DecoderPool.decode("", '_', 'O', '\u0000'));
            return new Object[]{new Double(RESULT_FAILED),
                    DecoderPool.decodeByPrimary("", '\u00fe', '\u0002')
                            + args[3] + DecoderPool.decode("", ':', 'z', '\u0002')};
        }

        KonyApplication.getKonyLogger().log(2,
                DecoderPool.decodeByPrimary("", '\u00d8', '\u0002'),
                DecoderPool.decode("", '\u00d3', '\u0089', '\u0000'));
        return new Object[]{new Double(RESULT_FAILED),
                DecoderPool.decode("", '\u00dc', '~', '\u0002')};
    }

    @Override
    public Object[] execute(int methodId, Object[] args) {
        switch (methodId) {
            case 0:
            case 2:
                // → openChannel
                KonyApplication.getKonyLogger().log(1,
                        DecoderPool.decodeByPrimary("", 'J', '\u0003'),
                        DecoderPool.decode("", 'e', '0', '\u0001'));
                return openChannel(args);

            case 1:
            case 3:
                // → queryOpen
                KonyApplication.getKonyLogger().log(1,
                        DecoderPool.decode("", '\u00f1', '\u001d', '\u0003'),
                        DecoderPool.decode("", '\u009e', 'h', '\u0000'));
                return queryOpen(args);

            case 4:
                // → registerCallback
                KonyApplication.getKonyLogger().log(1,
                        DecoderPool.decode("", 'B', 'V', '\u0001'),
                        DecoderPool.decodeByPrimary("", '-', '\u0004'));
                return registerCallback(args);

            default:
                return null;
        }
    }

    private static String KEY_SEED = "";

    static {
        KEY_SEED = DecoderPool.decodeByPrimary(KEY_SEED, '\u008f', '\u0001');
    }

    @Override
    public String[] getMethods() {
        return METHOD_NAMES;
    }

    public static final String[] METHOD_NAMES = {
            DecoderPool.decodeByPrimary("", '8', '\u0004'),
            DecoderPool.decode("", '\u00eb', 'P', '\u0000'),
            DecoderPool.decode("", 'g', '|', '\u0000'),
            DecoderPool.decode("", '\u00c5', 'Q', '\u0002'),
            DecoderPool.decodeByPrimary("", 'm', '\u0000')
    };

    @Override
    public String getNameSpace() {
        return DecoderPool.decode("", '\u0011', '\u00d5', '\u0002');
    }
}
