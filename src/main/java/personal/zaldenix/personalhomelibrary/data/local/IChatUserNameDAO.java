package personal.zaldenix.personalhomelibrary.data.local;

/**
 * Names of chat partners and the conversation (group) id of each (table chatName).
 */
interface IChatUserNameDAO {
    String getUserName(int userId);

    int getGroupId(int userId, int own);

    void setGroupId(int userId, int own, int groupId);

    void setUserName(int userId, String username, int groupId);
}
