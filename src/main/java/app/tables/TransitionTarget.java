/*
 * Groups a target ItemInfo with a container and a Vector of wrapped children. Container and
 * children start null until assigned.
 */
package app.tables;

import java.util.Vector;

public class TransitionTarget {
    public ItemInfo target;
    public ItemInfo container;
    public Vector<ItemInfoWrapper> children;
    public TransitionTarget() {
    }
    public TransitionTarget(ItemInfo target) {
        this.target = target;
    }
    public void setContainer(ItemInfo container) {
        this.container = container;
    }
}
