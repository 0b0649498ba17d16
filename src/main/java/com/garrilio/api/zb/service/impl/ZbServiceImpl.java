/*
 * Runs a live-streaming backend entirely in memory: streamer records, per-streamer user sets, gift
 * totals, diamond balances and try-see counters sit in maps on one instance, while gift prices,
 * URL templates, banners and room types come from zb.properties read at construction. Most public
 * methods first call zhubo() as an existence guard, which throws ServiceException for unknown ids.
 * A streamer moves from apply (status 0) through startPlay (status 1, new room id) to overPlay
 * (back to 0, or 2 when saveVideo marked the room first). Spending goes through pay, which debits
 * the user and credits the streamer's per-user gift map that feeds the totals and rank lists.
 */
package com.garrilio.api.zb.service.impl;

import com.garrilio.api.zb.*;
import com.garrilio.api.zb.exception.ServiceException;
import com.garrilio.api.zb.model.*;
import com.garrilio.api.zb.vo.gift.*;
import com.garrilio.api.zb.vo.index.*;
import com.garrilio.api.zb.vo.platform.*;
import com.garrilio.api.zb.vo.room.*;
import com.garrilio.api.zb.vo.user.*;
import com.garrilio.api.zb.vo.zhubo.*;
import com.tencentyun.TLSSigAPIv2;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class ZbServiceImpl implements IGiftService, IIndexService, IPlatformService, IRoomService,
        ITaskService, IUserService, IZhuboService {

    /**
     * Settings loaded once by the constructor; gift.N, bombScreen.price, media.*, roomSet.*,
     * trySee.count and the other keys below are read from here on every call.
     */
    Properties conf = new Properties();
    /**
     * TreeMap keeps streamers in ascending id order, which fixes the order of getZhuboList and
     * getIndexList.
     */
    Map<Integer, ZhuboResponseVo> zhubos = new TreeMap<>();
    /**
     * Keyed by set name joined to the streamer id, e.g. "online" and 5 give "online5"; holds user
     * ids for online, attention, book and black, and room ids for save.
     */
    Map<String, Set<Integer>> sets = new HashMap<>();
    /**
     * Streamer id to (user id to total diamonds that user has spent on the streamer).
     */
    Map<Integer, Map<Integer, Double>> gifts = new HashMap<>();
    /**
     * User id to try-see uses, counted across all streamers until resetTrySee clears it.
     */
    Map<Integer, Integer> trySee = new HashMap<>();
    /**
     * User id to diamond balance; a missing user counts as 0.0.
     */
    Map<Integer, Double> diamonds = new HashMap<>();
    /**
     * Last room id handed out; startPlay pre-increments, so the first room is 1.
     */
    int roomIdCounter;

    public ZbServiceImpl() {
        try {
            // Reading as UTF-8 keeps non-ASCII values intact, since Properties.load on a raw
            // stream would assume ISO-8859-1.
            conf.load(new InputStreamReader(getClass().getResourceAsStream("/zb.properties"), "UTF-8"));
        } catch (IOException e) {
            // Wrapped unchecked so the constructor declares no checked exception.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Returns the record or throws; many callers discard the result and use it only as a guard.
     */
    ZhuboResponseVo zhubo(Integer zhuboId) throws ServiceException {
        return Optional.ofNullable(zhubos.get(zhuboId)).orElseThrow(() -> new ServiceException("主播不存在"));
    }

    Set<Integer> set(String name, Integer id) {
        // Creates and stores an empty set on first use, so even read-only checks like contains or
        // size leave an entry behind.
        return sets.computeIfAbsent(name + id, k -> new HashSet<>());
    }

    Map<Integer, Double> giftsOf(Integer zhuboId) {
        return gifts.computeIfAbsent(zhuboId, k -> new HashMap<>());
    }

    Double received(Integer zhuboId) {
        // Sum of every user's total for the streamer; 0.0 when nobody has given anything.
        return giftsOf(zhuboId).values().stream().mapToDouble(d -> d).sum();
    }

    Double pay(Integer zhuboId, Integer userId, double cost) throws ServiceException {
        // Balance after the charge; a user with no entry starts from 0.0.
        double balance = diamonds.getOrDefault(userId, 0.0) - cost;
        // Rejecting here leaves both maps untouched; landing exactly on 0 is allowed.
        if (balance < 0) {
            throw new ServiceException("钻石余额不足");
        }
        diamonds.put(userId, balance);
        // Adds to the user's running total, so repeated gifts accumulate; e.g. balance 250 and
        // cost 200 store 50 here and add 200 to the streamer's map.
        giftsOf(zhuboId).merge(userId, cost, Double::sum);
        return balance;
    }

    List<String> list(String key) {
        String value = conf.getProperty(key);
        // Splits without trimming; a missing key gives an empty immutable list.
        return value == null ? List.of() : List.of(value.split(","));
    }

    <T> List<T> page(Collection<T> all, Integer pageNum, Integer pageSize) {
        // Pages are 1-based: page 2 of size 10 skips 10 and takes up to 10; a page past the end is
        // empty.
        return all.stream().skip((pageNum - 1) * pageSize).limit(pageSize).toList();
    }

    String toggle(String name, Integer zhuboId, Integer userId, Boolean add, String added, String removed) throws ServiceException {
        // The guard runs before either set is touched, so an unknown streamer changes nothing.
        zhubo(zhuboId);
        // Only TRUE adds; false and null both remove. A duplicate add or an absent remove still
        // returns the message.
        if (Boolean.TRUE.equals(add)) {
            set(name, zhuboId).add(userId);
            return added;
        }
        set(name, zhuboId).remove(userId);
        return removed;
    }

    public List<GiftResponseVo> getList(Integer type) {
        List<GiftResponseVo> list = new ArrayList<>();
        // Reads gift.1, gift.2, … and stops at the first missing number, so ids must be
        // consecutive; each value is "name,type,price".
        for (int id = 1; conf.containsKey("gift." + id); id++) {
            String[] gift = conf.getProperty("gift." + id).split(",");
            // A null type returns every gift.
            if (type == null || type == Integer.parseInt(gift[1])) {
                list.add(new GiftResponseVo(id, gift[0], Double.parseDouble(gift[2])));
            }
        }
        return list;
    }

    public SendGiftResponseVo sendGift(Integer zhuboId, Integer userId, SendGiftRequestVo vo) throws ServiceException {
        String gift = conf.getProperty("gift." + vo.giftId());
        // Gift and quantity are checked before the streamer, so a bad request fails the same way
        // for any streamer.
        if (gift == null || vo.giftNum() == null || vo.giftNum() < 1) {
            throw new ServiceException("礼物不存在或数量错误");
        }
        zhubo(zhuboId);
        // Unit price times count, e.g. 100 × 2 = 200.
        double cost = Double.parseDouble(gift.split(",")[2]) * vo.giftNum();
        return new SendGiftResponseVo(userId, pay(zhuboId, userId, cost), cost);
    }

    public SendBombScreenResponseVo sendBombScreen(Integer zhuboId, Integer userId, SendBombScreenRequestVo vo) throws ServiceException {
        // Checks run in order: empty text, muted sender, then streamer existence; every send costs
        // the fixed bombScreen.price.
        if (vo.msgText() == null || vo.msgText().isBlank()) {
            throw new ServiceException("弹幕内容不能为空");
        }
        if (set("black", zhuboId).contains(userId)) {
            throw new ServiceException("您已被禁言");
        }
        zhubo(zhuboId);
        double cost = Double.parseDouble(conf.getProperty("bombScreen.price"));
        return new SendBombScreenResponseVo(userId, pay(zhuboId, userId, cost), cost);
    }

    public PageModel<IndexResponseVo> getIndexList(Integer type, String label, Integer pageNum, Integer pageSize) {
        // Matches roomStatus exactly, so a null type matches nothing; a non-null label also
        // requires a non-null title containing it.
        List<IndexResponseVo> all = zhubos.values().stream()
                .filter(z -> z.roomStatus().equals(type) && (label == null || z.roomTitle() != null && z.roomTitle().contains(label)))
                .map(z -> new IndexResponseVo(z.zhuboId(), z.roomId(), z.roomTitle(), set("online", z.zhuboId()).size()))
                .toList();
        // total counts every match before paging, not just this page.
        return new PageModel<>(pageNum, pageSize, all.size(), page(all, pageNum, pageSize));
    }

    public List<BannerResponseVo> getBannerList(String category) {
        return list("banner." + category).stream().map(BannerResponseVo::new).toList();
    }

    public List<MsgNotificationResponseVo> getMsgNotification(String category) {
        return list("msg." + category).stream().map(MsgNotificationResponseVo::new).toList();
    }

    public MediaResponseVo getMedia(Integer zhuboId, String name) throws ServiceException {
        zhubo(zhuboId);
        // Both templates receive the name first and the streamer id second.
        return new MediaResponseVo(conf.getProperty("media.push").formatted(name, zhuboId),
                conf.getProperty("media.play").formatted(name, zhuboId));
    }

    public IMResponseVo getIM(Integer userId, String name) {
        // Joins name and id, e.g. "user" and 7 give "user7".
        String identifier = name + userId;
        long sdkAppId = Long.parseLong(conf.getProperty("im.sdkAppId"));
        // The signature is generated with an expiry of 86400 seconds.
        return new IMResponseVo(sdkAppId, identifier, new TLSSigAPIv2(sdkAppId, conf.getProperty("im.key")).genUserSig(identifier, 86400));
    }

    public RoomResponseVo enterRoom(Integer zhuboId, Integer userId) throws ServiceException {
        ZhuboResponseVo z = zhubo(zhuboId);
        // Only status 1 counts as live; 0 and 2 are both rejected.
        if (z.roomStatus() != 1) {
            throw new ServiceException("主播未开播");
        }
        // Private rooms require the user to be in the streamer's book set.
        if ("private".equals(z.roomType()) && !set("book", zhuboId).contains(userId)) {
            throw new ServiceException("请先预约");
        }
        set("online", zhuboId).add(userId);
        // Being a set, a second entry by the same user doesn't raise the count.
        return new RoomResponseVo(z.roomId(), z.roomTitle(), set("online", zhuboId).size());
    }

    public RoomStatResponseVo backRoom(Integer zhuboId, Integer userId) throws ServiceException {
        set("online", zhuboId).remove(userId);
        // The removal runs before any existence check; getStat throws afterwards for an unknown
        // streamer.
        return getStat(zhuboId, userId);
    }

    public IsChargedResponseVo isCharged(Integer zhuboId, Integer userId) throws ServiceException {
        Double price = zhubo(zhuboId).price();
        return new IsChargedResponseVo(price > 0, price);
    }

    public RoomSetResponseVo getRoomSet(String name) throws ServiceException {
        // A room type is valid only when roomSet.<name> has a value; startPlay relies on this as
        // its type check.
        List<String> prices = list("roomSet." + name);
        if (prices.isEmpty()) {
            throw new ServiceException("房间类型不存在");
        }
        return new RoomSetResponseVo(name, prices);
    }

    public String setRoomBackgroundImg(Integer zhuboId, Integer userId, FileItemModel fileItem) throws ServiceException {
        ZhuboResponseVo z = zhubo(zhuboId);
        if (fileItem.bytes() == null || fileItem.bytes().length == 0) {
            throw new ServiceException("图片不能为空");
        }
        try {
            Path dir = Files.createDirectories(Path.of(conf.getProperty("upload.dir")));
            // getFileName keeps only the last path element, so "../a.png" for streamer 1 is
            // written as "1_a.png" inside upload.dir, overwriting any earlier file of that name.
            String path = Files.write(dir.resolve(zhuboId + "_" + Path.of(fileItem.fileName()).getFileName()), fileItem.bytes()).toString();
            // Records are immutable, so the update is a full copy with only the image path
            // changed.
            zhubos.put(zhuboId, new ZhuboResponseVo(zhuboId, z.roomId(), z.roomTitle(), z.roomType(), z.price(), z.roomStatus(), path));
            return path;
        } catch (IOException e) {
            // The IOException's detail is not carried into the ServiceException.
            throw new ServiceException("图片保存失败");
        }
    }

    public String getRoomWaterMarkImg(Integer zhuboId) throws ServiceException {
        zhubo(zhuboId);
        return conf.getProperty("room.waterMark").formatted(zhuboId);
    }

    public String resetTrySee() {
        trySee.clear();
        // Clears every user's count at once.
        return new Date() + " 试看次数已重置";
    }

    public TrySeeResponseVo isTrySee(Integer userId, Integer zhuboId, Boolean useTry) throws ServiceException {
        zhubo(zhuboId);
        // Available while uses stay below trySee.count; one is consumed only when useTry is TRUE.
        int count = Integer.parseInt(conf.getProperty("trySee.count"));
        int used = trySee.getOrDefault(userId, 0);
        boolean isTrySee = used < count;
        if (isTrySee && Boolean.TRUE.equals(useTry)) {
            trySee.put(userId, ++used);
        }
        // Remaining is reported after consumption: with count 3 and 2 used, a consuming call
        // returns (true, 0) and the next returns (false, 0).
        return new TrySeeResponseVo(isTrySee, count - used);
    }

    public String isAttention(Integer zhuboId, Integer userId, String createBy, Boolean add) throws ServiceException {
        return toggle("attention", zhuboId, userId, add, "关注成功", "取消关注成功");
    }

    public String isBook(Integer zhuboId, Integer userId, Boolean add) throws ServiceException {
        return toggle("book", zhuboId, userId, add, "预约成功", "取消预约成功");
    }

    public String isBlack(Integer zhuboId, Integer userId, String createBy, Boolean add) throws ServiceException {
        return toggle("black", zhuboId, userId, add, "禁言成功", "解除禁言成功");
    }

    public UserResponseVo getDetail(Integer zhuboId) throws ServiceException {
        zhubo(zhuboId);
        // The streamer id fills the user slot, with follower count and total received.
        return new UserResponseVo(zhuboId, set("attention", zhuboId).size(), received(zhuboId));
    }

    public String apply(Integer userId) throws ServiceException {
        if (zhubos.containsKey(userId)) {
            throw new ServiceException("已经是主播");
        }
        // The user id becomes the streamer id; the new record is idle (status 0), free, with no
        // room or title.
        zhubos.put(userId, new ZhuboResponseVo(userId, null, null, null, 0.0, 0, null));
        return "申请成功";
    }

    public List<ZhuboResponseVo> getZhuboList(Integer pageNum, Integer pageSize) {
        return page(zhubos.values(), pageNum, pageSize);
    }

    public ZhuboResponseVo getZbDetail(Integer zhuboId, Integer roomId) throws ServiceException {
        ZhuboResponseVo z = zhubo(zhuboId);
        // Objects.equals means a streamer that never started, with a null room id, matches only a
        // null roomId.
        if (!Objects.equals(z.roomId(), roomId)) {
            throw new ServiceException("房间不存在");
        }
        return z;
    }

    public List<UserLevelRankResponseVo> getAttentionUserList(Integer zhuboId) throws ServiceException {
        zhubo(zhuboId);
        List<UserLevelRankResponseVo> list = new ArrayList<>();
        set("attention", zhuboId).stream().sorted(Comparator.comparing(u -> -giftsOf(zhuboId).getOrDefault(u, 0.0)))
                .forEach(u -> list.add(new UserLevelRankResponseVo(u, list.size() + 1)));
        return list;
    }

    public List<UserResponseVo> getGiftUserList(Integer zhuboId, String name) throws ServiceException {
        zhubo(zhuboId);
        // Lists every giver, followers or not, highest total first, with the follower count left
        // null.
        return giftsOf(zhuboId).entrySet().stream()
                .sorted(Comparator.comparing(e -> -e.getValue()))
                .map(e -> new UserResponseVo(e.getKey(), null, e.getValue())).toList();
    }

    public ReadyPlayResponseVo getReadyPlayInfo(Integer zhuboId, String roomType) throws ServiceException {
        // The app name comes from media.app; an unknown room type fails through getRoomSet.
        return new ReadyPlayResponseVo(getMedia(zhuboId, conf.getProperty("media.app")), getRoomSet(roomType));
    }

    public StartPlayResponseVo startPlay(Integer zhuboId, StartPlayRequestVo playVo) throws ServiceException {
        ZhuboResponseVo z = zhubo(zhuboId);
        if (z.roomStatus() == 1) {
            throw new ServiceException("主播正在直播");
        }
        if (playVo.roomTitle() == null || playVo.roomTitle().isBlank()) {
            throw new ServiceException("直播标题不能为空");
        }
        // Every check runs before the counter moves, so a rejected start doesn't use up a room id.
        getRoomSet(playVo.roomType());
        int roomId = ++roomIdCounter;
        // A null price becomes 0.0 (free); the background image carries over from the old record.
        zhubos.put(zhuboId, new ZhuboResponseVo(zhuboId, roomId, playVo.roomTitle(), playVo.roomType(),
                playVo.price() == null ? 0.0 : playVo.price(), 1, z.roomBackgroundImg()));
        return new StartPlayResponseVo(roomId, 1);
    }

    public String overPlay(Integer zhuboId, Integer roomId) throws ServiceException {
        ZhuboResponseVo z = getZbDetail(zhuboId, roomId);
        // The room id is kept, so getZbDetail and saveVideo still match this room after it ends;
        // status is 2 only if saveVideo ran first.
        zhubos.put(zhuboId, new ZhuboResponseVo(zhuboId, roomId, z.roomTitle(), z.roomType(), z.price(),
                set("save", zhuboId).contains(roomId) ? 2 : 0, z.roomBackgroundImg()));
        set("online", zhuboId).clear();
        return "下播成功";
    }

    public String saveVideo(Integer zhuboId, Integer roomId) throws ServiceException {
        getZbDetail(zhuboId, roomId);
        set("save", zhuboId).add(roomId);
        return "保存回放成功";
    }

    public RoomStatResponseVo getStat(Integer zhuboId, Integer userId) throws ServiceException {
        zhubo(zhuboId);
        // Online count, total received and follower count, all read from the shared maps.
        return new RoomStatResponseVo(set("online", zhuboId).size(), received(zhuboId), set("attention", zhuboId).size());
    }
}
