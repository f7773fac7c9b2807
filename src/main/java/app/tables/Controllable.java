package app.tables;

/** A list-like widget view that also takes a hint, a size, a stacking depth and a layout weight. */
public interface Controllable extends WidgetActions {
    void setHint(String hint);

    void setHeight(int height);

    void setDepth(int depth);

    void setWeight(float weight);
}
