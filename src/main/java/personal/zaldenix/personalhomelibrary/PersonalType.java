/*
 * Defines string keys for content apps and exam apps, and sorts them: one method maps a type to a
 * shared topic key, and two predicates split types into article apps and question-bank apps. Each
 * declared constant falls in exactly one of the two groups, and any other string falls in neither.
 */
package personal.zaldenix.personalhomelibrary;

public class PersonalType {

  public static final String JAPANVIDEOS = "japanvideos";
  public static final String TOPVIDEOS = "topvideos";

  public static final String VOA = "voa";
  public static final String NEWS = "news";
  public static final String MEIYU = "meiyu";
  public static final String CSVOA = "csvoa";
  public static final String BBC = "bbc";
  public static final String SONG = "song";
  public static final String TED = "ted";

  public static final String VOAVIDEO = "voavideo";
  public static final String BBCWORDVIDEO = "bbcwordvideo";

  public static final String CET4 = "cet4";
  public static final String CET6 = "cet6";
  public static final String BIAORI = "biaori";
  public static final String N1 = "jlpt1";
  public static final String N2 = "jlpt2";
  public static final String N3 = "jlpt3";
  public static final String N1SIMPLE = "jlpt1simple";
  public static final String N2SIMPLE = "jlpt2simple";
  public static final String N3SIMPLE = "jlpt3simple";
  public static final String NCE = "concept";


  /**
   * Maps related types onto one topic key: voavideo gives csvoa, bbcwordvideo gives bbc and news
   * gives cmsnews, while any unlisted type, such as song or cet4, falls back to voa. A null type
   * throws NullPointerException, because a switch on a String dereferences it.
   */
  public static String getCommonTopic(String type) {
    String topic;
    switch (type) {
      case VOAVIDEO:
      case CSVOA:
        topic = CSVOA;
        break;
      case BBC:
      case BBCWORDVIDEO:
        topic = BBC;
        break;
      case TOPVIDEOS:
        topic = TOPVIDEOS;
        break;
      case NEWS:
        topic = "cmsnews";
        break;
      case TED:
        topic = TED;
        break;
      default:
        topic = VOA;
    }
    return topic;
  }

  /**
   * 检测AppId是否为文章类App
   */
  public static boolean isArtType(String type) {
    // Unknown strings return false, and a null type throws, as in the other switches.
    switch (type) {
      case VOA:
      case CSVOA:
      case NEWS:
      case SONG:
      case BBC:
      case BBCWORDVIDEO:
      case VOAVIDEO:
      case MEIYU:
      case TED:
      case TOPVIDEOS:
      case JAPANVIDEOS:
        return true;
      default:
        return false;
    }
  }

  /**
   * 检测AppId是否为题库类App
   */
  public static boolean isExam(String type) {
    switch (type) {
      case CET4:
      case CET6:
      case BIAORI:
      case N1:
      case N2:
      case N3:
      case N1SIMPLE:
      case N2SIMPLE:
      case N3SIMPLE:
      case NCE:
        return true;
      default:
        return false;
    }
  }

}
