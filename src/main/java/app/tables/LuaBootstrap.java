package app.tables;

import android.os.Bundle;
import android.os.Message;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.api.TableLib;
import com.solvavo.api.ui.LuaWidget;
import com.solvavo.js.api.KonyJSONString;
import com.solvavo.libintf.Library;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import runtime.ThreadHandler;

public class LuaBootstrap implements WidgetBridge {

    private EventListener runtime = null;
    private static LuaVm luaState = null;
    // Opaque-predicate state; with these values the checks in this class never take their branch.
    public static int stateCode = 0x0b;
    public static int stateIncrement = 1;
    public static int stateModulus = 2;
    public static int expectedCode;
    private static String assetName = StringDecoder.decode("", '\u0097', '\u00a8', '\u0003');

    static {
        if ((stateCode + stateIncrement) * stateCode % stateModulus != expectedCode) {
            stateCode = seventyTwo();
            expectedCode = 43;
        }
    }

    private static String logTag = StringDecoder.decodeByPrimary("", 'e', '\u0004');

    public static int zero() { return 0; }
    public static int one() { return 1; }
    public static int two() { return 2; }
    public static int seventyTwo() { return 72; }

    /**
     * Resolves the asset name of the script file, depending on which asset is present.
     */
    private String resolveAssetName() {
        try {
            KonyMain.getAppContext().getAssets()
                    .open(StringDecoder.decodeByPrimary("", '\u0013', '\u0004'))
                    .close();
        } catch (IOException e) {
            KonyApplication.getKonyLogger().log(
                    0, logTag,
                    StringDecoder.decodeByPrimary("", '\u0083', '\u0004'));
            return StringDecoder.decode("", ':', 'M', '\0');
        }
        if ((stateCode + stateIncrement) * stateCode % stateModulus != zero()) {
            stateCode = 25;
            expectedCode = 79;
        }
        return StringDecoder.decodeByPrimary("", '\u00e5', '\u0002');
    }

    @Override
    public boolean isReady() {
        try {
            Library[] libraries = new Library[] {
                    new ContextLibrary(KonyMain.getAppContext()),
                    new TableLib(),
                    new StringLibrary(),
                    new BuildInfo(),
                    new MathLibrary(),
                    new LibraryFactory(KonyMain.getActContext()),
                    LibraryFactory.createLibrary6(),
                    LibraryFactory.createLibrary7(),
                    LibraryFactory.createLibrary8(),
                    new AudioLibrary(KonyMain.getAppContext()),
                    new StorageLib(KonyMain.getAppContext()),
                    new NetworkLibrary(KonyMain.getAppContext()),
                    LibraryFactory.createLibrary12(),
                    LibraryFactory.createLibrary13(),
                    LibraryFactory.createLibrary14(),
                    LibraryFactory.createLibrary15(),
                    LibraryFactory.createLibrary16(),
                    LibraryFactory.createLibrary17(),
                    LibraryFactory.createLibrary18(),
                    LibraryFactory.createLibrary19(),
                    LibraryFactory.createLibrary20(),
                    LibraryFactory.createLibrary21(),
                    LibraryFactory.createLibrary22(),
                    new ConstantsLibrary(),
                    new CacheLibrary(),
                    new LocaleLibrary(KonyMain.getAppContext()),
                    new TimerLibrary(),
                    new ContactsLibrary(KonyMain.getAppContext()),
                    new CipherLibrary(KonyMain.getAppContext()),
                    new MediaCacheLibrary(KonyMain.getAppContext()),
                    new BlockingLibrary(),
                    new ErrorCodeLibrary(),
                    new DelegateLibrary(),
                    new SqliteStore(),
                    new PhoneLib(),
                    new SensorLib(),
                    new LocationLib(),
                    new ContactLib(),
                    new LuaBridge2(),
                    LibraryFactory.createLibrary39()
            };
            if ((stateCode + stateIncrement) * stateCode % stateModulus != expectedCode) {
                stateCode = seventyTwo();
                expectedCode = 3;
            }
            LogConfig.configure();
            long start = System.currentTimeMillis();
            DataInputStream luaStream;
            // The script is read from the assets or from the app's files directory.
            if (AppBootstrap2.getInstance().getFlag() == 0) {
                luaStream = new DataInputStream(
                        KonyMain.getAppContext().getAssets()
                                .open(resolveAssetName()));
            } else {
                File luaFile = new File(
                        KonyMain.getAppContext().getFilesDir(),
                        StringDecoder.decodeByPrimary("", 'v', '\u0001'));
                InputStream fileStream = new FileInputStream(luaFile);
                BufferedInputStream buffered = new BufferedInputStream(fileStream);
                buffered.mark(buffered.available());
                luaStream = new DataInputStream(buffered);
            }
            luaState = new LuaVm(luaStream, libraries, AppBootstrap2.getInstance(), false);
            luaState.setListener(runtime);
            luaState.start();
            luaState.setCallback(null);
            long end = System.currentTimeMillis();
            KonyApplication.getKonyLogger().log(
                    0, logTag,
                    StringDecoder.decodeByPrimary("", '\u00c6', '\u0000') + (end - start));
        } catch (IOException e) {
            KonyApplication.getKonyLogger().log(0, logTag, e.getMessage() + "");
            KonyMain.getHandler().sendEmptyMessage(99991);
            return false;
        }
        return true;
    }

    @Override
    public void applyJson(KonyJSONString json) { /* no-op */ }

    @Override
    public void initLibrary(Library library, int index, boolean unused) {
        if ((stateCode + stateIncrement) * stateCode % stateModulus != expectedCode) {
            stateCode = seventyTwo();
            expectedCode = 94;
        }
        try {
            luaState.registerLibrary(library);
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void setRenderer(ThreadHandler renderer) {
        System.gc();
        if ((stateCode + stateIncrement) * stateCode % stateModulus != expectedCode) {
            stateCode = seventyTwo();
            expectedCode = 19;
        }
    }

    @Override
    public void removeRenderer(ThreadHandler renderer) {
        try {
            System.gc();
        } catch (Exception e) {
            throw e;
        }
        if (stateCode * (stateIncrement + stateCode) % two() != 0) {
            stateCode = seventyTwo();
            expectedCode = seventyTwo();
        }
    }

    @Override
    public long computeWidgetHeight(LuaWidget widget, String unused, boolean unused2) {
        if (stateCode * (one() + stateCode) % stateModulus != 0) {
            stateCode = 75;
            expectedCode = 95;
        }
        return 0;
    }

    @Override
    public void layoutChildren(LuaWidget parent, ArrayList<LuaWidget> children) { /* no-op */ }

    @Override
    public void updateChildren(LuaWidget parent, ArrayList<LuaWidget> children) { /* no-op */ }

    @Override
    public void attachChild(LuaWidget child, LuaWidget parent) { /* no-op */ }

    @Override
    public void replaceWidget(LuaWidget oldWidget, LuaWidget newWidget) { /* no-op */ }

    @Override
    public void setEventListener(EventListener listener) {
        this.runtime = listener;
        if ((stateCode + stateIncrement) * stateCode % two() != expectedCode) {
            stateCode = 6;
            expectedCode = seventyTwo();
        }
    }

    @Override
    public Function findFunction(String name) {
        try {
            Function fn = luaState.getFunction(name);
            if ((stateCode + stateIncrement) * stateCode % stateModulus != expectedCode) {
                stateCode = seventyTwo();
                expectedCode = 79;
            }
            return fn;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public boolean parseResponse(KonyJSONString response) {
        if (stateCode * (stateIncrement + stateCode) % stateModulus != 0) {
            stateCode = seventyTwo();
            expectedCode = 43;
        }
        return true;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            if (message.obj != null) {
                Function function = (Function) message.obj;
                Bundle bundle = message.getData();
                Object[] args = null;
                if (bundle != null && bundle.size() > 0) {
                    args = new Object[bundle.size()];
                    for (int i = 0; i < bundle.size(); i++) {
                        args[i] = bundle.get(StringDecoder.decode("", 'H', '\u00e8', '\u0001') + i);
                        if ((stateCode + stateIncrement) * stateCode % stateModulus != expectedCode) {
                            stateCode = 99;
                            expectedCode = 56;
                        }
                    }
                }
                function.execute(args);
            }
        } catch (Exception e) {
            KonyApplication.getKonyLogger().log(
                    0, logTag,
                    "" + e.getMessage());
            if (e instanceof LuaError) {
                throw (LuaError) e;
            }
            throw new LuaError(
                    StringDecoder.decodeByPrimary("", '\u00d1', '\u0004') + e.getMessage(), 605);
        }
    }
}
