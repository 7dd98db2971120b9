/*
 * Holds a list position, a nickname and a delete flag together, with public fields filled by the
 * constructor.
 */
package personal.iyuba.personalhomelibrary.event;

public class MemberListEvent {
    public int position;
    public String nickName;
    public boolean isDelete;
    public MemberListEvent(int position, String nickName, boolean isDelete) {
        this.position=position;
        this.nickName = nickName;
        this.isDelete = isDelete;
    }
}
