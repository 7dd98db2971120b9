package personal.zaldenix.personalhomelibrary.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the send-message reply: the conversation (group) the message went into.
 */
public class SendMessageData {
    @SerializedName("to_groupid")
    public String toGroupid;
}
