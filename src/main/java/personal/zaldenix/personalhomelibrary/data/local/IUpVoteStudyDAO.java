package personal.zaldenix.personalhomelibrary.data.local;

/**
 * Comments the user has voted for (table commentOnComment).
 */
interface IUpVoteStudyDAO {
    boolean findUpVoteRecord(String commentId, int uid);

    void saveUpVoteRecord(String commentId, int uid);
}
