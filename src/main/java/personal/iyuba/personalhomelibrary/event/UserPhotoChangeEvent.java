package personal.iyuba.personalhomelibrary.event;

/**
 * Event telling that the user's photo was uploaded again.
 */
public class UserPhotoChangeEvent {
}
