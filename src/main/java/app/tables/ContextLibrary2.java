package app.tables;

import android.content.Context;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;

public class ContextLibrary2 implements Library {
    public static final String[] methodNames;
    private static String tagName = "";
    private Context context;

    static {
        tagName = DecoderPool.decodeByPrimary(tagName, 'ý', '\u0000');
        methodNames = new String[]{DecoderPool.decode("", 'x', 'ú', '\u0001'), DecoderPool.decodeByPrimary("", '\u009b', '\u0000'), DecoderPool.decode("", '=', 'ñ', '\u0003')};
    }

    public ContextLibrary2(Context context2) {
        this.context = context2;
    }

    @Override
    public final Object[] execute(int i, Object[] objArr) {
        KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", 'ë', '³', '\u0003'), DecoderPool.decodeByPrimary("", '\u008c', '\u0000') + getMethods()[i]);
        // Below level 23 the call is refused with error code 5008.
        if (KonyMain.apiLevel < 23) {
            KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '}', 'Æ', '\u0003'), DecoderPool.decodeByPrimary("", '\u008e', '\u0004') + getMethods()[i] + DecoderPool.decodeByPrimary("", 'S', '\u0004'));
            return new Object[]{5008};
        }
        Object[] objArr2 = null;
        switch (i) {
            case 0:
                objArr2 = ProxyFactory.create(this.context).execute(objArr);
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'Y', '\u0005'), DecoderPool.decodeByPrimary("", '\u0096', '\u0000'));
                break;
            case 1:
                ProxyFactory.create(this.context).run(objArr);
                KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00bc', '\u0002'), DecoderPool.decodeByPrimary("", 'Í', '\u0003'));
                break;
            case 2:
                ProxyFactory.create(this.context).close();
                KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u001c', '\u000e', '\u0002'), DecoderPool.decodeByPrimary("", '\"', '\u0003'));
                break;
        }
        return objArr2;
    }

    @Override
    public String getNameSpace() {
        return DecoderPool.decodeByPrimary("", '§', '\u0002');
    }

    @Override
    public String[] getMethods() {
        return methodNames;
    }
}
