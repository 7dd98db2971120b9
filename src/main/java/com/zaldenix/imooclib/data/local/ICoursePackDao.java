/*
 * Declares the storage contract for course packs and the CoursePack table's column names. DBHelper
 * uses these names to build the schema, and CoursePackDao uses them to read and write rows.
 */
package com.zaldenix.imooclib.data.local;

import com.zaldenix.imooclib.data.model.CoursePackDataBean;

import java.util.ArrayList;
import java.util.List;

interface ICoursePackDao {


    String TABLE_NAME = "CoursePack";
    String ID = "id";
    String PRICE = "price";
    String DESC = "desc";
    String NAME = "name";
    String OWNERID = "ownerid";
    String PICURL = "picUrl";
    String CLASSNUM = "classNum";
    String REALPRICE = "realprice";
    String VIEWCOUNT = "viewCount";


    void insertCoursePacks(List<CoursePackDataBean> courses);

    void insertCoursePack(CoursePackDataBean course);

    void deleteCoursePackData();

    ArrayList<CoursePackDataBean> findAllCoursePack();

    ArrayList<CoursePackDataBean> findDataByOwnerId(String ownerId);

    /**
     * current is a row offset passed to the SQL limit clause, not a page number, so multiply the
     * page by numberOfPerPage first.
     */
    ArrayList<CoursePackDataBean> findDataByPage(int numberOfPerPage, int current);

    ArrayList<CoursePackDataBean> findDataByPage(int numberOfPerPage, int current, String ownerId);

    /**
     * CoursePackDao returns an empty bean, not null, when the id is absent.
     */
    CoursePackDataBean findPackDataByPickId(String pickId);


}
