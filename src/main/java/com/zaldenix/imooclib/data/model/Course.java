package com.zaldenix.imooclib.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.google.gson.annotations.SerializedName;

/**
 * One lesson of a course pack. A lesson has slides (a PPT with its audio), a video, a text with
 * audio, or several of them. Its downloads are tagged "imooc_&lt;kind&gt;_&lt;packId&gt;_&lt;id&gt;".
 */
public class Course implements Parcelable {
    private static final String TAG_PPT = "imooc_ppt_";
    private static final String TAG_VIDEO = "imooc_video_";
    private static final String TAG_TEXT = "imooc_text_";

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    /**
     * 爱语币; 0 means the lesson is free.
     */
    @SerializedName("cost")
    public int cost;
    /**
     * length in seconds
     */
    @SerializedName("time")
    public int time;
    @SerializedName("ppt")
    public boolean ppt;
    @SerializedName("video")
    public boolean video;
    @SerializedName("text")
    public boolean text;
    /**
     * size of the video file in bytes
     */
    @SerializedName("videoSize")
    public int videoSize;

    public boolean hasPPT() {
        return ppt;
    }

    public boolean hasVideo() {
        return video;
    }

    public boolean hasText() {
        return text;
    }

    public String getPPTDownloadTag(int packId) {
        return TAG_PPT + packId + "_" + id;
    }

    public String getVideoDownloadTag(int packId) {
        return TAG_VIDEO + packId + "_" + id;
    }

    public String getTextDownloadTag(int packId) {
        return TAG_TEXT + packId + "_" + id;
    }

    /**
     * Reports the video download's progress about a hundred times, and at least every 8 KB.
     */
    public int getVideoChunkSize() {
        return Math.max(8 * 1024, videoSize / 100);
    }

    /**
     * @return pack id and course id of a download tag, e.g. "imooc_video_7_1003" gives (7, 1003)
     */
    public static Pair<Integer, Integer> getIdFromDownloadTag(String tag) {
        String[] parts = tag.split("_");
        return new Pair<>(Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
    }

    public Course() {
    }

    protected Course(Parcel in) {
        id = in.readInt();
        name = in.readString();
        cost = in.readInt();
        time = in.readInt();
        ppt = in.readByte() != 0;
        video = in.readByte() != 0;
        text = in.readByte() != 0;
        videoSize = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(cost);
        dest.writeInt(time);
        dest.writeByte((byte) (ppt ? 1 : 0));
        dest.writeByte((byte) (video ? 1 : 0));
        dest.writeByte((byte) (text ? 1 : 0));
        dest.writeInt(videoSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel in) {
            return new Course(in);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };
}
