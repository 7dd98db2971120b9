package personal.zaldenix.personalhomelibrary.data.local;

import android.support.annotation.NonNull;

import java.util.ArrayList;

import personal.zaldenix.personalhomelibrary.data.model.University;

/**
 * description: 大学数据表
 */
interface IUniversityDAO {
    /**
     * 根据学校模糊查学校列表
     *
     * @param searchWord 学校名或学校名字的部分
     * @return 学校列表
     */
    @NonNull
    ArrayList<University> findUniversitiesByFuzzy(String searchWord);

    /*--表名--*/
    String TABLE_NAME = "university";

    //序号
    String ID = "id";
    //学校id
    String UNI_ID = "uni_id";
    //省份
    String PROVINCE = "province";
    //学校类型
    String UNI_TYPE = "uni_type";
    //学校名
    String UNI_NAME = "uni_name";
}
