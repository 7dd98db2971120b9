package personal.iyuba.personalhomelibrary.event;

/**
 * Event carrying the credits the user just earned.
 */
public class UserCreditIncreaseEvent {
    public int credit;

    public UserCreditIncreaseEvent(int credit) {
        this.credit = credit;
    }
}
