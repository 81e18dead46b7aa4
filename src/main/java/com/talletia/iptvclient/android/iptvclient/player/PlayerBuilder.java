package com.talletia.iptvclient.android.iptvclient.player;

import android.app.Activity;
import android.content.Context;

import com.talletia.iptvclient.android.iptvclient.player.common.PlayerType;

/**
 * Builds a VideoPlayer on the engine for a player type (PlayerType's numbers). The VR engine
 * draws through an activity; given none, the plain engine is used. With the configuration
 * panel's write-log switch on, the player logs.
 */
public class PlayerBuilder {
    private final Context context;
    private final PlayerType type;
    private Activity activity;

    public PlayerBuilder(Context context, int type) {
        this.context = context;
        this.type = PlayerType.valueOf(type);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    public VideoPlayer build() {
        BasePlayer engine;
        if (type == PlayerType.PLAYER_TYPE_ZTEVRPLAYER && activity != null) {
            engine = new ZTEVrPlayer(context, activity);
        } else {
            engine = new ZTEPlayer(context);
        }
        VideoPlayer player = new VideoPlayer(engine);
        // the configuration panel's write-log switch
        if (context.getSharedPreferences("player_settings", Context.MODE_PRIVATE).getBoolean(" ZTEPlayerIsWriteLog", false)) {
            player.startLogging();
        }
        return player;
    }
}
