/*
 * Carries one pack's lesson groups, its description and whether the user owns the pack; packId
 * names the pack these belong to.
 */
package com.zaldenix.imooclib.ui.content;

import com.zaldenix.imooclib.data.model.CoursePackInfo;

import java.util.List;

/**
 * A pack's lessons in groups, with whether the user owns the pack.
 */
class CourseGroupLoadedEvent {
    final int packId;
    final List<CoursePackInfo.CourseGroup> courseGroups;
    final CoursePackInfo.Description description;
    final boolean purchased;

    CourseGroupLoadedEvent(int packId, List<CoursePackInfo.CourseGroup> courseGroups,
                           CoursePackInfo.Description description, boolean purchased) {
        this.packId = packId;
        this.courseGroups = courseGroups;
        this.description = description;
        this.purchased = purchased;
    }
}
