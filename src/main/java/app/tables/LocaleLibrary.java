package app.tables;

import android.content.Context;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaTable;

import java.util.ArrayList;
import java.util.Locale;

public class LocaleLibrary implements Library {

// Built once and shared by all instances.
private static LuaTable localeCache;
public static String tag;
private ActivityHelper2 localeProvider = null;
private Context context;

static {
    tag = "";
    tag = DecoderPool.decodeByPrimary(tag, '\u00cc', '\u0000');
}

public LocaleLibrary(Context context) {

		this.context = context;
}

@Override
public String getNameSpace() {
  return DecoderPool.decodeByPrimary("", 'Q', '\u0005');
}

@Override
public String[] getMethods() {
  return new String[] {DecoderPool.decodeByPrimary("", '\u00dd', '\u0001'), DecoderPool.decode("", '\u0093', '\u00d4', '\u0003'), DecoderPool.decode("", '\u00ed', '\u0096', '\u0003'), DecoderPool.decodeByPrimary("", '\u0090', '\u0000'), DecoderPool.decode("", '#', '\u00fa', '\u0000'), DecoderPool.decodeByPrimary("", '>', '\u0003'), DecoderPool.decodeByPrimary("", '\u001f', '\u0002'), DecoderPool.decode("", '\u00fe', 'K', '\u0003'), DecoderPool.decodeByPrimary("", '\u0080', '\u0003'), DecoderPool.decode("", '\u0012', 'A', '\u0003'), DecoderPool.decode("", '3', 'G', '\u0002'), DecoderPool.decode("", '\u00f2', 'B', '\u0000'), DecoderPool.decode("", 's', '\u001a', '\u0001'), DecoderPool.decodeByPrimary("", '[', '\u0001')};
}


@Override
public Object[] execute(int index, Object[] parameters) {

    this.localeProvider = ActivityHelper2.getInstance(this.context);
    KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u00a8', '\u00ab', '\u0000'), DecoderPool.decodeByPrimary("", '\u0086', '\u0002') + this.getMethods()[index]);
    Object resultant = null;
    switch (index) {
        case 0:
            resultant = this.localeProvider.getLocalizedValue(parameters);
            KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u001d', '\u0005'), DecoderPool.decodeByPrimary("", '\u0080', '\u0002') + this.getMethods()[index]);
            break;
        case 1:
            resultant = this.localeProvider.getCurrentLocale();
            KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'y', '\u0003'), DecoderPool.decodeByPrimary("", '\u00f2', '\u0002') + this.getMethods()[index]);
            break;
        case 2:
            this.localeProvider.setCurrentLocale(parameters);
            KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", 'v', '\u00da', '\u0000'), DecoderPool.decodeByPrimary("", '/', '\u0003') + this.getMethods()[index]);
            break;
        case 3:
            this.localeProvider.setDefaultLocale(parameters);
            KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'j', '\u0005'), DecoderPool.decodeByPrimary("", '\u00bc', '\u0004') + this.getMethods()[index]);
            break;
            
        case 4:
            this.localeProvider.updateResources(parameters);
            KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '?', '\u0005'), DecoderPool.decodeByPrimary("", '\u00dd', '\u0004') + this.getMethods()[index]);
            break;
        case 5:
            resultant = new Boolean(this.localeProvider.isLocaleSupported(parameters));
            KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '7', '\u0002'), DecoderPool.decodeByPrimary("", '\u0087', '\u0003') + this.getMethods()[index]);
            break;
        case 6:
            this.localeProvider.deleteResources(parameters);
            KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\n', '\u0004'), DecoderPool.decode("", '"', 'F', '\u0003') + this.getMethods()[index]);
            break;


        case 7:
            resultant = new Double((double) localeProvider.countResources(parameters));
            KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u00f1', '\u000f', '\u0000'), DecoderPool.decode("", '\u0094', 'h', '\u0003') + getMethods()[index]);
            break;
        case 8:
            resultant = getCachedLocales();
            KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00cf', '\u0002'), DecoderPool.decodeByPrimary("", '\u00ed', '\u0000') + getMethods()[index]);
            break;
        case 9:
            resultant = getDefaultLocale();
            KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u000b', '\u0005'), DecoderPool.decodeByPrimary("", '\u00db', '\u0003') + this.getMethods()[index]);
            break;
        case 10:
         
            resultant = new Boolean(this.localeProvider.isResourceAvailable(parameters));
            KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u001a', '\u0000'), DecoderPool.decodeByPrimary("", '1', '\u0000') + this.getMethods()[index]);
            break;
      
        case 11:
            this.localeProvider.setResources(parameters);
            KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00a3', '\u0002'), DecoderPool.decodeByPrimary("", '\u0003', '\u0000') + this.getMethods()[index]);
            break;
        case 12:
            this.localeProvider.updateLocale(parameters);
            KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u00a8', '0', '\u0002'), DecoderPool.decode("", '\u00ae', '5', '\u0001') + this.getMethods()[index]);
            break;
        case 13:
            this.localeProvider.resetLocale(parameters);
            KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00a1', '\u0000'), DecoderPool.decodeByPrimary("", '\u00e7', '\u0001') + this.getMethods()[index]);
            break;
        default:
            throw new LuaError(DecoderPool.decode("", 'F', '\r', '\u0000'), 308);
    }
    if (resultant != null) {
        return new Object[]{resultant};
    } else {
        return null;
    }
}


private LuaTable getAvailableLocales() {
		ArrayList<Locale> availableLocales =
		    this.localeProvider.getAvailableLocales();
		LuaTable localesTable = new LuaTable(1, 0);
		for (Locale locale : availableLocales) {
			LuaTable localesMap = new LuaTable(0, 3);
			localesMap.setTable(DecoderPool.decodeByPrimary("", '\u00cc', '\u0003'),
			    locale.getLanguage());
			localesMap.setTable(DecoderPool.decodeByPrimary("", '\u00b5', '\u0001'),
			    locale.getCountry());
			localesMap.setTable(DecoderPool.decodeByPrimary("", '.', '\u0005'),
			    locale.getDisplayName());

			localesTable.add(localesMap);
		}

		return localesTable;
	
}

private LuaTable getDefaultLocale() {
		Locale defaultLocale =
		    this.localeProvider.getDefaultLocale();

		LuaTable localesMap = new LuaTable(0, 3);
		localesMap.setTable(DecoderPool.decodeByPrimary("", 'C', '\u0005'), defaultLocale.getLanguage());
		localesMap.setTable(DecoderPool.decodeByPrimary("", '\u00cb', '\u0003'),
		    defaultLocale.getCountry());
		localesMap.setTable(DecoderPool.decodeByPrimary("", '\'', '\u0000'), defaultLocale.getDisplayName());

		return localesMap;
	
}
private LuaTable getCachedLocales() {
	
		if (localeCache != null) {
			return localeCache;
		} else {
			ArrayList<Locale> cachedLocales =
			    this.localeProvider.getSupportedLocales();
			localeCache = new LuaTable(1, 0);
			for (Locale locale : cachedLocales) {
				LuaTable localesMap = new LuaTable(0, 3);
				localesMap.setTable(DecoderPool.decodeByPrimary("", '\u00a5', '\u0004'),
				    locale.getLanguage());
				localesMap.setTable(DecoderPool.decode("", '\u00ea', '\u00e5', '\u0002'),
				    locale.getCountry());
				localesMap.setTable(DecoderPool.decodeByPrimary("", '\u00ac', '\u0005'),
				    locale.getDisplayName());

				localeCache.add(localesMap);
			}

			return localeCache;
		}
	
}
}
