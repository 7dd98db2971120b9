package personal.zaldenix.personalhomelibrary.data.model;

/**
 * One headline of the CMS lists; nothing reads its fields.
 */
public class Headline {
}
