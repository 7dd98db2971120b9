/*
 * A process-wide facade that opens the writable database once and forwards each interface call to
 * the DAO that owns the matching table. init must run before getInstance, which throws
 * NullPointerException otherwise; later calls to init are ignored. All four DAOs receive the same
 * SQLiteDatabase from one DBHelper, so they share one connection and one schema.
 */
package personal.zaldenix.personalhomelibrary.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import personal.zaldenix.personalhomelibrary.data.model.University;

import timber.log.Timber;

public final class HLDBManager implements IUpVoteStudyDAO, IUniversityDAO, IChatUserNameDAO, GroupUserInfoIDAO {
    private static HLDBManager sInstance;
    private final UpVoteStudyDAO upVoteStudyDAO;
    private final UniversityDAO universityDAO;
    private final ChatUserNameDAO chatUserNameDAO;
    private final GroupUserInfoDAO groupUserInfoDAO;

    /**
     * Only the first call builds the instance. DBHelper keeps the given context for as long as the
     * instance lives.
     */
    public static void init(Context appContext) {
        if (sInstance == null) {
            sInstance = new HLDBManager(appContext);
            Timber.e("sInstance 创建");
        }
    }

    public static HLDBManager getInstance() {
        if (sInstance == null) {
            // Thrown when getInstance runs before init has been called.
            throw new NullPointerException("not init");
        }
        return sInstance;
    }

    private HLDBManager(Context context) {
        DBHelper helper = new DBHelper(context);
        // The first getWritableDatabase call opens the file and runs onCreate or onUpgrade on the
        // calling thread before any DAO exists.
        SQLiteDatabase db = helper.getWritableDatabase();
        upVoteStudyDAO = new UpVoteStudyDAO(db);
        universityDAO = new UniversityDAO(db);
        chatUserNameDAO = new ChatUserNameDAO(db);
        groupUserInfoDAO = new GroupUserInfoDAO(db);
    }

    @Override
    public boolean findUpVoteRecord(String commentId, int uid) {
        return upVoteStudyDAO.findUpVoteRecord(commentId, uid);
    }

    @Override
    public void saveUpVoteRecord(String commentId, int uid) {
        upVoteStudyDAO.saveUpVoteRecord(commentId, uid);
    }

    @NonNull
    @Override
    public ArrayList<University> findUniversitiesByFuzzy(String searchWord) {
        return universityDAO.findUniversitiesByFuzzy(searchWord);
    }

    @Override
    public String getUserName(int userId) {
        return chatUserNameDAO.getUserName(userId);
    }

    @Override
    public int getGroupId(int userId, int ownId) {
        return chatUserNameDAO.getGroupId(userId, ownId);
    }

    /**
     * id is forwarded as the userId parameter of ChatUserNameDAO.setGroupId.
     */
    @Override
    public void setGroupId(int id, int own, int groupId) {
        chatUserNameDAO.setGroupId(id, own, groupId);
    }

    @Override
    public void setUserName(int userId, String username, int groupId) {
        chatUserNameDAO.setUserName(userId, username, groupId);
    }

    @Override
    public void setInfo(int userId, int id, int statues) {
        groupUserInfoDAO.setInfo(userId, id, statues);
    }

    @Override
    public int getInfo(int userId, int id) {
        return groupUserInfoDAO.getInfo(userId, id);
    }
}
