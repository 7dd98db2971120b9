package personal.zaldenix.personalhomelibrary.data.local;

/**
 * The user's state in each group (table groupUserInfo).
 */
interface GroupUserInfoIDAO {
    void setInfo(int userId, int id, int statues);

    int getInfo(int userId, int id);
}
