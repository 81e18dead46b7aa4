package com.talletia.iptvclient.android.live;

import static org.junit.Assert.assertEquals;

import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.iptvclient.android.live.bean.Room;
import com.talletia.iptvclient.android.live.bean.User;
import com.talletia.iptvclient.android.live.request.CreateRoomRequest;
import com.talletia.iptvclient.android.live.request.LiveHistoryRequest;
import com.talletia.iptvclient.android.live.request.LoginRequest;
import com.talletia.iptvclient.android.live.request.OnlineUserListRequest;
import com.talletia.iptvclient.android.live.request.RoomActionRequest;
import com.talletia.iptvclient.android.live.request.RoomListRequest;
import com.talletia.iptvclient.android.live.util.LiveJsonParser;
import com.talletia.iptvclient.common.EpgTestSupport;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J10, J11 and J12: the live section's calls, made at the live server through its address setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveRoomsTest {
  private JSONObject reply;

  private final HttpRequest.DataCallback answer = new HttpRequest.DataCallback() {
    @Override
    public void onDataReturn(String data) {
      try {
        reply = new JSONObject(data);
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void onFailReturn(int code, String reason) {
      throw new AssertionError(code + " " + reason);
    }
  };

  @Before
  public void login() throws Exception {
    EpgTestSupport.login("alice", "alice123");
  }

  private JSONObject await() throws InterruptedException {
    EpgTestSupport.await(() -> reply != null);
    JSONObject got = reply;
    reply = null;
    return got;
  }

  @Test
  public void roomListEnterAndViewers() throws Exception {
    RoomListRequest list = new RoomListRequest();
    list.setType("1");
    list.setPageNum("5");
    list.setPageId("1");
    list.send(answer);
    Room room = LiveJsonParser.parseRoom(await().getJSONArray("roomList").getJSONObject(0));
    assertEquals("Morning chat", room.getRoomTitle());

    RoomActionRequest enter = new RoomActionRequest();
    enter.setAccountId("alice");
    enter.setRoomId(room.getRoomId());
    enter.setActionType("0");
    enter.send(answer);
    assertEquals("0000", await().getString("code"));

    OnlineUserListRequest viewers = new OnlineUserListRequest();
    viewers.setRoomId(room.getRoomId());
    viewers.send(answer);
    User viewer = LiveJsonParser.parseUser(await().getJSONArray("onlineUserList").getJSONObject(0));
    assertEquals("alice", viewer.getAccount());
  }

  @Test
  public void liveLoginAndHistory() throws Exception {
    LoginRequest login = new LoginRequest();
    login.setAccount("demo_user");
    login.send(answer);
    JSONObject loggedIn = await();
    assertEquals("0000", loggedIn.getString("code"));
    // the section logs in with the app's fixed placeholder account, which the server takes as a guest
    assertEquals("Guest", LiveJsonParser.parseUser(loggedIn.getJSONObject("userInfo")).getNickName());

    LiveHistoryRequest history = new LiveHistoryRequest();
    history.setAccountId("alice");
    history.send(answer);
    assertEquals("Morning chat", await().getJSONArray("liveList").getJSONObject(0).getString("roomTitle"));
  }

  @Test
  public void broadcastRoomIsCreatedAndClosed() throws Exception {
    CreateRoomRequest create = new CreateRoomRequest();
    create.setAccount("alice");
    create.setRoomTitle("Evening news");
    create.setRoomArea("jiangsu nanjing");
    create.setRoomLabel("sports");
    create.send(answer);
    JSONObject created = await();
    assertEquals("0000", created.getString("code"));
    Room room = LiveJsonParser.parseRoom(created.getJSONObject("room"));
    assertEquals("rtmp://127.0.0.1/live/" + room.getRoomId(), room.getPushStreamUrl());

    RoomActionRequest close = new RoomActionRequest();
    close.setAccountId("alice");
    close.setRoomId(room.getRoomId());
    close.setActionType("2");
    close.send(answer);
    assertEquals("0", LiveJsonParser.parseRoom(await().getJSONObject("room")).getRoomStatus());
  }
}
