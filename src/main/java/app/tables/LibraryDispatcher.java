package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;

import java.util.HashMap;

// Routes each exposed method index to one of the backing libraries, looking up the target method by name.
public class LibraryDispatcher implements Library{

		public static final String[] methodNames = {
			DecoderPool.decodeByPrimary("",'p','\u0003'),
			DecoderPool.decode("",'\u007f','Z','\u0001'),
			DecoderPool.decode("",'\u0081','\u008c','\u0000'),
			DecoderPool.decodeByPrimary("",'\u0002','\u0003'),
			DecoderPool.decode("",'*','\u008a','\u0001'),
			DecoderPool.decode("",'j','\u00AB','\u0003'),
			DecoderPool.decode("",'\u008d','H','\u0001'),
			DecoderPool.decodeByPrimary("",'\u00F4','\u0001'),
			DecoderPool.decodeByPrimary("",'x','\u0004'),
			DecoderPool.decodeByPrimary("",'\u00B1','\u0005'),
			DecoderPool.decode("",'+','I','\u0001'),
			DecoderPool.decode("",'5','$','\u0002'),
			DecoderPool.decode("",'@','\u00A0','\u0002'),
			DecoderPool.decodeByPrimary("",'A','\u0001'),
			DecoderPool.decodeByPrimary("",'\u00CA','\u0001'),
			DecoderPool.decodeByPrimary("",'\u0011','\u0001'),
			DecoderPool.decode("",'\u008c','9','\u0002'),
			DecoderPool.decodeByPrimary("",'6','\u0003'),
			DecoderPool.decode("",'\u0088','\u0093','\u0000'),
			DecoderPool.decode("",'\u0099','\u00E6','\u0001'),
			DecoderPool.decodeByPrimary("",'\u00EA','\u0001'),
			DecoderPool.decodeByPrimary("",'\u001D','\u0000'),
			DecoderPool.decodeByPrimary("",'\u00DA','\u0000'),
			DecoderPool.decode("",'*','\u001E','\u0003'),
			DecoderPool.decodeByPrimary("",'\u00F2','\u0000'),
			DecoderPool.decodeByPrimary("",'\u0010','\u0004'),
			DecoderPool.decode("",'>','\u008C','\u0001'),
			DecoderPool.decodeByPrimary("",'B','\u0005'),
			DecoderPool.decodeByPrimary("",'\u0007','\u0003'),
			DecoderPool.decodeByPrimary("",'\u00FA','\u0000'),
			DecoderPool.decode("",'\u00C3','$','\u0000'),
			DecoderPool.decode("",'\u00B4','\u00FB','\u0003'),
			DecoderPool.decodeByPrimary("",'\u00B1','\u0002'),
			DecoderPool.decodeByPrimary("",'s','\u0003'),
			DecoderPool.decodeByPrimary("",'m','\u0000'),
			DecoderPool.decode("",'\u001B','\u00D6','\u0001'),
			DecoderPool.decodeByPrimary("",'\u00F4','\u0000'),
			DecoderPool.decode("",'\u00A5','\u0088','\u0002'),
			DecoderPool.decodeByPrimary("",'\u00B5','\u0000'),
			DecoderPool.decodeByPrimary("",'@','\u0002'),
			DecoderPool.decodeByPrimary("",'=','\u0005'),
			DecoderPool.decodeByPrimary("",'\u00F6','\u0004'),
			DecoderPool.decodeByPrimary("",'\u00CB','\u0003'),
			DecoderPool.decode("",'b','\u00CF','\u0000'),
			DecoderPool.decode("",'/','6','\u0002')
		};
		
		public static String lookupName27 = "";
		public static String lookupName43 = "";
		public static String lookupName11 = "";
		public static String lookupName19 = "";
		public static String lookupName35 = "";
		public static String lookupName03 = "";
		public static String lookupName23 = "";
		public static String lookupName39 = "";
		public static String lookupName07 = "";
		public static String lookupName47 = "";
		public static String lookupName15 = "";
		public static String lookupName31 = "";
		public static String lookupName25 = "";
		public static String lookupName41 = "";
		public static String lookupName09 = "";
		public static String lookupName49 = "";
		public static String lookupName17 = "";
		public static String lookupName33 = "";
		public static String lookupName01 = "";
		public static String lookupName21 = "";
		public static String lookupName37 = "";
		public static String lookupName05 = "";
		public static String lookupName45 = "";
		public static String lookupName13 = "";
		public static String lookupName29 = "";
		public static String lookupName26 = "";
		public static String lookupName42 = "";
		public static String lookupName10 = "";
		public static String lookupName50 = "";
		public static String lookupName18 = "";
		public static String lookupName34 = "";
		public static String lookupName02 = "";
		public static String lookupName22 = "";
		public static String lookupName38 = "";
		public static String lookupName06 = "";
		public static String lookupName46 = "";
		public static String lookupName14 = "";
		public static String lookupName30 = "";
		public static String lookupName24 = "";
		public static String lookupName40 = "";
		public static String lookupName08 = "";
		public static String lookupName48 = "";
		public static String lookupName16 = "";
		public static String lookupName32 = "";
		public static String lookupName12 = "";
		public static String lookupName20 = "";
		public static String lookupName36 = "";
		public static String lookupName04 = "";
		public static String lookupName44 = "";
		public static String lookupName28 = "";
		private static String hiddenLookupName = "";

		static{
			lookupName01 = DecoderPool.decodeByPrimary(lookupName01,'\u00BB','\u0003');
			lookupName02 = DecoderPool.decodeByPrimary(lookupName02,'n','\u0005');
			lookupName03 = DecoderPool.decode(lookupName03,'\u001B','\u00B9','\u0003');
			lookupName04 = DecoderPool.decode(lookupName04,'\u008C','\u009D','\u0003');
			lookupName05 = DecoderPool.decodeByPrimary(lookupName05,'i','\u0004');
			lookupName06 = DecoderPool.decode(lookupName06,'\'','a','\u0001');
			lookupName07 = DecoderPool.decodeByPrimary(lookupName07,'p','\u0005');
			lookupName08 = DecoderPool.decodeByPrimary(lookupName08,'\u00F0','\u0002');
			lookupName09 = DecoderPool.decodeByPrimary(lookupName09,'w','\u0004');
			lookupName10 = DecoderPool.decodeByPrimary(lookupName10,'B','\u0001');
			lookupName11 = DecoderPool.decodeByPrimary(lookupName11,'.','\u0002');
			lookupName12 = DecoderPool.decodeByPrimary(lookupName12,'\u00BC','\u0003');
			lookupName13 = DecoderPool.decodeByPrimary(lookupName13,'\u009D','\u0003');
			lookupName14 = DecoderPool.decode(lookupName14,'\u0006','\u008B','\u0001');
			lookupName15 = DecoderPool.decode(lookupName15,'\"','N','\u0003');
			lookupName16 = DecoderPool.decodeByPrimary(lookupName16,'M','\u0003');
			lookupName17 = DecoderPool.decodeByPrimary(lookupName17,'\u00A2','\u0000');
			lookupName18 = DecoderPool.decode(lookupName18,'H','\u00BD','\u0001');
			lookupName19 = DecoderPool.decode(lookupName19,'\u0095','\r','\u0003');
			lookupName20 = DecoderPool.decodeByPrimary(lookupName20,'\t','\u0002');
			lookupName21 = DecoderPool.decode(lookupName21,'\u00F5','\u00C6','\u0001');
			lookupName22 = DecoderPool.decode(lookupName22,'\u00AF','\u001E','\u0001');
			lookupName23 = DecoderPool.decode(lookupName23,'\u00E3','\u00E1','\u0001');
			lookupName24 = DecoderPool.decodeByPrimary(lookupName24,'\u0090','\u0000');
			lookupName25 = DecoderPool.decode(lookupName25,'|','e','\u0003');
			lookupName26 = DecoderPool.decodeByPrimary(lookupName26,'\u00CC','\u0003');
			lookupName27 = DecoderPool.decodeByPrimary(lookupName27,'\u00EF','\u0001');
			lookupName28 = DecoderPool.decodeByPrimary(lookupName28,':','\u0000');
			lookupName29 = DecoderPool.decodeByPrimary(lookupName29,'Y','\u0000');
			lookupName30 = DecoderPool.decodeByPrimary(lookupName30,'\u0090','\u0004');
			lookupName31 = DecoderPool.decodeByPrimary(lookupName31,';','\u0001');
			lookupName32 = DecoderPool.decode(lookupName32,'\u0097','1','\u0003');
			lookupName33 = DecoderPool.decode(lookupName33,'\u009F','\u0088','\u0000');
			lookupName34 = DecoderPool.decodeByPrimary(lookupName34,'c','\u0005');
			lookupName35 = DecoderPool.decodeByPrimary(lookupName35,'\u00B2','\u0002');
			lookupName36 = DecoderPool.decode(lookupName36,'1','\u00C6','\u0003');
			lookupName37 = DecoderPool.decode(lookupName37,'v','\u00D3','\u0001');
			lookupName38 = DecoderPool.decodeByPrimary(lookupName38,'%','\u0003');
			lookupName39 = DecoderPool.decode(lookupName39,'\u00BD','\u0011','\u0000');
			lookupName40 = DecoderPool.decode(lookupName40,'\u00E6','\u00DF','\u0002');
			lookupName41 = DecoderPool.decode(lookupName41,'f','\u0093','\u0002');
			lookupName42 = DecoderPool.decodeByPrimary(lookupName42,'\u0092','\u0004');
			lookupName43 = DecoderPool.decodeByPrimary(lookupName43,'\u00D6','\u0002');
			lookupName44 = DecoderPool.decodeByPrimary(lookupName44,'~','\u0004');
			lookupName45 = DecoderPool.decodeByPrimary(lookupName45,'\u0013','\u0003');
			lookupName46 = DecoderPool.decodeByPrimary(lookupName46,'\u001C','\u0003');
			lookupName47 = DecoderPool.decode(lookupName47,'\u00FB','a','\u0001');
			lookupName48 = DecoderPool.decode(lookupName48,'u','Z','\u0000');
			lookupName49 = DecoderPool.decode(lookupName49,'\u00C7','\u00EC','\u0000');
			lookupName50 = DecoderPool.decodeByPrimary(lookupName50,'\u00EE','\u0005');
			hiddenLookupName = DecoderPool.decode(hiddenLookupName,'\u0084','\u00D7','\u0001');               
		}

		public LibraryDispatcher(){
		
		mainLibrary = new ContextLibrary(KonyMain.getAppContext());
		mainLibraryIndex = MethodIndexBuilder.buildIndex(mainLibrary);
		secondaryLibrary = new BuildInfo();
		secondaryLibraryIndex = MethodIndexBuilder.buildIndex(secondaryLibrary);
		configLibrary = LibraryFactory.createConfig();
		configLibraryIndex = MethodIndexBuilder.buildIndex(configLibrary);
		storageLibrary = LibraryFactory.createStorage();
		storageLibraryIndex = MethodIndexBuilder.buildIndex(storageLibrary);
		networkLibrary = LibraryFactory.createNetwork();
		networkLibraryIndex = MethodIndexBuilder.buildIndex(networkLibrary);
		activityLibrary = new LibraryFactory(KonyMain.getActContext());
		activityLibraryIndex = MethodIndexBuilder.buildIndex(activityLibrary);
		assetLibrary2 = LibraryFactory.createAsset2();
		fileLibraryIndex = MethodIndexBuilder.buildIndex(assetLibrary2);
		assetLibrary = LibraryFactory.createAsset();
		assetLibraryIndex = MethodIndexBuilder.buildIndex(assetLibrary);
		
		}

		public String getNameSpace(){
		return DecoderPool.decode("",'\u00EE','\u00DA','\u0002');
		}

		public String[] getMethods(){
		return methodNames;
		}

		private static Library mainLibrary = null;
		private static HashMap<String, Integer> mainLibraryIndex = null;
		private static Library secondaryLibrary = null;
		private static HashMap<String, Integer> secondaryLibraryIndex = null;
		private static Library configLibrary = null;
		private static HashMap<String, Integer> configLibraryIndex = null;
		private static Library storageLibrary = null;
		private static HashMap<String, Integer> storageLibraryIndex = null;
		private static Library networkLibrary = null;
		private static HashMap<String, Integer> networkLibraryIndex = null;
		private static Library activityLibrary = null;
		private static HashMap<String, Integer> activityLibraryIndex = null;
		private static Library assetLibrary2 = null;
		private static HashMap<String, Integer> fileLibraryIndex = null;
		private static Library assetLibrary = null;
		private static HashMap<String, Integer> assetLibraryIndex = null;

   @Override
   public Object[] execute(int methodIndex, Object[] args) throws IllegalAccessException, NoSuchMethodException{

   		Library aLibrary = null;
   		HashMap<String, Integer> aLibraryIndex = null;
   		String aMethodName = "";
   		
		   Object[] returnObject;
			switch(methodIndex){

			case 0:
				aLibrary = mainLibrary;
				aLibraryIndex = mainLibraryIndex;
				aMethodName = DecoderPool.decode("",'x','p','\u0000');

				break;

			case 1:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'\u00F9','\u0003'), DecoderPool.decodeByPrimary("",'\u00AF','\u0004'));
				aLibrary = networkLibrary;
				aLibraryIndex = networkLibraryIndex;
				aMethodName = DecoderPool.decode("",'p','\u0091','\u0003');

				break;

			case 2:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'\u00FD','\u0000'), DecoderPool.decodeByPrimary("",'*','\u0005'));
				aLibrary = networkLibrary;
				aLibraryIndex = networkLibraryIndex;
				aMethodName = DecoderPool.decode("",'\u00E4','|','\u0002');

				break;

			case 3:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'r','\u0002'), DecoderPool.decode("",'5','\u0016','\u0003'));
				aLibrary = networkLibrary;
				aLibraryIndex = networkLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'\u00DB','\u0002');

				break;

			case 4:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'\u00D2','\u0017','\u0001'), DecoderPool.decodeByPrimary("",'\u00AC','\u0004'));
				aLibrary = networkLibrary;
				aLibraryIndex = networkLibraryIndex;
				aMethodName = DecoderPool.decode("",'j','\u009B','\u0001');

				break;

			case 5:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'!','\u0005'), DecoderPool.decode("",'\u0004','s','\u0002'));
				aLibrary = networkLibrary;
				aLibraryIndex = networkLibraryIndex;
				aMethodName = DecoderPool.decode("",'\u00F3','<','\u0003');

				break;

			case 6:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'@','\u0001'), DecoderPool.decode("",'\u00EA','#','\u0003'));
				aLibrary = networkLibrary;
				aLibraryIndex = networkLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'\u00CE','\u0000');

				break;

			case 7:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'>','\u0003'), DecoderPool.decode("",'{','\u001F','\u0001'));
				aLibrary = networkLibrary;
				aLibraryIndex = networkLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'\u00A3','\u0003');

				break;

			case 8:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'D','8','\u0000'), DecoderPool.decodeByPrimary("",'w','\u0004'));
				aLibrary = networkLibrary;
				aLibraryIndex = networkLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'\u00CC','\u0002');

				break;

			case 9:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'\u00C9','\u0002'), DecoderPool.decodeByPrimary("",'\u00C1','\u0005'));
				aLibrary = networkLibrary;
				aLibraryIndex = networkLibraryIndex;
				aMethodName = DecoderPool.decode("",'\u008F','\u00EE','\u0003');

				break;

			case 10:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'}','J','\u0001'), DecoderPool.decodeByPrimary("",'\u00B3','\u0000'));
				aLibrary = networkLibrary;
				aLibraryIndex = networkLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'\u0094','\u0001');

				break;

			case 11:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'D','\u00B0','\u0000'), DecoderPool.decode("",'8','?','\u0002'));
				aLibrary = mainLibrary;
				aLibraryIndex = mainLibraryIndex;
				aMethodName = DecoderPool.decode("",'\u0085','<','\u0001');

				break;

			case 12:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'\u00DA','\u0005'), DecoderPool.decode("",'b','\u0087','\u0003'));
				aLibrary = mainLibrary;
				aLibraryIndex = mainLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",',','\u0000');

				break;

			case 13:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'[','\u00A6','\u0001'), DecoderPool.decodeByPrimary("",'D','\u0004'));
				aLibrary = storageLibrary;
				aLibraryIndex = storageLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'E','\u0005');

				break;

			case 14:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'Q','\u0086','\u0003'), DecoderPool.decodeByPrimary("",'\u00FF','\u0005'));
				aLibrary = storageLibrary;
				aLibraryIndex = storageLibraryIndex;
				aMethodName = DecoderPool.decode("",'\u00EC','/','\u0002');

				break;

			case 15:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'\u00E8','\u00D2','\u0002'), DecoderPool.decodeByPrimary("",'N','\u0002'));
				aLibrary = mainLibrary;
				aLibraryIndex = mainLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'\u00EC','\u0003');

				break;

			case 16:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'K','\u0005'), DecoderPool.decodeByPrimary("",'\u00BD','\u0003'));
				aLibrary = mainLibrary;
				aLibraryIndex = mainLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'Y','\u0003');

				break;

			case 17:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'9','B','\u0002'), DecoderPool.decode("",'l','>','\u0002'));
				aLibrary = mainLibrary;
				aLibraryIndex = mainLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'\u00C7','\u0001');

				break;

			case 18:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'\u001C','m','\u0001'), DecoderPool.decode("",'\u008D',':','\u0000'));
				aLibrary = configLibrary;
				aLibraryIndex = configLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'5','\u0002');

				break;

			case 19:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'\u0087','\u0002'), DecoderPool.decode("",'O','\u00E1','\u0001'));
				aLibrary = configLibrary;
				aLibraryIndex = configLibraryIndex;
				aMethodName = DecoderPool.decode("",'d','\u00EB','\u0003');

				break;

			case 20:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'\u00E9','\u0002'), DecoderPool.decodeByPrimary("",'\u00FD','\u0001'));
				aLibrary = secondaryLibrary;
				aLibraryIndex = secondaryLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'=','\u0001');

				break;
			case 21:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'1',';','\u0000'), DecoderPool.decode("",'\u0094','\u00DB','\u0001'));
				aLibrary = secondaryLibrary;
				aLibraryIndex = secondaryLibraryIndex;
				aMethodName = DecoderPool.decode("",'\u00AC','I','\u0002');

				break;

			case 22:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'\u0093','\u0001'), DecoderPool.decodeByPrimary("",'k','\u0004'));
				aLibrary = assetLibrary2;
				aLibraryIndex = fileLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'\u00F9','\u0003');

				break;

			case 23:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'\u00EB','\u0002'), DecoderPool.decode("",'e',' ','\u0001'));
				aLibrary = assetLibrary2;
				aLibraryIndex = fileLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'B','\u0005');

				break;

			case 24:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'\u0006','\u008E','\u0003'), DecoderPool.decodeByPrimary("",'\u00D8','\u0005'));
				aLibrary = activityLibrary;
				aLibraryIndex = activityLibraryIndex;
				aMethodName = DecoderPool.decode("",'\u0017','M','\u0001');

				break;

			case 25:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'\u00A0','J','\u0002'), DecoderPool.decode("",'\u00B4','Q','\u0002'));
				aLibrary = activityLibrary;
				aLibraryIndex = activityLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'\u0004','\u0004');

				break;

			case 26:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'\u00E7','\u0000'), DecoderPool.decodeByPrimary("",'\u00B0','\u0003'));
				aLibrary = activityLibrary;
				aLibraryIndex = activityLibraryIndex;
				aMethodName = DecoderPool.decode("",'\u00F0','\u00CE','\u0000');

				break;

			case 27:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'J','\u0015','\u0003'), DecoderPool.decodeByPrimary("",'!','\u0002'));
				aLibrary = mainLibrary;
				aLibraryIndex = mainLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'\u0082','\u0000');

				break;

			case 28:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'\u00F3','e','\u0002'), DecoderPool.decodeByPrimary("",'\u00F8','\u0003'));
				aLibrary = activityLibrary;
				aLibraryIndex = activityLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'d','\u0003');

				break;

			case 29:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'\\','\u00D8','\u0001'), DecoderPool.decodeByPrimary("",'\u0092','\u0004'));
				aLibrary = assetLibrary;
				aLibraryIndex = assetLibraryIndex;
				aMethodName = DecoderPool.decode("",'f','\u0081','\u0002');

				break;

			case 30:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'\u0092','\u00A6','\u0000'), DecoderPool.decodeByPrimary("",'\u00A1','\u0004'));
				AssetBundleLoader.startApp(args);
				return null;

			case 31:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'\u0004','\u00AE','\u0002'), DecoderPool.decodeByPrimary("",'\u00D3','\u0000'));
				aLibrary = secondaryLibrary;
				aLibraryIndex = secondaryLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'\u00EF','\u0000');

				break;

			case 32:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'4','\u0005'), DecoderPool.decodeByPrimary("",'\u00CE','\u0005'));
				returnObject = KonyBridge.resolveCode(args);
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'\n','\u00FF','\u0001'), DecoderPool.decodeByPrimary("",'\t','\u0002'));
				return returnObject;

			case 33:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'\u0001','\u0002'), DecoderPool.decodeByPrimary("",'T','\u0003'));
				KonyBridge.loadWithCallback(args);
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'(','\u0005'), DecoderPool.decodeByPrimary("",'\u00CF','\u0001'));
				return null;

			case 34:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'^','\u0005'), DecoderPool.decode("",'\u00C9','\u00C8','\u0000'));
				KonyBridge.openAppSettings(args);
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'\u00BA','`','\u0000'), DecoderPool.decode("",'h','E','\u0000'));
				return null;

			case 35:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'#','\u0015','\u0003'), DecoderPool.decodeByPrimary("",'\n','\u0002'));
				aLibrary = mainLibrary;
				aLibraryIndex = mainLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'\u00F6','\u0003');

				break;

			case 36:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",')','\u0002'), DecoderPool.decodeByPrimary("",'B','\u0003'));
				new WidgetLibrary().register(args);
				return null;

			case 37:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'\u00E9','\u0002'), DecoderPool.decodeByPrimary("",'\u00E5','\u0000'));
				aLibrary = mainLibrary;
				aLibraryIndex = mainLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'x','\u0001');

				break;

			case 38:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",':','\u0002'), DecoderPool.decode("",'\u00A4','\u00AE','\u0000'));
				aLibrary = mainLibrary;
				aLibraryIndex = mainLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'\u000E','\u0005');

				break;

			case 39:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'\u00F1','\u00E3','\u0003'), DecoderPool.decodeByPrimary("",'6','\u0005'));
				aLibrary = mainLibrary;
				aLibraryIndex = mainLibraryIndex;
				aMethodName = DecoderPool.decode("",'\u00B9','\u00C2','\u0002');

				break;

			case 40:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'v','\u00D4','\u0001'), DecoderPool.decode("",'\u00DC','\u0091','\u0003'));
				aLibrary = mainLibrary;
				aLibraryIndex = mainLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'\u00B1','\u0003');

				break;

			case 41:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'\u0093','\u0001'), DecoderPool.decodeByPrimary("",'\u00D2','\u0000'));
				aLibrary = mainLibrary;
				aLibraryIndex = mainLibraryIndex;
				aMethodName = DecoderPool.decode("",'\"','\u00D9','\u0000');

				break;

			case 42:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'\u00CF','\u0001'), DecoderPool.decodeByPrimary("",'0','\u0002'));
				aLibrary = mainLibrary;
				aLibraryIndex = mainLibraryIndex;
				aMethodName = DecoderPool.decode("",'\u00DB','K','\u0000');

				break;

			case 43:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'\u008a','\n','\u0003'), DecoderPool.decodeByPrimary("",'\u00FF','\u0005'));
				aLibrary = mainLibrary;
				aLibraryIndex = mainLibraryIndex;
				aMethodName = DecoderPool.decode("",'\u00CF','R','\u0003');

				break;

			case 44:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'\u009F','\u0004'), DecoderPool.decode("",'_','[','\u0000'));
				aLibrary = mainLibrary;
				aLibraryIndex = mainLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'\u00E4','\u0003');

				break;

			case 45:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'l','\u0086','\u0000'), DecoderPool.decodeByPrimary("",'D','\u0005'));
				aLibrary = mainLibrary;
				aLibraryIndex = mainLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'\u000C','\u0005');

				break;

			case 46:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'O','\u0005'), DecoderPool.decodeByPrimary("",'\u0015','\u0005'));
				aLibrary = mainLibrary;
				aLibraryIndex = mainLibraryIndex;
				aMethodName = DecoderPool.decode("",'\u00CA','H','\u0001');

				break;

			case 47:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'M','\u0001'), DecoderPool.decodeByPrimary("",'\u0089','\u0003'));
				aLibrary = mainLibrary;
				aLibraryIndex = mainLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'\u0011','\u0000');

				break;

			case 48:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'J','%','\u0003'), DecoderPool.decode("",'J','\u00AD','\u0003'));
				aLibrary = mainLibrary;
				aLibraryIndex = mainLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'\u0080','\u0005');

				break;

			case 49:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'\u0097','\u0005'), DecoderPool.decodeByPrimary("",'H','\u0001'));
				aLibrary = activityLibrary;
				aLibraryIndex = activityLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'r','\u0001');

				break;

			case 50:
				aLibrary = mainLibrary;
				aLibraryIndex = mainLibraryIndex;
				aMethodName = DecoderPool.decodeByPrimary("",'\u00DA','\u0001');

				break;

			case 51:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'\u00B5','\u0000'), DecoderPool.decode("",'\u0088','\u0014','\u0000'));
				KonyBridge.processStringList(args);
				return null;

			case 52:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'\u0089','\u0003'), DecoderPool.decode("",'\u00B8','a','\u0002'));
				NotificationHandler.getInstance().handleOpen(args);
				return null;

			case 53:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("",'7','\u0000'), DecoderPool.decodeByPrimary("",'/','\u0000'));
				NotificationHandler.getInstance().handleClose(args);
				return null;

			case 54:
				KonyApplication.getKonyLogger().log(1, DecoderPool.decode("",'k','7','\u0001'), DecoderPool.decodeByPrimary("",'\u00B6','\u0000'));
				NotificationHandler.getInstance().handleUpdate(args);
				return null;

			default:
				return null;
			}

		// Resolve the target method's index by name in the chosen library and delegate to it.
		returnObject = aLibrary.execute(aLibraryIndex.get(aMethodName).intValue(), args);
		return returnObject;
	}
}
