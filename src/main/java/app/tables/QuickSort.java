/*
 * Sorts an Object array in place by recursive quicksort in three orderings: Doubles or Strings in
 * natural order, LuaTables by one field, or pairs judged by a script Function used as a less-than
 * test. Each recursive sorter partitions around the last element of its range. shuffleAndSort and
 * sortByFunction shuffle first, while sortByField does not.
 */
package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaTable;

import java.util.Random;

public class QuickSort {

    private static final String TAG = "QuickSort";

    public static void shuffleAndSort(Object[] a)
    {
        shuffle(a);
        quickSort(a,0,a.length-1);
    }

    /**
     * Two LuaTables compare field k numerically when both values are Doubles, and otherwise by
     * their strings; unmatched types count as not less.
     */
    private static boolean lessThanByField(Object ix, Object iy, String k) {
        if((ix instanceof Double) && (iy instanceof Double)) {
            return (Double) ix < (Double) iy;
        } else if((ix instanceof LuaTable) && (iy instanceof LuaTable)){
            Object value1 = ((LuaTable)ix).getTable(k);
            Object value2 = ((LuaTable)iy).getTable(k);
            if((value1 instanceof Double) && (value2 instanceof Double)) {
                return (Double) value1 < (Double) value2;
            }
            String key1 = value1.toString();
            String key2 = value2.toString();
            return (key1.compareTo(key2) < 0);
        }
        return false;
    }

    public static void quickSortFn(Object[] a, Function fn, int p, int r) {

        if (r<=p)
            return;
        int i = partitionFn(a, fn, p, r);
        quickSortFn(a,fn, p, i-1);
        quickSortFn(a,fn, i+1, r);
    }
    private static int partitionByField(Object[] a, int p, int r, String k) {

        int i = p-1, j = r;
        while(true) {
            while(lessThanByField(a[++i],a[r], k));
            while(lessThanByField(a[r],a[--j], k) && j!=p);
            if (i>=j) break;
            swap(a, i, j);
        }
        swap(a,i, r);
        return i;
    }
    /**
     * Swaps each index with a random one across the whole array, so presorted input does not keep
     * handing partition an extreme pivot.
     */
    private static void shuffle(Object[] a)
    {
        int N = a.length;
        Random r = new Random();
        for (int i = 0; i < N; i++){
            int sel = r.nextInt(N);
            swap(a,i, sel);
        }
    }

    private static void swap(Object[] a, int p, int r) {

        Object t = a[p]; a[p] = a[r]; a[r] = t;
    }

    public static void quickSortByField(Object[] a, int p, int r, String k) {

        if (r<=p)
            return;

        int i = partitionByField(a, p, r, k);
        quickSortByField(a, p, i-1, k);
        quickSortByField(a, i+1, r, k);
    }

    /**
     * A truthy first result of fn(element, pivot) means the element sorts first. Comparator
     * exceptions are logged and rethrown unchecked, leaving the array partly reordered.
     */
    private static int partitionFn(Object[] a, Function fn, int p, int r){
        int i = p-1;
        int j = r;
        while(true) {
            try {
                while (ErrorReporter.isTruthy(fn.execute(new Object[] {a[++i],a[r]})[0]) && i!=r);
                while (ErrorReporter.isTruthy(fn.execute(new Object[] {a[r],a[--j]})[0]) && j!=p);
                if (i>=j) break;
                swap(a, i, j);
            } catch (Exception e) {
                KonyApplication.getKonyLogger().log(0, TAG, ""+e.getMessage());
                // A comparator failure stops the sort
                throw new RuntimeException(e);
            }
        }
        swap(a,i, r);
        return i;
    }
    private static boolean lessThan(Object ix, Object iy) {
        if(ix instanceof Double) {
            return (Double) ix < (Double) iy;
        } else if(ix instanceof String){
            return (((String)ix).compareTo((String)iy) < 0);
        }
        return false;
    }

    public static void sortByFunction(Object[] a, Function f) {

        shuffle(a);
        quickSortFn(a, f, 0, a.length-1);
    }
    /**
     * The pivot is a[r]: i skips elements less than it, j skips greater ones down to p, misplaced
     * pairs swap, and then the pivot lands at i. For example, with [3,1,2] swapping 0 and 1 gives
     * [1,3,2]; the scans then cross, and swapping 1 with 2 gives [1,2,3] and returns 1.
     */
    private static int partition(Object[] a, int p, int r)
    {
        int i = p-1, j = r;
        while(true) {
            while(lessThan(a[++i],a[r]));
            while(lessThan(a[r],a[--j]) && j!=p);
            if (i>=j) break;
            swap(a, i, j);
        }
        swap(a,i, r);
        return i;
    }

    public static void sortByField(Object[] a, String key) {

        quickSortByField(a, 0, a.length-1, key);
    }

    /**
     * An empty array arrives as r = -1 and returns here at once.
     */
    public static void quickSort(Object[] a, int p, int r) {

        if (r<=p)
            return;
        int i = partition(a, p, r);
        quickSort(a, p, i-1);
        quickSort(a, i+1, r);
    }
}
