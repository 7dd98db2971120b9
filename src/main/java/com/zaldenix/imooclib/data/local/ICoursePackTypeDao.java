/*
 * Declares the CoursePackType table's column names, shared by DBHelper's schema and
 * CoursePackTypeDao, along with bulk insert, wipe and read-all operations on it.
 */
package com.zaldenix.imooclib.data.local;

import com.zaldenix.imooclib.data.model.CourseTypeDataBean;

import java.util.List;

interface ICoursePackTypeDao {

    String TABLE_NAME = "CoursePackType";
    String ID = "id";
    String DESC = "desc";
    String CONDITION = "condition";
    String NAME = "name";
    String TYPE = "type";
    String DESTINATION = "destination";

    void insertCoursePackType(List<CourseTypeDataBean> courses);

    void deleteCoursePackTypeData();

    List<CourseTypeDataBean> findAllCoursePackType();
}
