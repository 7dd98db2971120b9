package personal.iyuba.personalhomelibrary.event;

/**
 * Event asking whatever plays in the host to pause, before a chat voice message plays.
 */
public class HomePauseEvent {
}
