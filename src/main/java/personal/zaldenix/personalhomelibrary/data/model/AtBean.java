/*
 * Holds the name and numeric id shown for one entry of the @ list.
 */
package personal.zaldenix.personalhomelibrary.data.model;

/**
 * 显示at列的item。
 */
public class AtBean {
    public String atName;
    public int atId;

    public AtBean(String atName, int atId) {
        this.atName = atName;
        this.atId = atId;
    }
}
