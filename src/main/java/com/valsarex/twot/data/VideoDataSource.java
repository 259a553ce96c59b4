/*
 * Supplies the short-video feed: a fixed list of titled clips stored as raw resources, and
 * VideoView instances set up for the TikTok-style pager. Each getVideoList call builds a new list,
 * so callers may change it freely; createVideoView ties a looping player to a controller supplied
 * by the caller.
 */
package com.valsarex.twot.data;

import android.content.Context;

import xyz.doikki.videoplayer.player.VideoView;
import com.valsarex.twot.App;
import com.valsarex.twot.entity.VideoModel;
import com.valsarex.twot.toktik.TikTokController;
import com.valsarex.twot.toktik.TikTokRenderViewFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class VideoDataSource {
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private static final String resourceBaseUri = "android.resource://" + App.getInstance().getPackageName() + "/raw/";

    /**
     * Sixteen entries in order v1 to v16; titles are not unique, since v4 and v8 share one, so
     * identify clips by path.
     */
    public static ArrayList<VideoModel> getVideoList() {
        ArrayList<VideoModel> videoModelList = new ArrayList<>();
        // The two-argument constructor leaves portrait as an empty string.
        VideoModel videoModel = new VideoModel("胡桃日记：和胡桃的亲密度又达上限，时间过去真快啊", resourceBaseUri + "v1");
        videoModelList.add(videoModel);
        videoModel = new VideoModel("【摩尔庄园】带大家看看浆果丛林清晨的第一缕阳光", resourceBaseUri + "v2");
        videoModelList.add(videoModel);
        videoModel = new VideoModel("小摩尔制作无人洒水机，这样一来就方便多了！", resourceBaseUri + "v3");
        videoModelList.add(videoModel);
        videoModel = new VideoModel("【阴阳师】重午节会·重午斩秽 鬼使黑出战！简单不自闭打法＋阵容攻略", resourceBaseUri + "v4");
        videoModelList.add(videoModel);
        videoModel = new VideoModel("原神：可莉一定可以保护嘟嘟可！", resourceBaseUri + "v5");
        videoModelList.add(videoModel);
        videoModel = new VideoModel("和平精英最花里胡哨的科技，竟然拥有钟馗技能！", resourceBaseUri + "v6");
        videoModelList.add(videoModel);
        videoModel = new VideoModel("我的世界冷知识：什么！这年头竹子都有小知识了？", resourceBaseUri + "v7");
        videoModelList.add(videoModel);
        videoModel = new VideoModel("【阴阳师】重午节会·重午斩秽 鬼使黑出战！简单不自闭打法＋阵容攻略", resourceBaseUri + "v8");
        videoModelList.add(videoModel);
        videoModel = new VideoModel("【摩尔庄园】如何获得一个漂浮的白白鲸", resourceBaseUri + "v9");
        videoModelList.add(videoModel);
        videoModel = new VideoModel("永生之海第四层简单打法，这里面追月的目的是防止萤草伤害不够，阿修罗带针女比较好，我发现阿修罗破势和狂骨多少爆伤好像都是剩大概29万左右，还不如针女来的简单实惠", resourceBaseUri + "v10");
        videoModelList.add(videoModel);
        videoModel = new VideoModel("「阴阳师百闻牌」萌正兔叽", resourceBaseUri + "v11");
        videoModelList.add(videoModel);
        videoModel = new VideoModel("光遇海洋节来啦，他带着礼物来啦！还有白嫖烛火哦", resourceBaseUri + "v12");
        videoModelList.add(videoModel);
        videoModel = new VideoModel("江湖悠悠 皓月当空 暗影血条消失之术", resourceBaseUri + "v13");
        videoModelList.add(videoModel);
        videoModel = new VideoModel("摩尔庄园家具飞天教程 ：如何让你的家具在天上飞？", resourceBaseUri + "v14");
        videoModelList.add(videoModel);
        videoModel = new VideoModel("剑与远征 苍翠之柱447层 通关视频（难度max) 附详细配置", resourceBaseUri + "v15");
        videoModelList.add(videoModel);
        videoModel = new VideoModel("【单飘】球球大作战的高能花式合集", resourceBaseUri + "v16");
        videoModelList.add(videoModel);
        return videoModelList;
    }

    public static VideoView createVideoView(Context context, TikTokController controller) {
        VideoView videoView = new VideoView(context);
        // Restarts the clip when it reaches its end instead of stopping.
        videoView.setLooping(true);
        videoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        videoView.setVideoController(controller);
        return videoView;
    }


}
