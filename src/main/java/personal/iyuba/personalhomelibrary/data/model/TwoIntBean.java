package personal.iyuba.personalhomelibrary.data.model;

/**
 * A start and an end offset of a text span.
 */
public class TwoIntBean {
    public int x;
    public int y;
}
