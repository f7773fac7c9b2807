/*
 * Reads and writes the device's contacts through the ContactsContract provider, using a resolver
 * held by a lazily created singleton. save builds one batch that inserts a raw contact plus its
 * name, phone and email rows, then reads back the aggregate contact id. findAll, hasContact and
 * findByNameWithOptions query the Contacts and Data tables and turn cursor rows into maps and
 * lists of maps. setContentResolver must be called before any query or save, since each of them
 * calls the resolver. Every cursor that is opened is closed in a finally block.
 */
package app.tables;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import com.solvavo.vm.LuaTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * The device's contacts, on Android's contacts provider. A contact is a map with "id", "name",
 * "firstname", "lastname", "photo" (its photo URI, when it has one) and the lists "phone"
 * (maps {number}) and "email" (maps {id}); save takes the same keys.
 */
public final class ContactStore {

    private static final String TAG = "ContactStore";
    private static ContactStore instance;

    private Context context;
    private ContentResolver resolver;

    private ContactStore() {
    }

    /**
     * Synchronized so that two threads asking for the first time still get one shared object.
     */
    public static synchronized ContactStore getInstance() {
        if (instance == null) {
            instance = new ContactStore();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setContentResolver(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * Keeps only the Map elements of a List. A non-List value, including null, gives an empty
     * list, so a contact with no phones or emails saves just its name.
     */
    private static List<Map<String, String>> items(Object value) {
        List<Map<String, String>> items = new ArrayList<Map<String, String>>();
        if (value instanceof List) {
            for (Object item : (List) value) {
                if (item instanceof Map) {
                    items.add((Map<String, String>) item);
                }
            }
        }
        return items;
    }

    /** Adds the contact; gives its id, or null when the provider refuses it. */
    public String save(Hashtable<String, Object> contact) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        // The raw contact must be operation 0, because every data row below takes its
        // RAW_CONTACT_ID from result 0 of this batch. The null account type and name create it
        // with no account.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
        // A missing firstname or lastname stores null for that field.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, contact.get("firstname"))
                .withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, contact.get("lastname")).build());
        for (Map<String, String> phone : items(contact.get("phone"))) {
            // Each phone is stored with type mobile whatever it is; only its "number" key is read.
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone.get("number"))
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE).build());
        }
        for (Map<String, String> email : items(contact.get("email"))) {
            // The address comes from the "id" key, the same key findByNameWithOptions writes, so a
            // contact read back can be saved in the same shape. Each address is stored as a home
            // email.
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, email.get("id"))
                    .withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_HOME).build());
        }
        try {
            // Result 0 is the raw contact insert, whose URI names the new raw contact. A failure
            // anywhere in the batch throws into the catch below.
            Uri rawContact = resolver.applyBatch(ContactsContract.AUTHORITY, ops)[0].uri;
            if (rawContact == null) {
                return null;
            }
            // The raw contact id is not the aggregate contact id that findAll and
            // findByNameWithOptions report. Its CONTACT_ID is read back so the returned id matches
            // theirs.
            Cursor cursor = resolver.query(rawContact, new String[] {ContactsContract.RawContacts.CONTACT_ID}, null, null, null);
            if (cursor == null) {
                return null;
            }
            try {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            // Any exception, including the provider rejecting the batch, is logged and turned into
            // a null result.
            Log.e(TAG, "saving the contact failed", e);
            return null;
        }
    }

    /** Every contact whose name holds the text (all for null or ""), each as {id, name}. */
    public ArrayList<HashMap<String, Object>> findAll(String text) {
        ArrayList<HashMap<String, Object>> contacts = new ArrayList<HashMap<String, Object>>();
        // Null or empty text leaves the selection null, so every contact is listed. Otherwise the
        // text is bound inside % wildcards, so "ann" matches "Joanne".
        String selection = text == null || text.length() == 0 ? null : ContactsContract.Contacts.DISPLAY_NAME + " LIKE ?";
        String[] args = selection == null ? null : new String[] {"%" + text + "%"};
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME}, selection, args, null);
        // A null cursor gives an empty list rather than null.
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                HashMap<String, Object> contact = new HashMap<String, Object>();
                contact.put("id", cursor.getString(0));
                contact.put("name", cursor.getString(1));
                contacts.add(contact);
            }
        } finally {
            cursor.close();
        }
        return contacts;
    }

    /** Whether a contact has one of the map's values as a phone number. */
    public boolean hasContact(Map map) {
        // Each map value is tried in turn as an exact phone-number match, and the first hit
        // returns true. An empty map gives false. Values become text through String.valueOf, and
        // "+1 555" and "555" do not match each other.
        for (Object value : map.values()) {
            Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[] {ContactsContract.Data.CONTACT_ID},
                    ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?",
                    new String[] {ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, String.valueOf(value)}, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return true;
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return false;
    }

    public HashMap<String, Object> findByName(String name) {
        // No options means both the phone and email lists are read.
        return findByNameWithOptions(name, null);
    }

    /** The first contact of that name with its details; options (a list of keys) limits the lists read. */
    public HashMap<String, Object> findByNameWithOptions(String name, LuaTable options) {
        HashMap<String, Object> contact = new HashMap<String, Object>();
        // The name must equal DISPLAY_NAME exactly, and only the first matching row is used. No
        // row or a null cursor gives an empty map without "phone" or "email" keys.
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.PHOTO_URI},
                ContactsContract.Contacts.DISPLAY_NAME + " = ?", new String[] {name}, null);
        if (cursor == null) {
            return contact;
        }
        String id;
        try {
            if (!cursor.moveToFirst()) {
                return contact;
            }
            id = cursor.getString(0);
            contact.put("id", id);
            contact.put("name", name);
            // "photo" is put only when the contact has a photo URI.
            if (cursor.getString(1) != null) {
                contact.put("photo", cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        ArrayList<HashMap<String, String>> phones = new ArrayList<HashMap<String, String>>();
        ArrayList<HashMap<String, String>> emails = new ArrayList<HashMap<String, String>>();
        // All data rows of the found contact are read. DATA1 holds the number in phone rows and
        // the address in email rows. In name rows, DATA2 and DATA3 hold the given and family
        // names.
        Cursor data = resolver.query(ContactsContract.Data.CONTENT_URI,
                new String[] {ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1, ContactsContract.Data.DATA2, ContactsContract.Data.DATA3},
                ContactsContract.Data.CONTACT_ID + " = ?", new String[] {id}, null);
        if (data != null) {
            try {
                while (data.moveToNext()) {
                    String mime = data.getString(0);
                    HashMap<String, String> item = new HashMap<String, String>();
                    // A phone or email row whose list was not requested fails its branch and,
                    // having a different MIME type, also misses the name branch, so it is skipped.
                    // Name rows are read whatever the options say.
                    if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mime) && wanted(options, "phone")) {
                        item.put("number", data.getString(1));
                        phones.add(item);
                    } else if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mime) && wanted(options, "email")) {
                        item.put("id", data.getString(1));
                        emails.add(item);
                    } else if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mime)) {
                        contact.put("firstname", data.getString(2));
                        contact.put("lastname", data.getString(3));
                    }
                }
            } finally {
                data.close();
            }
        }
        // Once a contact is found, both lists are always present, empty when nothing matched or
        // the key was left out of options.
        contact.put("phone", phones);
        contact.put("email", emails);
        return contact;
    }

    private static boolean wanted(LuaTable options, String key) {
        // Null options wants every list. Otherwise the key must be in the options list, so options
        // {"phone"} fills phones and leaves "email" empty.
        return options == null || options.list.contains(key);
    }
}
