package personal.zaldenix.personalhomelibrary.data.model;

/**
 * One mood of the old feed list (CnApi protocol 30001); nothing reads its fields.
 */
public class DoingsInfo {
}
