/*
 * Turns a content category name and item id into a detail request and republishes the result on
 * the default EventBus. Instance stores the Context and a new SkipPresenter in static fields, then
 * toArticle attaches this singleton as the view and picks which presenter fetch to run. The
 * presenter calls back getVoaSuccess or getNewsSuccess, which post an ArtDataSkipEvent, or
 * showMessage on failure, which toasts with the stored Context. getVoaSuccess also chooses audio
 * or video playback and completes the media address before posting.
 */
package personal.iyuba.personalhomelibrary.helper.skip;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import personal.zaldenix.personalhomelibrary.data.model.HeadlineTopCategory;
import personal.zaldenix.personalhomelibrary.data.model.Voa;
import personal.zaldenix.personalhomelibrary.event.ArtDataSkipEvent;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;

import timber.log.Timber;

public class ArticleSkipHelper implements SkipMVPView {
    private static final ArticleSkipHelper sInstance = new ArticleSkipHelper();

    private static Context mContext;
    private static SkipPresenter mPresenter;

    /**
     * Each call replaces the shared Context and presenter used by every later callback, so
     * toArticle must follow the Instance call whose Context should show toasts.
     */
    public static ArticleSkipHelper Instance(Context context) {
        mContext = context;
        mPresenter = new SkipPresenter();
        return sInstance;
    }

    public void toArticle(String category, int id) {

        // Attaching on every call is what lets the presenter's isViewAttached checks pass before
        // it delivers results.
        mPresenter.attachView(this);

        // headline and news use the news lookup, bbc and bbcwordvideo the BBC lookup, and any
        // other category, including unknown ones, the VOA lookup.
        switch (category) {
            case "headline":
                mPresenter.getHeadLineData(id, category);
                break;
            case "bbcwordvideo":
                mPresenter.getBBcData(id, category);
                break;
            case "bbc":
                mPresenter.getBBcData(id, category);
                break;
            case "news":
                mPresenter.getHeadLineData(id, category);
                break;
            default:
                mPresenter.getVoaData(id, category);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastFactory.showShort(mContext, msg);
    }

    @Override
    public void getVoaSuccess(String name, Voa voaInfo) {
        // Five names select video: topvideos, ted, voavideo, meiyu and bbcwordvideo; every other
        // name stays audio.
        String playType = "audio";
        switch (name) {
            case "topvideos":
                playType = "video";
                break;
            case "ted":
                playType = "video";
                break;
            case "voavideo":
                playType = "video";
                break;
            case "meiyu":
                playType = "video";
                break;
            case "bbcwordvideo":
                playType = "video";
                break;
            default:
                playType = "audio";
                break;
        }

        if (playType.equals("video")) {
            // A video name still falls back to audio when its category number is outside the
            // listed set; for example bbcwordvideo with category 5 becomes audio and, if its sound
            // is a bare file name, gets the minutes prefix.
            if (name.equals("bbcwordvideo")) {
                switch (voaInfo.category) {
                    case 3:
                    case 4:
                    case 8:
                    case 9:
                    case 10:
                        voaInfo.sound = "http://video.zaldenix.cn/minutes/" + voaInfo.voaid + ".mp4";

                        break;
                    default:
                        playType = "audio";
                        if (!voaInfo.sound.startsWith("http"))
                            voaInfo.sound = "http://staticvip.zaldenix.cn/sounds/minutes/" + voaInfo.sound;
                        break;
                }
            } else {
                switch (voaInfo.category) {

                    case 101:
                    case 102:
                    case 103:
                    case 104:
                    case 105:
                    case 106:
                    case 107:
                    case 108:
                    case 109:

                        voaInfo.sound = "http://staticvip.zaldenix.cn/video/voa/" + voaInfo.voaid + ".mp4";

                        break;
                    default:
                        playType = "audio";
                        if (!voaInfo.sound.startsWith("http"))
                            voaInfo.sound = "http://staticvip.zaldenix.cn/sounds/voa" + voaInfo.sound;
                        break;
                }
            }
        } else {
            // Sounds that already start with http are kept as they are, which stops a second
            // prefix on addresses SkipPresenter already completed.
            if (!voaInfo.sound.startsWith("http")) {
                if (name.equals("bbc") || name.equals("bbcwordvideo")) {
                    voaInfo.sound = "http://staticvip.zaldenix.cn/sounds/minutes/" + voaInfo.sound;
                } else {
                    voaInfo.sound = "http://staticvip.zaldenix.cn/sounds/voa" + voaInfo.sound;
                }
            }
        }
        // The play type and source name travel inside the Voa object, so receivers of the event
        // need no other context.
        voaInfo.playType = playType;
        voaInfo.categoryString = name;
        EventBus.getDefault().post(
                new ArtDataSkipEvent(name, voaInfo, null, null));
    }

    @Override
    public void getNewsSuccess(HeadlineTopCategory newsInfo) {
        Timber.e("ArtDataSkipEvent 准备发送！");
        EventBus.getDefault().post(
                new ArtDataSkipEvent("news", null, newsInfo, null));
        Timber.e("ArtDataSkipEvent 发送！");
    }
}
