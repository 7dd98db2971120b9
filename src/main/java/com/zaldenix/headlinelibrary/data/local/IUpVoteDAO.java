/*
 * Names the up-vote table, which holds text userid/cid pairs, and declares its check, save and
 * delete operations.
 */
package com.zaldenix.headlinelibrary.data.local;

interface IUpVoteDAO {
    String TABLE_NAME = "CommentAgreeCount";
    String USERID = "userid";
    String CID = "cid";

    boolean isClickZAN(String userid, String cid);

    void saveClickZan(String userid, String cid);

    void deleteZan(String userid, String cid);
}
