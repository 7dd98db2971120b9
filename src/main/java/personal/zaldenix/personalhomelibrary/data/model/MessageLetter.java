package personal.zaldenix.personalhomelibrary.data.model;

/**
 * One private letter of the old letter list (CnApi protocol 60001); nothing reads its fields.
 */
public class MessageLetter {
}
