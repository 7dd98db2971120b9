package com.zaldenix.subtitle;

/**
 * 字幕类需实现的接口，供 {@link SSGView}、{@link SubtitleSyncGenericView} 和
 * {@link SingleLineGenericSubtitleView} 按时间定位段落并显示文字
 */
public interface Subtitleable {

    /**
     * @return 该段字幕的开始时间，与 syncProgress 传入的时间单位相同；列表按此升序排列
     */
    long getStartTime();

    /**
     * @return 该段要显示的文字
     */
    CharSequence getContent();
}
