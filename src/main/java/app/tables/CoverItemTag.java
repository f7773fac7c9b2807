package app.tables;

/** The tag of a cover flow's footer view: offsetY is the index of the item it stands for. */
public class CoverItemTag {
    public int offsetY;
}
