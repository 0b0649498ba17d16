/*
 * Drives ZbServiceImpl through whole flows (going live and ending, paying for gifts, home lists,
 * try-see and uploads), seeding diamonds and trySee directly through package access. Expected
 * values depend on the zb.properties on the test classpath.
 */
package com.garrilio.api.zb.service.impl;

import com.garrilio.api.zb.model.*;
import com.garrilio.api.zb.vo.gift.*;
import com.garrilio.api.zb.vo.zhubo.*;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import java.nio.file.*;

import static org.junit.Assert.*;

public class ZbServiceImplTest {

    /**
     * JUnit 4 creates a new instance for each test method, so every test starts from empty maps.
     */
    ZbServiceImpl zb = new ZbServiceImpl();

    /**
     * Room ids follow call order within a test: the first live call gets room 1.
     */
    void live(int zhuboId, String roomType) throws Exception {
        zb.apply(zhuboId);
        zb.startPlay(zhuboId, new StartPlayRequestVo("王者", roomType, 30.0));
    }

    void fails(String message, ThrowingRunnable call) {
        // The exception message must match exactly.
        assertEquals(message, assertThrows(Exception.class, call).getMessage());
    }

    @Test
    public void streamerPlaysAndEnds() throws Exception {
        live(1, "private");
        live(2, "ticket");
        assertTrue(zb.getReadyPlayInfo(2, "ticket").media().pushUrl().endsWith("/live/2"));
        // Page 2 of size 1 skips streamer 1.
        assertEquals(2, (int) zb.getZhuboList(2, 1).get(0).zhuboId());
        assertTrue(zb.isCharged(2, 7).isCharged());
        zb.enterRoom(2, 7);
        assertEquals(0, (int) zb.backRoom(2, 7).onlineCount());
        zb.saveVideo(2, 2);
        zb.overPlay(2, 2);
        // Saved before ending, so the status is 2.
        assertEquals(2, (int) zb.getZbDetail(2, 2).roomStatus());
        fails("主播未开播", () -> zb.enterRoom(2, 7));
        fails("请先预约", () -> zb.enterRoom(1, 7));
        zb.isBook(1, 7, true);
        assertEquals(1, (int) zb.enterRoom(1, 7).onlineCount());
        // Streamer 1's room is 1, not 2.
        fails("房间不存在", () -> zb.saveVideo(1, 2));
        // Status 2 passes the live check, so the blank title is what fails.
        fails("直播标题不能为空", () -> zb.startPlay(2, new StartPlayRequestVo(" ", null, null)));
        fails("房间类型不存在", () -> zb.getRoomSet("vip"));
    }

    @Test
    public void giftsArePaid() throws Exception {
        live(1, "normal");
        assertEquals("火箭", zb.getList(2).get(0).giftName());
        zb.diamonds.put(8, 250.0);
        zb.diamonds.put(7, 20.0);
        // 250 dropping to 50 means gift 2's configured price is 100.
        assertEquals(50.0, zb.sendGift(1, 8, new SendGiftRequestVo(2, 2)).diamondBalance(), 0);
        fails("钻石余额不足", () -> zb.sendGift(1, 8, new SendGiftRequestVo(1, 51)));
        fails("礼物不存在或数量错误", () -> zb.sendGift(1, 8, new SendGiftRequestVo(4, 1)));
        var bomb = new SendBombScreenRequestVo("666");
        zb.sendBombScreen(1, 7, bomb);
        fails("主播不存在", () -> zb.sendBombScreen(9, 7, bomb));
        zb.isBlack(1, 7, "1", true);
        fails("您已被禁言", () -> zb.sendBombScreen(1, 7, bomb));
        zb.isAttention(1, 7, "7", true);
        zb.isAttention(1, 8, "8", true);
        // User 8 gave 200 and so ranks ahead of user 7.
        assertEquals(8, (int) zb.getAttentionUserList(1).get(0).userId());
        assertEquals(8, (int) zb.getGiftUserList(1, null).get(0).userId());
        // 210 is user 8's 200 in gifts plus user 7's one bomb screen.
        assertEquals(210.0, zb.getDetail(1).diamondTotal(), 0);
    }

    @Test
    public void homePageTrySeeAndPlatform() throws Exception {
        live(1, "normal");
        zb.apply(2);
        // Streamer 2 only applied, so it has status 0 and isn't counted.
        assertEquals(1, (int) zb.getIndexList(1, null, 1, 5).total());
        assertEquals(0, (int) zb.getIndexList(1, "吃鸡", 1, 5).total());
        assertEquals(2, zb.getBannerList("1").size());
        assertEquals("请文明发言", zb.getMsgNotification("1").get(1).content());
        assertTrue(zb.getRoomWaterMarkImg(1).endsWith("/1.png"));
        assertFalse(zb.getIM(7, "user").userSig().isBlank());
        // With 2 uses seeded, the next call consumes the third and the one after finds none left.
        zb.trySee.put(7, 2);
        zb.isTrySee(7, 1, true);
        assertFalse(zb.isTrySee(7, 1, true).isTrySee());
        zb.resetTrySee();
        // After the reset, remaining equals trySee.count.
        assertEquals(3, (int) zb.isTrySee(7, 1, false).trySeeCount());
        // "../a.png" is reduced to "a.png", and the single byte is written.
        assertEquals(1, Files.size(Path.of(zb.setRoomBackgroundImg(1, 1, new FileItemModel("../a.png", new byte[]{1})))));
        fails("图片不能为空", () -> zb.setRoomBackgroundImg(1, 1, new FileItemModel("a.png", null)));
    }
}
