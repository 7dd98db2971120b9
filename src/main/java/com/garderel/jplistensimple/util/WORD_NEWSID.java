/*
 * Maps the word, sentence and lesson sets of each book and level to the source strings sent to the
 * server. getVersionName picks the word or sentence source for a numeric level. Each constant
 * carries one mutable type string, which getVersionName reads through getType.
 */
package com.garderel.jplistensimple.util;

public enum WORD_NEWSID {

    br1word("jp1word"),
    br1sen("jp1w"),
    br1sen_s("jp1wd"),
    br1lesson("jp1"),

    br2word("jp2word"),
    br2sen("jp2w"),
    br2sen_s("jp2wd"),
    br2lesson("jp2"),

    br3word("jp3word"),
    br3sen("jp3w"),
    br3sen_s("jp3wd"),
    br3lesson("jp3"),


    _10000("10000"),
    _100001w("n1"),
    _100002w("n2"),
    _100003w("n3"),
    _100004w("n4"),
    _100005w("n5"),

    _100001s("n1w"),
    _100002s("n2w"),
    _100003s("n3w"),
    _100004s("n4w"),
    _100005s("n5w"),

    dajia1("dajia1"),
    dajia1word("dajia1word"),
    dajia1w("dajia1w"),

    dajia2("dajia2"),
    dajia2word("dajia2word"),
    dajia2w("dajia2w");


    WORD_NEWSID(String type){
        this.type = type;
    }

    private String type;


    public String getType(){
        return this.type;
    }

    /**
     * Changes the string on the shared enum constant itself. Every later getType or getVersionName
     * call anywhere in the process then sees the new value.
     */
    public WORD_NEWSID setType(String type){
        this.type = type;
        return this;
    }


    public static String getVersionName(int lv, boolean isWord){
        String r;
        // Levels 6-7, 8-9 and 10-11 select the third, second and first book sets in that order;
        // for example, level 8 with isWord false gives br2sen's type, jp2w. Levels 1 to 5 and any
        // other value give _10000's type, whatever isWord is.
        switch (lv) {
            case 6:
            case 7:
                r = isWord ?
                        br3word.getType() :
                        br3sen.getType();
                break;
            case 8:
            case 9:
                r = isWord ?
                       br2word.getType() :
                        br2sen.getType();
                break;
            case 10:
            case 11:
                r = isWord ?
                        br1word.getType() :
                        br1sen.getType();
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
                r = isWord ? _10000.getType() : _10000.getType();
                break;
        }
        return r;
    }
}
