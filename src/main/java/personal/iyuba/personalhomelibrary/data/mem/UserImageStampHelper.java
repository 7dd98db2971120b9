package personal.iyuba.personalhomelibrary.data.mem;

/**
 * Glide signatures for user photos: the current user's changes whenever the photo is uploaded
 * again, other users' once a day.
 */
public class UserImageStampHelper {
    private static final UserImageStampHelper sInstance = new UserImageStampHelper();

    private String mCurrentUserStamp = String.valueOf(System.currentTimeMillis());

    public static UserImageStampHelper getInstance() {
        return sInstance;
    }

    public String getCurrentUserStamp() {
        return mCurrentUserStamp;
    }

    public String getDefaultUserStamp() {
        return String.valueOf(System.currentTimeMillis() / (24 * 60 * 60 * 1000L));
    }

    public void resetCurrentUserStamp() {
        mCurrentUserStamp = String.valueOf(System.currentTimeMillis());
    }
}
