package app.tables;

import android.content.Context;
import android.net.Uri;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;
import com.solvavo.vmintf.KonyJSVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public class ContactsLibrary implements Library {

    private Context context ;
	private static String decodedKey = DecodeStrings.decode("", '\u00b3', '\u0002');
	public Object holder = null;
	
	public ContactsLibrary(Context ctxt) {

		context = ctxt;
	}

	@Override
	public Object[] execute(int id, Object[] arg) {
		if (arg == null || arg.length == 0 || arg[0] == LuaNil.nil) {
			return null;
		}

		DebugLog.write(24, DecodeStrings.decode("", '\u00e3', '\u0001'));

		switch (id) {
		case 0:// add contact
		{
			KonyApplication
					.getKonyLogger()
					.log(1,
							DecodeStrings.decode("", 'd', '\u0001'),
							DecodeStrings.decodeWithKey("", '\u00db', '%', '\0'));

			ContactStore contactStore = ContactStore.getInstance();
			contactStore.setContext(KonyMain.getActContext());
			contactStore.setContentResolver(KonyMain.getActContext().getContentResolver());
			Hashtable<String,Object> contactStructure = new Hashtable<String, Object>();
			LuaTable myTable = (LuaTable) arg[0];
			Object gn = myTable.getTable(DecodeStrings.decodeWithKey("", '\u00e7', '\u009e', '\0'));
			Object fn = myTable.getTable(DecodeStrings.decodeWithKey("", '\u00a7', '\u0011', '\u0002'));
			if (gn != LuaNil.nil)
				contactStructure.put(DecodeStrings.decodeWithKey("", '\u00ba', '!', '\u0001'), gn);
			if (fn != LuaNil.nil)
				contactStructure.put(DecodeStrings.decode("", 'h', '\0'), fn);
			Object email = myTable.getTable(DecodeStrings.decodeWithKey("", 'n', '\u00a2', '\u0002'));
			if (email != LuaNil.nil) {
				LuaTable mail = (LuaTable) email;
				Vector vMailLua = mail.list;
				Vector vMail = new java.util.Vector<Hashtable<String, String>>();
				for (int i = 0; i < vMailLua.size(); i++) {
					LuaTable pair = (LuaTable) vMailLua.get(i);
					vMail.add(pair.map);
				}
				contactStructure.put(DecodeStrings.decodeWithKey("", '\u00e3', '3', '\0'), vMail);

			}
			email = myTable.getTable(DecodeStrings.decode("", 'y', '\u0001'));
			if (email != LuaNil.nil) {
				LuaTable mail = (LuaTable) email;
				Vector vMailLua = mail.list;
				Vector vMail = new java.util.Vector<Hashtable<String, String>>();
				for (int i = 0; i < vMailLua.size(); i++) {
					LuaTable pair = (LuaTable) vMailLua.get(i);
					vMail.add(pair.map);
				}
				contactStructure.put(DecodeStrings.decode("", 'N', '\u0004'), vMail);

			}
			email = myTable.getTable(DecodeStrings.decodeWithKey("", '\u00b0', 'W', '\u0002'));
			if (email != LuaNil.nil) {
				LuaTable mail = (LuaTable) email;
				Vector vMailLua = mail.list;
				Vector vMail = new java.util.Vector<Hashtable<String, String>>();
				for (int i = 0; i < vMailLua.size(); i++) {
					LuaTable pair = (LuaTable) vMailLua.get(i);
					vMail.add(pair.map);
				}
				contactStructure.put(DecodeStrings.decode("", '\u0089', '\u0001'), vMail);

			}
			
			email = myTable.getTable(DecodeStrings.decodeWithKey("", 'A', '1', '\u0003'));
			if (email != LuaNil.nil) {
				LuaTable mail = (LuaTable) email;
				Vector vMailLua = mail.list;
				Vector vMail = new java.util.Vector<Hashtable<String, String>>();
				for (int i = 0; i < vMailLua.size(); i++) {
					LuaTable pair = (LuaTable) vMailLua.get(i);
					vMail.add(pair.map);
				}
				contactStructure.put(DecodeStrings.decodeWithKey("", '\r', '\u000e', '\u0001'), vMail);

			}

			email = myTable.getTable(DecodeStrings.decode("", '\u00e7', '\u0002'));
			if (email != LuaNil.nil) {
				LuaTable mail = (LuaTable) email;
				Vector vMailLua = mail.list;
				Vector vMail = new java.util.Vector<Hashtable<String, String>>();
				for (int i = 0; i < vMailLua.size(); i++) {
					LuaTable pair = (LuaTable) vMailLua.get(i);
					vMail.add(pair.map);
				}
				contactStructure.put(DecodeStrings.decode("", 'I', '\u0002'), vMail);

			}
			
			String contactID = contactStore.save(contactStructure);

			LuaTable temp = new LuaTable();
			
			if (contactID == null)
				temp.setTable(DecodeStrings.decode("", 'A', '\u0004'), LuaNil.nil);
			else {
				temp.setTable(DecodeStrings.decode("", '\u00b9', '\u0001'), contactID);
				fillResultTable(temp, null);
			}

			KonyApplication
					.getKonyLogger()
					.log(1,
							DecodeStrings.decodeWithKey("", '\u00da', '\u00f3', '\u0003'),
							DecodeStrings.decodeWithKey("", '\u00c5', '\u00af', '\u0002'));

			return new Object[] { temp };
		}

		case 1:// find all contacts
		{
			KonyApplication
					.getKonyLogger()
					.log(1,
							DecodeStrings.decodeWithKey("", '\u0019', 'I', '\u0003'),
							DecodeStrings.decode("", '\u0002', '\u0004'));

			ContactStore contactStore = ContactStore.getInstance();
			contactStore.setContext(KonyMain.getActContext());
			contactStore.setContentResolver(KonyMain.getActContext().getContentResolver());
			boolean isQuiet = true;
			if (arg.length >= 2 && arg[1] != LuaNil.nil) {
				isQuiet = ((Boolean) arg[1]).booleanValue();
			}
			LuaTable options = null;
			if (arg.length >= 3 && arg[2] != LuaNil.nil
					&& arg[2] instanceof LuaTable) {
				options = (LuaTable) arg[2];
			}

			long t1 = System.currentTimeMillis();

			ArrayList<HashMap<String, Object>> list = contactStore
					.findAll((String) arg[0]);

			KonyApplication
					.getKonyLogger()
					.log(0,
							DecodeStrings.decodeWithKey("", '\u0084', 'B', '\u0001'),
							DecodeStrings.decode("", '\u0019', '\u0005') + list.size());
			KonyApplication
					.getKonyLogger()
					.log(0,
							DecodeStrings.decode("", '\u00fc', '\u0004'),
							DecodeStrings.decode("", '\u0095', '\u0001')
									+ (System.currentTimeMillis() - t1));

			LuaTable temp = new LuaTable();

			for (HashMap<String, Object> currentContact : list) {

				LuaTable contact = new LuaTable();
				String name = (String) currentContact.get(DecodeStrings
						.decodeWithKey("", '\u00d1', '\u00c0', '\u0003'));
				String cid = (String) currentContact.get(DecodeStrings.decodeWithKey("",
						'\u0005', 'b', '\u0003'));

				if (name != null) {
					
					contact.setTable(DecodeStrings.decodeWithKey("", '\u000e', '\r', '\u0002'), name);
					contact.setTable(DecodeStrings.decode("", 'l', '\u0001'), cid);
					if (isQuiet) {
						
						fillResultTable(contact, options);
					}
					if (options != null) {
						if (!options.list.contains(DecodeStrings.decode("", '\u0088', '\u0005'))) {
							
							contact.setTable(DecodeStrings.decodeWithKey("", '\u00eb', 'v', '\u0001'), null);
						}
						if (!options.list.contains(DecodeStrings.decodeWithKey("", 'O', '{', '\u0002'))) {
							

							contact.setTable(DecodeStrings.decode("", '\u0019', '\u0004'), null);
						}
					}

				}

				temp.add(contact);
			}
			KonyApplication
					.getKonyLogger()
					.log(1,
							DecodeStrings.decode("", '\u008f', '\0'),
							DecodeStrings.decode("", '\u0006', '\u0004'));

			return new Object[] { temp };

		}

		case 2:// check contact
		{
			KonyApplication.getKonyLogger().log(1, DecodeStrings.decodeWithKey("", 'f', '\u0098', '\u0002'), DecodeStrings.decodeWithKey("", '\u00cd', '\u0083', '\0'));
			
			ContactStore contactStore = ContactStore.getInstance();
			contactStore.setContext(KonyMain.getActContext());
			contactStore.setContentResolver(KonyMain.getActContext().getContentResolver());

			boolean hasContactFlag = false;

			if (arg[0] instanceof LuaTable) {
				LuaTable contactPhnNo = (LuaTable) arg[0];
				hasContactFlag = contactStore.hasContact(contactPhnNo.map);
			}
			
			KonyApplication.getKonyLogger().log(1, DecodeStrings.decode("", '\u00d2', '\u0003'), DecodeStrings.decode("", '\u00d5', '\u0004'));
			
			if(hasContactFlag)
			{
				return new Object[]{arg[0]};
			}

			return null;
		}

        case 3:// find contact by name
        {
            KonyApplication
                        .getKonyLogger()
                        .log(1,
                                        DecodeStrings.decodeWithKey("", '3', '\u0004', '\0'),
                                        DecodeStrings.decode("", '\u00b3', '\u0003'));

            LuaTable temp = null;
            
            if(arg[0] instanceof LuaTable )
            {
                temp = (LuaTable) arg[0];
                fillResultTable(temp, null);
            }
            
            KonyApplication
                    .getKonyLogger()
                    .log(1,
                                    DecodeStrings.decode("", '=', '\u0004'),
                                    DecodeStrings.decodeWithKey("", '\u00ab', '\u00ed', '\u0003'));       
           
            return new Object[]{temp};
        }

		}

		return null;
	}

	private void fillResultTable(LuaTable temp, LuaTable options) {
		ContactStore contactStore = ContactStore.getInstance();
		HashMap<String, Object> contact = null;

		Object name = temp.getTable(DecodeStrings.decodeWithKey("", '\u00d5', '\u007f', '\u0001'));
		if (name == LuaNil.nil) {
			return;
		}

		String contactName = (String) name;

		if (options == null) {
			contact = contactStore.findByName(contactName);
		} else {
			contact = contactStore.findByNameWithOptions(contactName, options);
		}

		temp.setTable(DecodeStrings.decode("", 'c', '\u0002'),
				contact.get(DecodeStrings.decodeWithKey("", '\u00eb', '{', '\u0001')));

		temp.setTable(DecodeStrings.decodeWithKey("", '9', 'U', '\0'),
				contact.get(DecodeStrings.decode("", 'V', '\u0002')));

		if (KonyMain.densityScale < 8300) {
			temp.setTable(DecodeStrings.decode("", '\u00f4', '\u0001'),
					contact.get(DecodeStrings.decodeWithKey("", '\u0082', '{', '\u0002')));
		} else {
			temp.setTable(DecodeStrings.decode("", '\u00d6', '\u0005'),
					contact.get(DecodeStrings.decode("", '\u0089', '\0')));
		}

		ArrayList<HashMap<String, String>> emailArray = (ArrayList<HashMap<String, String>>) contact
				.get(DecodeStrings.decode("", 'y', '\u0005'));

		if (emailArray != null) {
			int grpSize = emailArray.size();

			LuaTable emailTable = new LuaTable(grpSize, 0, true);

			for (int i = 0; i < grpSize; i++) {
				HashMap<String, String> currentGroup = emailArray.get(i);

				LuaTable email = new LuaTable(0, currentGroup.size(), 1f, true);
				String emailType = currentGroup.get(DecodeStrings.decodeWithKey(
						"", '\u00dc', '$', '\0'));
				email.setTable(DecodeStrings.decodeWithKey("", '5', '\u00cf', '\0'), emailType);

				String emailAddress = currentGroup
						.get(DecodeStrings.decode("", 'p', '\u0001'));
				email.setTable(DecodeStrings.decode("", '\u00f1', '\u0004'), emailAddress);

				emailTable.add(email);

			}

			temp.setTable(DecodeStrings.decodeWithKey("", '\u0085', '\u00e8', '\u0001'), emailTable);

		}

		ArrayList<HashMap<String, String>> address = (ArrayList<HashMap<String, String>>) contact
				.get(DecodeStrings.decodeWithKey("", '\u00da', '\f', '\u0001'));
		if (address != null) {
			int grpSize = address.size();

			LuaTable addressTable = new LuaTable(grpSize, 0, true);

			for (int i = 0; i < grpSize; i++) {
				HashMap<String, String> currentAddress = address.get(i);

				LuaTable addr = new LuaTable(0, currentAddress.size(), 1f, true);
				String type = currentAddress.get(DecodeStrings.decode("", '\u0098', '\u0005'));
				addr.setTable(DecodeStrings.decode("", 'k', '\u0002'), type);
				String data = currentAddress.get(DecodeStrings.decode("", '\u001b', '\0'));
				addr.setTable(DecodeStrings.decode("", '0', '\u0001'), data);
				addressTable.add(addr);

			}
			temp.setTable(DecodeStrings.decode("", 'Z', '\0'), addressTable);
		}

		ArrayList<HashMap<String, Object>> orgs = (ArrayList<HashMap<String, Object>>) contact
				.get(DecodeStrings.decodeWithKey("", '\u0019', '\u00ae', '\u0002'));

		if (orgs != null) {
			int orgSize = orgs.size();
			LuaTable orgTable = new LuaTable(orgSize, 0, true);
			for (int i = 0; i < orgSize; i++) {
				HashMap<String, Object> currentOrg = orgs.get(i);
				LuaTable org = new LuaTable(0, currentOrg.size(), 1f, true);
				String type = (String) currentOrg.get(DecodeStrings
						.decode("", 'X', '\u0002'));
				org.setTable(DecodeStrings.decode("", '\u00c9', '\u0002'), type);

				String data = (String) orgs.get(i).get(DecodeStrings.decodeWithKey("", '\u0002', 'l', '\u0003'));
				org.setTable(DecodeStrings.decodeWithKey("", '\u00aa', '!', '\u0001'), data);

				data = (String) orgs.get(i).get(DecodeStrings.decodeWithKey("", 'Y', '\u0015', '\0'));
				org.setTable(DecodeStrings.decodeWithKey("", '\u00d0', '\u0006', '\0'), data);

				data = (String) orgs.get(i).get(DecodeStrings.decode("", '\u00be', '\u0002'));
				org.setTable(DecodeStrings.decode("", 'Y', '\u0002'), data);

				data = (String) orgs.get(i).get(DecodeStrings.decode("", '\u00ed', '\u0004'));
				org.setTable(DecodeStrings.decode("", '\u00c8', '\u0001'), data);

				data = (String) orgs.get(i).get(DecodeStrings.decode("", '\u00c2', '\u0001'));
				org.setTable(DecodeStrings.decodeWithKey("", '\u0095', '\u00a3', '\u0002'), data);

				data = (String) orgs.get(i).get(DecodeStrings.decode("", '2', '\u0002'));
				org.setTable(DecodeStrings.decodeWithKey("", '\u00a8', '\u0080', '\u0002'), data);

				orgTable.add(org);
			}

			temp.setTable(DecodeStrings.decode("", '\u0081', '\u0005'), orgTable);
		}

		ArrayList<HashMap<String, String>> phone = (ArrayList<HashMap<String, String>>) contact
				.get(DecodeStrings.decode("", '\u00fd', '\u0005'));
		if (phone != null) {
			int grpSize = phone.size();
			LuaTable addressTable = new LuaTable(grpSize, 0, true);
			for (int i = 0; i < grpSize; i++) {

				HashMap<String, String> currentPhone = phone.get(i);
				LuaTable phoneNum = new LuaTable(0, currentPhone.size(), 1f,
						true);
				String data = currentPhone.get(DecodeStrings.decode("", 'm', '\u0005'));
				phoneNum.setTable(DecodeStrings.decodeWithKey("", 'x', '\u0095', '\u0002'), data);

				data = currentPhone.get(DecodeStrings.decodeWithKey("", '>', 'y', '\u0002'));
				phoneNum.setTable(DecodeStrings.decode("", '\'', '\u0003'), data);

				data = currentPhone.get(DecodeStrings.decodeWithKey("", '2', '\u008d', '\0'));
				phoneNum.setTable(DecodeStrings.decode("", '\u00cc', '\u0002'), data);

				addressTable.add(phoneNum);
			}
			temp.setTable(DecodeStrings.decode("", '\u00c3', '\u0004'), addressTable);

		}

		Object uri = contact.get(DecodeStrings.decode("", '\u000f', '\u0001'));
		if (uri != null) {
			RequestTask downloaderThread = new RequestTask(Uri
					.parse((String) uri), 0L);

			Object fileObject = KonyJSVM.createJSObject(DecodeStrings.decodeWithKey("", ':', '\u00ed', '\0'),
					new Object[] { downloaderThread.getResult() });

			temp.setTable(DecodeStrings.decodeWithKey("", '\u0098', '\f', '\0'), fileObject);
		}

		ArrayList<HashMap<String, String>> relatedNames = (ArrayList<HashMap<String, String>>) contact
				.get(DecodeStrings.decode("", 'F', '\u0004'));

		if (relatedNames != null) {
			int relatedListSize = relatedNames.size();

			LuaTable relatedNamesTable = new LuaTable(relatedListSize, 0, true);

			for (int i = 0; i < relatedListSize; i++) {
				HashMap<String, String> relatedElement = relatedNames.get(i);

				LuaTable newRelatedElement = new LuaTable(0, relatedElement
						.size(), 1f, true);

				String name1 = relatedElement.get(DecodeStrings.decode("", 'N', '\u0003'));
				newRelatedElement.setTable(DecodeStrings.decode("", 'W', '\u0003'), name1);

				String type = relatedElement.get(DecodeStrings.decode("", '\u00d1', '\u0004'));
				newRelatedElement.setTable(DecodeStrings.decode("", 'X', '\u0002'), type);
				relatedNamesTable.add(newRelatedElement);
			}

			temp.setTable(DecodeStrings.decode("", '\u00bc', '\u0004'), relatedNamesTable);
		}
	}

	@Override
	public String[] getMethods() {
		return new String[] { DecodeStrings.decode("", '\u00d3', '\u0002'),
				DecodeStrings.decode("", '\u00a3', '\u0001'), DecodeStrings.decode("", 'O', '\u0004'),
				DecodeStrings.decodeWithKey("", '\u00db', '\u00e3', '\u0001'), };
	}

	@Override
	public String getNameSpace() {
		return KonyMain.isEngineReady() ? DecodeStrings.decode("", (char) 75, (char) 3) : DecodeStrings.decode("", (char) 117, (char) 1);
	}

}
