package personal.iyuba.personalhomelibrary.event;

/**
 * Event telling that the user's profile changed and should be loaded again.
 */
public class PersonChangeEvent {
}
