/*
 * Carries one pack's description and teacher for the introduction page, which compares packId with
 * its own pack before showing them.
 */
package com.zaldenix.imooclib.ui.content;

import com.zaldenix.imooclib.data.model.CoursePackInfo;

/**
 * A pack's description and teacher, for the introduction page.
 */
class DescriptionStuffLoadedEvent {
    final int packId;
    final CoursePackInfo.Description description;
    final CoursePackInfo.Teacher teacher;

    DescriptionStuffLoadedEvent(int packId, CoursePackInfo.Description description,
                                CoursePackInfo.Teacher teacher) {
        this.packId = packId;
        this.description = description;
        this.teacher = teacher;
    }
}
