package personal.iyuba.personalhomelibrary.event;

/**
 * Event telling that a new mood was published, so the feed reloads its first page.
 */
public class PublishEvent {
}
