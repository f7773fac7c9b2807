/*
 * Maps flat list positions onto header items, then a vector of sections, then footer items. Each
 * section is its rows, preceded by one header entry when its dataSource is non-null. showHeaders
 * decides whether those header entries take positions; with it off, indexOfItem and locatePosition
 * consider only the first section. getItem, getItemType and locatePosition subtract the
 * header-item count, resolve the rest within the sections and send anything beyond into the
 * footers. moveRow edits section rows in place, and updateCount stores its total in cachedCount.
 */
package app.tables;

import com.solvavo.vm.LuaTable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Vector;

public class SectionTable {
    public static final int SELECTION_SINGLE = 1;
    public static final int SELECTION_MULTIPLE = 2;
    public static final int SELECTION_NONE = 0;

    /**
     * The sections vector is kept by reference, so moveRow edits the caller's rows and every count
     * reads them live.
     */
    public SectionTable(Vector<Section> sections){
        itemCache = new LinkedHashMap();
        rowCursor = 0;
        initialCursor = 0;
        this.sections = sections;
    }

    /**
     * Counts each earlier section as its rows plus one for a non-null dataSource, whatever
     * showHeaders is; local -1 asks for the section's header entry. Example: section 0 with a
     * header and 3 rows, section 1 with 2 headerless rows: (0,-1) gives 0, (0,0) gives 1, (1,1)
     * gives 4+1 = 5.
     */
    private int flatIndexOf(int section, int local) {
        int sectionCount = sections.size();
        if (sectionCount <= 0 || section < 0 || section >= sections.size()) {
            return -1;
        }
        int cursor = 0;
        for (int i = 0; i < sectionCount; i++) {
            Section s = sections.get(i);
            int rowItems = s.items.size();
            int headerCount = s.dataSource != null ? 1 : 0;
            if (i != section) {
                cursor += rowItems + headerCount;
            } else {
                // A row past the section's end, or -1 on a section without a dataSource, has no
                // flat position.
                if (local == -1 || local >= rowItems) {
                    if (local == -1 && s.dataSource != null) {
                        return cursor;
                    }
                    return -1;
                }
                cursor += local + headerCount;
                break;
            }
        }
        if (cursor < 0) {
            return -1;
        }
        return cursor;
    }

    /**
     * Matches each holder's callbacks by reference, not equals, and returns the first match.
     */
    public int indexOfRowItem(Vector<WrapperHolder> items, WidgetCallbacks item) {
        if (item == null) {
            return -1;
        }

        int size = items.size();
        for (int i = 0; i < size; i++) {
            if (items.get(i).callbacks == item) {
                return i;
            }
        }

        return -1;
    }

    /**
     * An index outside 0..size appends instead of throwing.
     */
    private void insertRow(Vector<WrapperHolder> rows, int index, WrapperHolder holder){
        if(index<0 || index>rows.size()){
            rows.add(holder);
        } else{
            rows.add(index, holder);
        }
    }

    /**
     * With replace the holder takes the slot at index; otherwise insertIndex 0 appends, 1
     * prepends, and any other value leaves rows unchanged.
     */
    private void placeRow(Vector<WrapperHolder> rows, int index, WrapperHolder holder, boolean replace, int insertIndex){
        if(replace){
            removeRow(rows, index);
            insertRow(rows, index, holder);
        } else{
            int addIndex;
            if(insertIndex==0){
                addIndex = rows.size();
                rows.add(addIndex, holder);
            } else if(insertIndex==1){
                addIndex = 0;
                rows.add(0, holder);
            }
        }
    }

    private void removeRow(Vector<WrapperHolder> rows, int index) {
        int size = rows.size();
        if (index < 0 || index > size - 1) {
            return;
        }
        rows.remove(index);
    }

    private WrapperHolder getRow(int section, int index) {
        // Negative indexes or an empty section give null; an index past the end or a bad section
        // throws from Vector.get.
        if (section < 0 || index < 0) {
            return null;
        }
        Section s = sections.get(section);
        if (s.items == null || s.items.size() <= 0) {
            return null;
        }
        return s.items.get(index);
    }

    /**
     * Subtracts each section's row count, ignoring headers: with sections of 3 and 2 rows, index 4
     * becomes row 1 of section 1. Past the end gives null.
     */
    private WidgetCallbacks getItemAtSectionOffset(int index) {
        int count = sections.size();
        for (int i = 0; i < count; i++) {
            Section section = sections.get(i);
            Vector rows = section.items;
            if (index < rows.size()) {
                return ((WrapperHolder)rows.get(index)).callbacks;
            }
            index -= rows.size();
        }
        return null;
    }

    /**
     * A section with a dataSource owns one extra position, its first, which returns that
     * dataSource. Example: headed section 0 with 3 rows, then 2 headerless rows: index 0 is the
     * header, 2 is row 1, and 4 becomes 4-4 = 0, the first row of section 1.
     */
    private WidgetCallbacks getSectionItem(int index) {
        int sections = this.sections.size();
        for (int i = 0; i < sections; i++) {
            Section section = this.sections.get(i);
            Vector<WrapperHolder> rows = section.items;
            int total = rows.size();
            if (section.dataSource != null) {
                total++;
            }
            if (index < total) {
                if (index == 0 && section.dataSource != null) {
                    return section.dataSource;
                }
                // total is reused as the row index, one less when the header holds position 0.
                total = section.dataSource != null ? index - 1 : index - 0;
                return rows.get(total).callbacks;
            }
            index -= total;
        }
        return null;
    }

    /**
     * Only section 0 is searched, so rows of later sections give -1.
     */
    private int indexOfItemInFirstSection(WidgetCallbacks row) {
        int retVal = -1;
        if (sections != null) {
            Section section = sections.get(0);
            Vector<WrapperHolder> items = section.items;
            retVal = indexOfRowItem(items, row);
        }
        return retVal;
    }

    /**
     * Returns a section's start when row is its dataSource, else section start plus row index plus
     * one for a header. Example: headed section 0 of 3 rows, then a match at row 1 of a headerless
     * section gives 4+1 = 5.
     */
    private int indexOfItemWithHeaders(WidgetCallbacks row) {
        if (sections == null) {
            return -1;
        }
        int sectionLength = sections.size();
        int offset = 0;
        for (int i = 0; i < sectionLength; i++) {
            Section section = sections.get(i);
            if (section.dataSource == row) {
                if (i == 0) {
                    return offset;
                }
                return offset;
            }
            else{
                Vector<WrapperHolder> items = section.items;
                int value = indexOfRowItem(items, row);
                if(value!=-1){
                    return offset + (value + (section.dataSource != null ? 1 : 0));
                }
                offset+=(items.size() + (section.dataSource != null ? 1 : 0));
            }
        }
        if(offset>=updateCount()) {
            // updateCount() also refreshes cachedCount
        }
        return -1;
    }

    private int indexOfItem(WidgetCallbacks row){
        if(showHeaders){
            return indexOfItemWithHeaders(row);
        } else{
            return indexOfItemInFirstSection(row);
        }
    }

    private WidgetCallbacks getItemAt(int index) {
        if (showHeaders) {
            return getSectionItem(index);
        }
        return getItemAtSectionOffset(index);
    }

    private int countHeaders() {
        int count = 0;
        int size = sections.size();
        for (int i = 0; i < size; i++) {
            if(sections.get(i).dataSource!=null)
                count++;
        }
        return count;
    }

    /**
     * Missing keys give null; a stored value that is not a WidgetCallbacks raises
     * ClassCastException.
     */
    public WidgetCallbacks getCachedItem(int index){
        return (WidgetCallbacks)itemCache.get(index);
    }

    /**
     * Both rows are read before any removal, so indexes refer to the layout before the move. In
     * one section with both rows non-negative they swap: [a,b,c] with src {0,0} and dest {0,2}
     * becomes [c,b,a]. Across sections the source slot is removed and srcRow is prepended to the
     * destination section. When src and dest share a section and either row is -1, srcRow is
     * appended to the preceding section, and nothing happens for section 0.
     */
    public void moveRow(int[] src, int[] dest) {
        WrapperHolder srcRow = getRow(src[0], src[1]);
        WrapperHolder destRow = getRow(dest[0], dest[1]);
        boolean replace = false;
        int insertIndex = -1;
        Vector<WrapperHolder> rows;
        int rowIndex;
        if ((src[0] != dest[0]) || (src[1] <= -1) || (dest[1] <= -1)) {
            if (src[0] == dest[0]) {
                if (dest[0] == 0) {
                    return;
                }
                // This writes into the caller's dest array, which keeps the decremented section
                // afterwards.
                dest[0] -= 1;

                insertIndex = 0;
            } else{
                insertIndex = 1;
            }
            removeRow(sections.get(src[0]).items, src[1]);
            rows = sections.get(dest[0]).items;
            rowIndex = dest[1];
        } else {
            rows = sections.get(src[0]).items;
            replace = true;
            // First half of the swap: destRow takes the source slot, and the placeRow call below
            // puts srcRow in the destination slot.
            placeRow(rows, src[1], destRow, replace, insertIndex);
            rows = sections.get(dest[0]).items;
            rowIndex = dest[1];
        }
        placeRow(rows, rowIndex, srcRow, replace, insertIndex);
    }

    /**
     * Converts an index that excludes header entries into {section, row}. The counter starts at -1
     * with showHeaders, 0 without, and rises only on sections with a dataSource. Example:
     * showHeaders on, two headed sections of 3 and 2 rows, index 4: 1 remains after section 0,
     * giving {1,1}. An index at or past the total gives null.
     */
    public int[] locateRow(int index) {
        if (index < 0) {
            return null;
        }
        int section;
        if (showHeaders) {
            section = -1;
        } else {
            section = 0;
        }

        boolean found = false;
        int i = -1;
        Section s = null;
        Iterator rowSections = sections.iterator();
        int lastSection = sections.size() - 1;
        while (rowSections.hasNext()) {
            s = (Section)rowSections.next();
            if (s.dataSource != null) {
                section++;
            }
            int rows = s.items.size();
            if (index < rows) {
                i = index;
                found = true;
                break;
            }
            index -= rows;
            if ((index == 0) && (section == lastSection)) {
                break;
            }
        }
        if (found) {
            return new int[] {section, i};
        }
        return null;
    }

    /**
     * Returns the flat offset where the containing section starts, not its number, counting header
     * entries whatever showHeaders is. Example: headed section of 3 rows then 2 rows, position 5:
     * 5-4 leaves 1, under 2, so 4. Past everything returns the full count; an empty vector gives
     * -1.
     */
    public int sectionOf(int position) {
        int sectionLength = sections.size();
        if (sectionLength <= 0) {
            return -1;
        }
        int total = 0;
        int i;
        for (i = 0; i < sectionLength; i++) {
            Section section = sections.get(i);
            int rowLength = section.items.size();
            int cur = rowLength + (section.dataSource != null ? 1 : 0);
            if (position < cur) {
                return total;
            }
            position -= cur;
            total += cur;
        }
        return total;
    }

    public static final Boolean TRUE_VALUE = true;
    public static final Boolean FALSE_VALUE = false;
    public int cachedCount = 0;
    public boolean showHeaders = false;
    public boolean collapsible = false;
    public boolean hasSelection = false;
    public int selectedSection = -1;
    public int selectedPosition = -1;
    public WidgetCallbacks selectedItem = null;
    public LinkedHashMap<Integer, Object> itemCache;
    private Vector<Section> sections;
    public ImageLoader2 headerListener;
    private Vector<WidgetCallbacks> footerItems;
    private Vector<WidgetCallbacks> headerItems;
    public ImageLoader2 sectionListener;
    public ImageLoader2 itemListener;
    public ImageLoader2 selectionListener;
    public ImageLoader2 footerListener;
    public LuaTable luaArgs = null;
    public LuaTable luaResult = null;
    private final int groupStart = 0;
    private final int groupStep = 1;
    public int rowCursor;
    public int initialCursor;


    /**
     * Based on footerListener being set, not on footerItems.
     */
    public boolean hasFooter() {
        return footerListener != null;
    }

    /**
     * Adds header items, all section rows and footer items, plus one per headed section when
     * showHeaders is on. Example: 1 header item, a headed section of 3 rows, a section of 2, 2
     * footers: 1+5+2+1 = 9.
     */
    public int updateCount(){
        int count = 0;
        if(headerItems!=null)
            count+=headerItems.size();
        int size = sections.size();
        for(int i =0; i<size; i++){
            count+=sections.get(i).items.size();
        }
        if(footerItems!=null)
            count+=footerItems.size();
        cachedCount = showHeaders?count+countHeaders():count;
        return cachedCount;
    }

    /**
     * Same section total as updateCount but without header or footer items, and cachedCount stays
     * untouched.
     */
    public int countItems(){
        int count = 0;
        int size = sections.size();
        for(int i =0; i<size; i++){
            count+=sections.get(i).items.size();
        }
        return showHeaders?count+countHeaders():count;
    }

    /**
     * Each result is relative to its own list: index in headerItems, index from indexOfItem
     * without a header-item shift, or index in footerItems. With footers present and no match, the
     * footer search's -1 is returned.
     */
    public int indexOfItemAny(WidgetCallbacks item)
    {
        if (item == null) {
            return -1;
        }
        if ((headerItems != null) && (headerItems.size() > 0)) {
            int results = headerItems.indexOf(item);
            if (results != -1) {
                return results;
            }
        }
        int offset = indexOfItem(item);
        if (offset != -1) {
            return offset;
        }
        if ((footerItems != null) && (footerItems.size() > 0)) {
            return footerItems.indexOf(item);
        }
        return offset;
    }

    /**
     * Shifts flatIndexOf by the header-item count: with two header items, section 0's header entry
     * is at 2; -1 passes through.
     */
    public int getFlatIndex(int section, int index)
    {
        int offset = flatIndexOf(section, index);
        return offset != -1 ? offset + ((headerItems != null ? headerItems.size() : 0)) : offset;
    }

    /**
     * Section items that resolve to null, and indexes past the footers, report type 0. Example: 2
     * header items and 5 section items: index 6 calls getItemAt(4), index 7 is footer 0.
     */
    public int getItemType(int index) {
        int hCount = headerItems != null ? headerItems.size() : 0;
        int iCount = countItems();
        int type = -1;
        WidgetCallbacks item = null;
        if (index < hCount) {
            item = headerItems.get(index);
            return item.viewType;
        }
        int totalCount = iCount + hCount;
        if (index < totalCount) {
            item = getItemAt(index - hCount);
            type = item != null ? item.viewType : 0;
            return type;
        }
        if ((footerItems != null) && (footerItems.size() > 0) && (index >= totalCount)) {
            int adjusted = index - totalCount;
            item = footerItems.get(adjusted);
            return item.viewType;
        }
        return 0;
    }

    /**
     * Returns {section, row}, with row -1 for a header entry, after removing the header-item
     * count. Example with showHeaders, a headed section of 3 rows then 2 headerless rows: 0 gives
     * {0,-1}, 2 gives {0,1}, 5 gives {1,1}. Positions outside the content give null.
     */
    public int[] locatePosition(int position)
    {
        int[] retVal = null;
        if ((sections == null) || (sections.isEmpty())) {
            return null;
        }
        int offset = position - (headerItems != null ? headerItems.size() : 0);
        if (offset < 0) {
            return null;
        }
        if (!showHeaders) {
            if (offset < sections.get(0).items.size()) {
                retVal = new int[2];
                retVal[0] = 0;
                retVal[1] = offset;
            }
            return retVal;
        }
        int sectionsCount = sections.size();

        for (int i = 0; i < sectionsCount; i++) {
            Section section = sections.get(i);
            int sectionSize = section.items.size() + (section.dataSource != null ? 1 : 0);

            if (offset < sectionSize)
            {
                if (section.dataSource == null) {
                    retVal = new int[2];
                    retVal[0] = i;
                    retVal[1] = offset;
                } else if (offset == 0){
                    retVal = new int[2];
                    retVal[0] = i;
                    retVal[1] = -1;
                } else{
                    retVal = new int[2];
                    retVal[0] = i;
                    retVal[1] = offset - 1;
                }
                break;
            }
            offset -= sectionSize;
        }

        return retVal;
    }

    /**
     * Keeps the given vector itself, so later changes to it show in every count and lookup.
     */
    public void setFooterItems(Vector<WidgetCallbacks> footers){
        footerItems = footers;
    }

    public void setHeaderItems(Vector<WidgetCallbacks> headers){
        headerItems = headers;
    }

    /**
     * Negative or past-the-end indexes give null.
     */
    public WidgetCallbacks getItem(int index){
        if (index < 0) {
            return null;
        }
        int hCount = 0;
        if (headerItems != null) {
            hCount = headerItems.size();
        }
        int iCount = countItems();

        if (index < hCount) {
            return headerItems.get(index);
        }
        if (index < hCount + iCount) {
            return getItemAt(index - hCount);
        }
        if ((footerItems != null) && (footerItems.size() > 0) && (index >= hCount + iCount))
        {
            return footerItems.get(index - (hCount + iCount));
        }
        return null;
    }
}
