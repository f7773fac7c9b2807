/*
 * Holds a single ItemInfo in a public, reassignable field.
 */
package app.tables;

public class ItemInfoWrapper {
    public ItemInfo itemInfo;
    public ItemInfoWrapper(ItemInfo itemInfo) {
        this.itemInfo = itemInfo;
    }
}
