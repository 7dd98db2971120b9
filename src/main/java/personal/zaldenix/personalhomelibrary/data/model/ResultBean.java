package personal.zaldenix.personalhomelibrary.data.model;

/**
 * A server's result code with its message.
 */
public class ResultBean {
    public int result;
    public String message;

    public ResultBean(int result, String message) {
        this.result = result;
        this.message = message;
    }
}
