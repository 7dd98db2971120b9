package personal.zaldenix.personalhomelibrary.event;

import personal.zaldenix.personalhomelibrary.data.model.HeadlineTopCategory;
import personal.zaldenix.personalhomelibrary.data.model.Voa;

/**
 * Event asking the host to open what a feed points at: a VOA-style article (voa, with its
 * category name), a news article (news), or one of the host's own lessons or exam titles (exam).
 */
public class ArtDataSkipEvent {
    public String name;
    public Voa voa;
    public HeadlineTopCategory news;
    public Exam exam;

    public ArtDataSkipEvent(String name, Voa voa, HeadlineTopCategory news, Exam exam) {
        this.name = name;
        this.voa = voa;
        this.news = news;
        this.exam = exam;
    }

    /**
     * A lesson or exam title of the host app, by its id.
     */
    public static class Exam {
        public String topicId;

        public Exam(String topicId) {
            this.topicId = topicId;
        }
    }
}
