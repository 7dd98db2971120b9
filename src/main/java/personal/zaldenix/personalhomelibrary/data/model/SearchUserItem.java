package personal.zaldenix.personalhomelibrary.data.model;

/**
 * One user found by the user search (CnApi protocol 52001); nothing reads its fields.
 */
public class SearchUserItem {
}
