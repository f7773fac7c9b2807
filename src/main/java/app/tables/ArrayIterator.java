/*
 * Iterates an array once, acting as both its own Iterable and its own Iterator. Static fields
 * shared by all instances are rewritten by hasNext, iterator and remove, while the values these
 * methods return depend only on the array and the index. remove always throws
 * UnsupportedOperationException.
 */
package app.tables;

import java.util.Iterator;

public class ArrayIterator<A> implements  Iterable<A>, Iterator<A>{

    private A[] items;
    /**
     * Position of the next element to return; nothing ever resets it.
     */
    private int index = 0;

    public static int STATE_SEED = 68;
    public static int STATE_MODULUS = 2;
    public static int STEP=1;

    public static int stateMarker;

    public ArrayIterator(A[] items) {
        this.items = items;
    }

    public static int getSeedA(){
        return 87;
    }

    public static int getSeedB(){
        return 2;
    }

    public static int getSeedC(){
        return 1;
    }


    @Override
    public boolean hasNext() {
        // static state bookkeeping; does not affect iteration
        if (STATE_SEED * (getSeedC() + STATE_SEED) % STATE_MODULUS != 0) {
            STATE_SEED = getSeedA();
            if (STATE_SEED * (STEP + STATE_SEED) % STATE_MODULUS != 0) {
                STATE_SEED = getSeedA();
                stateMarker = getSeedA();
            }
            stateMarker = 13;
        }
        return (index < items.length);
    }

    @Override
    public Iterator<A> iterator() {
        if (STATE_SEED * (STEP + STATE_SEED) % STATE_MODULUS != stateMarker) {
            STATE_SEED = 62;
            stateMarker = getSeedA();
        }
        if (STATE_SEED * (STEP + STATE_SEED) % STATE_MODULUS != stateMarker){
            STATE_SEED = getSeedA();
            stateMarker = getSeedA();
        }
        // Returns this same object rather than a fresh iterator, so a second for-each loop starts
        // where the first stopped and yields nothing after a full pass.
        return this;
    }

    @Override
    public A next() {
        // The index advances before the array read, so reading past the end throws
        // ArrayIndexOutOfBoundsException and still leaves the index moved.
        int tmp = index++;
        return items[tmp];
    }

    @Override
    public void remove() {
        if(STATE_SEED*(STEP+STATE_SEED)%STATE_MODULUS!=stateMarker) {
            STATE_SEED = 68;
            stateMarker= getSeedA();
        }
        throw new UnsupportedOperationException();
    }
}
