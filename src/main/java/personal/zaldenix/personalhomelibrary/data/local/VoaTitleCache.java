/*
 * Keeps up to 20 Voa objects in memory, keyed by voaid, and evicts the least recently used entry
 * when a 21st is added. The single instance is created eagerly and shared by every caller. putVoa
 * fills the cache, and getVoa or getVoaAsSingle read from it.
 */
package personal.zaldenix.personalhomelibrary.data.local;

import android.support.annotation.NonNull;
import android.support.v4.util.LruCache;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import personal.zaldenix.personalhomelibrary.data.model.Voa;

public final class VoaTitleCache {
    private static final int CACHE_SIZE = 20;
    private static final VoaTitleCache sInstance = new VoaTitleCache();
    /**
     * LruCache counts each entry as size 1 by default, so CACHE_SIZE is an entry count.
     */
    private final LruCache<Integer, Voa> mCache = new LruCache<>(CACHE_SIZE);

    public static VoaTitleCache getInstance() {
        return sInstance;
    }

    private VoaTitleCache() {
    }

    /**
     * The lookup runs at subscription time, so a putVoa made after this call but before
     * subscribing is seen. A miss ends with onError(CacheMiss) rather than an empty completion.
     */
    public Single<Voa> getVoaAsSingle(final int voaId) {
        return Single.create(new SingleOnSubscribe<Voa>() {
            @Override
            public void subscribe(SingleEmitter<Voa> emitter) throws Exception {
                Voa cache = getVoa(voaId);
                if (cache == null) {
                    emitter.onError(new CacheMiss());
                } else {
                    emitter.onSuccess(cache);
                }
            }
        });
    }


    /**
     * Returns null when absent. A hit moves the entry to most recently used.
     */
    public Voa getVoa(int voaId) {
        return mCache.get(voaId);
    }

    /**
     * A Voa with the same voaid replaces the earlier entry.
     */
    public void putVoa(@NonNull Voa voa) {
        mCache.put(voa.voaid, voa);
    }
}
