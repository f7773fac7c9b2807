/*
 * Forwards calls to one shared delegate Library, translating each local call index into the
 * delegate's own index. The first constructor call builds the delegate through LibraryFactory and,
 * from it, a name-to-index table through MethodIndexBuilder. Both are kept in static fields and
 * reused by later instances. execute maps indices 0 to 14 each to a fixed name from DecoderPool.
 * It then looks that name up in the table and passes the caller's arguments to the delegate under
 * the index found.
 */
package app.tables;

import com.solvavo.libintf.Library;

import java.util.HashMap;

/*
 * Forwards each call to a shared delegate library, looking up the delegate's
 * own method index by name.
 */
public class DispatchLibrary implements Library {

    /**
     * Shared by every instance; set by the first constructor call and reused afterwards.
     */
    private static Library  delegate;

    /**
     * Maps a method name to the index the delegate expects in its own execute. It is built from
     * the delegate, so it is valid only together with that instance.
     */
    private static HashMap<String, Integer> lookupTable;

    public static String decodedLabel = DecoderPool.decode("", (char) 222, (char) 3, (char) 2);


    /**
     * Only the first construction creates the delegate and its index. Later instances return early
     * and share both, which keeps the two statics paired.
     */
    public DispatchLibrary () {
        if (delegate != null) {
            return;
        }
        delegate = LibraryFactory.create();

        // Must run after the delegate is created, since the index is built from that instance.
        lookupTable = MethodIndexBuilder.buildIndex(delegate);
    }

    @Override
    public final Object[] execute(final int c, final Object[] o) throws IllegalAccessException, NoSuchMethodException {

        // Each case turns the call index into a fixed name, translates it through lookupTable and
        // forwards o unchanged, returning the delegate's result as is. If a name is absent from
        // the table, the null key fails on intValue with a NullPointerException.
        switch (c) {
            case 0: {
                final Integer key = lookupTable.get(DecoderPool.decodeByPrimary("", (char) 247, (char) 2));
                return  delegate.execute((key).intValue(), o);
            }
            case 1: {
                final Integer key = lookupTable.get(DecoderPool.decodeByPrimary("", (char) 17, (char) 2));
                return  delegate.execute((key).intValue(), o);
            }
            case 2: {
                final Integer key = lookupTable.get(DecoderPool.decode("", (char) 200, 'A', (char) 3));
                return  delegate.execute((key).intValue(), o);
            }
            case 3: {
                final Integer key = lookupTable.get(DecoderPool.decode("", (char) 134, (char) 247, (char) 1));
                return  delegate.execute((key).intValue(), o);
            }
            case 4: {
                final Integer key = lookupTable.get(DecoderPool.decodeByPrimary("", (char) 8, (char) 3));
                return  delegate.execute((key).intValue(), o);
            }
            case 5: {
                final Integer key = lookupTable.get(DecoderPool.decode("", 'L', (char) 167, (char) 1));
                return  delegate.execute((key).intValue(), o);
            }
            case 6: {
                final Integer key = lookupTable.get(DecoderPool.decodeByPrimary("", 'k', (char) 1));
                return  delegate.execute((key).intValue(), o);
            }
            case 7: {
                final Integer key = lookupTable.get(DecoderPool.decodeByPrimary("", (char) 184, (char) 3));
                return  delegate.execute((key).intValue(), o);
            }
            case 8: {
                final Integer key = lookupTable.get(DecoderPool.decode("", (char) 84, 'f', (char) 2));
                return  delegate.execute((key).intValue(), o);
            }
            case 9: {
                final Integer key = lookupTable.get(DecoderPool.decodeByPrimary("", (char) 79, (char) 2));
                return  delegate.execute((key).intValue(), o);
            }
            case 10: {
                final Integer key = lookupTable.get(DecoderPool.decodeByPrimary("", (char) 37, (char) 3));
                return  delegate.execute((key).intValue(), o);
            }
            case 11: {
                final Integer key = lookupTable.get(DecoderPool.decode("", (char) 217, (char) 5, (char) 1));
                return  delegate.execute((key).intValue(), o);
            }
            case 12: {
                final Integer key = lookupTable.get(DecoderPool.decodeByPrimary("", (char) 59, (char) 0));
                return  delegate.execute((key).intValue(), o);
            }
            case 13: {
                final Integer key = lookupTable.get(DecoderPool.decodeByPrimary("", (char) 229, (char) 4));
                return  delegate.execute((key).intValue(), o);
            }
            case 14: {
                final Integer key = lookupTable.get(DecoderPool.decodeByPrimary("", (char) 224, (char) 2));
                return  delegate.execute((key).intValue(), o);
            }
            // Indices outside 0 to 14 are not forwarded and yield null rather than an error.
            default:
                return null;
        }
    }

    @Override
    public String getNameSpace() {
        return DecoderPool.decodeByPrimary("", (char) 210, (char) 1);
    }

    /**
     * Fifteen names, the same count as the cases 0 to 14 handled in execute.
     */
    public static final String[] methodNames = {

            DecoderPool.decode("", (char) 229, (char) 195, (char) 3),
            DecoderPool.decodeByPrimary("", (char) 202, (char) 2),
            DecoderPool.decode("", (char) 181, 'u', (char) 3),
            DecoderPool.decodeByPrimary("", (char) 71, (char) 2),
            DecoderPool.decodeByPrimary("", (char) 176, (char) 5),
            DecoderPool.decodeByPrimary("", (char) 253, (char) 3),
            DecoderPool.decode("", (char) 111, (char) 36, (char) 2),
            DecoderPool.decodeByPrimary("", (char) 163, (char) 0),
            DecoderPool.decodeByPrimary("", (char) 108, (char) 3),
            DecoderPool.decodeByPrimary("", (char) 166, (char) 4),
            DecoderPool.decode("", (char) 113, (char) 179, (char) 1),
            DecoderPool.decodeByPrimary("", 'R', (char) 2),
            DecoderPool.decode("", 'W', (char) 159, (char) 0),
            DecoderPool.decodeByPrimary("", (char) 210, (char) 0),
            DecoderPool.decode("", ',', (char) 186, (char) 3)
    };

    @Override
    public String[] getMethods() {
        // Returns the shared static array itself, so a caller that writes into it changes it for
        // every instance.
        return methodNames;
    }
}
