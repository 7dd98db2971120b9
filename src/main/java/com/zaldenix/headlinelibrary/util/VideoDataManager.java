/*
 * Keeps one process-wide list of headlines of a single type, read once from bundled JSON, plus the
 * current article. It also finds the next item after a given id, wrapping around.
 */
package com.zaldenix.headlinelibrary.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldenix.headlinelibrary.data.model.Headline;

import java.util.ArrayList;
import java.util.List;

public class VideoDataManager {
    private static VideoDataManager manager;

    private Headline currArticle ;

    public List<Headline> voaList = new ArrayList<>();

    /**
     * Creates the instance lazily on first call and returns that same instance afterwards.
     */
    public static VideoDataManager instence(){
        if (manager == null){
            manager = new VideoDataManager();
        }
        return manager;
    }

    /**
     * Returns the item after the first one whose id matches, and wraps to the start. For example,
     * in a three-item list a match at index 2 returns index 0. Returns null if nothing matches or
     * the list is empty.
     */
    public Headline playNext(String voaId){
        Headline article = null;
        for (int i = 0;i<voaList.size();i++){
            if (voaId.equals(voaList.get(i).id)){
                int showId = i+1;
                if (showId >= voaList.size()){
                    showId = 0;
                }
                article = voaList.get(showId);
                break;
            }
        }

        return article;
    }

    public List<Headline> getVoaList(Context mContext, String type) {
        // Loads only while the list is empty, so later calls return the first loaded list whatever
        // type they pass.
        if (voaList.isEmpty()) {
            String funModel = JSONUtils.getOriginalFundData(mContext);
            Gson mGson = new Gson();
            // Parses the raw JSON from JSONUtils into headlines and keeps those whose type equals
            // the requested type exactly.
            List<Headline> list = mGson.fromJson(funModel,
                    new TypeToken<List<Headline>>() {
                    }.getType());
            for (Headline b : list) {
                if (type.equals(b.type)) {
                    voaList.add(b);
                }
            }
        }
        return voaList;
    }

    public Headline getCurrArticle() {
        return currArticle;
    }

    public void setCurrArticle(Headline article) {
        this.currArticle = article;
    }
}
