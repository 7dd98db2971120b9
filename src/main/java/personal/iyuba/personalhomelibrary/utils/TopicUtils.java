/*
 * Maps a category string to the topic name used for speech and for comments. Unknown categories
 * fall back to "voa" in both methods.
 */
package personal.iyuba.personalhomelibrary.utils;

public class TopicUtils {
    public static String getSpeechTopic(String category){
        String topic ;
        // Only the bbc pair and "ted" change the result. For example, "csvoa" gives "voa" here
        // although getCommentTopic gives "csvoa". A null category throws NullPointerException.
        switch (category) {
            case "bbc":
            case "bbcwordvideo":
                topic = "bbc";
                break;
            case "ted":
                topic = "ted";
                break;
            default:
                topic = "voa";
                break;
        }
        return topic;
    }

    public static String getCommentTopic(String category){
        String topic ;
        // Exam and course categories pass through unchanged, "news" becomes "cmsnews", and
        // "voavideo" shares "csvoa". Any other value, such as "meiyu", gives "voa".
        switch (category) {
            case "bbc":
            case "bbcwordvideo":
                topic = "bbc";
                break;
            case "news":
                topic = "cmsnews";
                break;
            case "cet4":
            case "cet6":
            case "biaori":
            case "jlpt1":
            case "jlpt2":
            case "jlpt3":
            case "jlpt1simple":
            case "jlpt2simple":
            case "jlpt3simple":
            case "concept":
                topic = category;
                break;
            case "csvoa":
            case "voavideo":
                topic = "csvoa";
                break;
            case "topvideos":
                topic = "topvideos";
                break;
            case "ted":
                topic = "ted";
                break;
            default:
                topic = "voa";
                break;
        }
        return topic;
    }
}
