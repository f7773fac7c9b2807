package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.JSLibrary;

import java.util.ArrayList;

public class BridgeLibrary2 extends JSLibrary {
    private static String logTagOne = "";
    public static String logTagTwo = "";
    public static String logTagThree = "";
    public static String logTagFour = "";
    public static String logTagFive = "";
    public static String logTagSix = "";
    public static String logTagSeven = "";
    public static String logTagEight = "";
    public static String logTagNine = "";

    static {
        logTagOne = DecoderPool.decodeByPrimary(logTagOne, '\u00e7', '\u0005');
        logTagTwo = DecoderPool.decodeByPrimary(logTagTwo, '.', '\u0005');
        logTagThree = DecoderPool.decode(logTagThree, ',', '.', '\u0003');
        logTagFour = DecoderPool.decodeByPrimary(logTagFour, '\u00c4', '\u0005');
        logTagFive = DecoderPool.decodeByPrimary(logTagFive, '?', '\u0002');
        logTagSix = DecoderPool.decode(logTagSix, ',', '8', '\0');
        logTagSeven = DecoderPool.decode(logTagSeven, '3', '\u00a7', '\u0001');
        logTagEight = DecoderPool.decodeByPrimary(logTagEight, '\u009d', '\0');
        logTagNine = DecoderPool.decode(logTagNine, 'f', '\u00d9', '\u0003');
    }

    public static final String[] methodNames = {
            DecoderPool.decodeByPrimary("", '}', '\0'),
            DecoderPool.decode("", '\u00d0', '\u0091', '\0'),
            DecoderPool.decode("", '*', '\u000e', '\u0002'),
            DecoderPool.decodeByPrimary("", '\u00d6', '\0'),
            DecoderPool.decode("", '\u0015', '\u00cf', '\u0001'),
            DecoderPool.decode("", '\u00d3', '\u00bc', '\u0003'),
            DecoderPool.decode("", '\u0093', '\u001f', '\u0003'),
            DecoderPool.decodeByPrimary("", '\u00aa', '\u0004')
    };

    // Dispatches the call by its index into methodNames and logs it
    @Override
    public Object[] execute(int methodIndex, Object[] inputs) {
        DataSource dataSource = new DataSource();

        KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '`', '\u0005'), DecoderPool.decodeByPrimary("", '\u0015', '\u0005') + methodNames[methodIndex]);

        Object[] result = null;

        switch (methodIndex) {
            case 0:
                Object item = dataSource.lookupItem(inputs);
                result = new Object[]{item};
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u00ea', '\u00b9', '\u0001'), DecoderPool.decodeByPrimary("", '\u00a0', '\u0001') +methodNames[methodIndex]);
                break;
            case 1:
                ArrayList<String> itemlist = dataSource.listItems();
                if (itemlist != null){
                    result = new Object[]{itemlist};
                }
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'b', '\u0004'), DecoderPool.decode("", 'k', '\u0090', '\u0003') + methodNames[methodIndex]);
                break;
            case 2:
                dataSource.saveItems(inputs);
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'g', '\u0002'), DecoderPool.decodeByPrimary("", '\u00cf', '\u0005') + methodNames[methodIndex]);
                break;
            case 3:
                ArrayList<String> grouplist = dataSource.listGroups();
                if (grouplist != null){
                    result = new Object[]{grouplist};
                }
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u00f4', '\u0003', '\u0003'), DecoderPool.decodeByPrimary("", '\u0092', '\u0001') + methodNames[methodIndex]);
                break;
            case 4:
                ArrayList<String> typelist = dataSource.listTypes();
                if (typelist != null){
                    result = new Object[]{typelist};
                }
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00c2', '\u0004'), DecoderPool.decode("", '+', '\u00d8', '\u0003') + methodNames[methodIndex]);
                break;
            case 5:
                dataSource.removeItems(inputs);
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", 'G', 'V', '\u0001'), DecoderPool.decodeByPrimary("", '\u000b', '\0') + methodNames[methodIndex]);
                break;
            case 6:
                dataSource.updateItems(inputs);
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00e7', '\u0004'), DecoderPool.decodeByPrimary("", 'N', '\0') + methodNames[methodIndex]);
                break;
            case 7:
                KonyApplication.getKonyLogger().log(0, DecoderPool.decodeByPrimary("", '\u00fd', '\u0005'), DecoderPool.decodeByPrimary("", 'n', '\u0001'));
        }

        return result;
    }

    @Override
    public String[] getMethods() {
        return methodNames;
    }

    @Override
    public String getNameSpace() {
        return "";
    }

}
