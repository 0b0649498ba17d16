package com.garrilio.api.zb;

import com.garrilio.api.zb.exception.ServiceException;
import com.garrilio.api.zb.vo.room.RoomStatResponseVo;
import com.garrilio.api.zb.vo.user.UserLevelRankResponseVo;
import com.garrilio.api.zb.vo.user.UserResponseVo;
import com.garrilio.api.zb.vo.zhubo.ReadyPlayResponseVo;
import com.garrilio.api.zb.vo.zhubo.StartPlayRequestVo;
import com.garrilio.api.zb.vo.zhubo.StartPlayResponseVo;
import com.garrilio.api.zb.vo.zhubo.ZhuboResponseVo;

import java.util.List;

/**
 * Zhubo-side operations. Per their docs, a broadcast runs getReadyPlayInfo before the stream is
 * pushed, then startPlay, then overPlay for the room. saveVideo sets the room's replay to be kept.
 * getZhuboList takes pageNum and pageSize but returns a plain List, so no total count comes back,
 * unlike the PageModel from IIndexService. getStat takes the zhubo id before the ordinary user id
 * and returns the large-screen statistics.
 */
public interface IZhuboService {

    /**
     * 申请成为主播
     *
     * @param userId 普通用户id
     * @return String
     * @throws ServiceException 服务层异常
     */
    String apply(Integer userId) throws ServiceException;

    /**
     * 获取主播列表
     *
     * @param pageNum  页码
     * @param pageSize 每页数量
     * @return List<ZhuboResponseVo>
     * @throws ServiceException 服务层异常
     */
    List<ZhuboResponseVo> getZhuboList(Integer pageNum, Integer pageSize) throws ServiceException;

    /**
     * 获取主播详情
     *
     * @param zhuboId 主播用户ID
     * @param roomId  房间ID
     * @return ZhuboResponseVo
     * @throws ServiceException 服务层异常
     */
    ZhuboResponseVo getZbDetail(Integer zhuboId, Integer roomId) throws ServiceException;

    /**
     * 获取关注列表
     *
     * @param zhuboId 主播用户ID
     * @return List<UserLevelRankResponseVo>
     * @throws ServiceException 服务层异常
     */
    List<UserLevelRankResponseVo> getAttentionUserList(Integer zhuboId) throws ServiceException;

    /**
     * 获取送礼用户列表
     *
     * @param zhuboId 主播用户ID
     * @param name    名称
     * @return List<UserResponseVo>
     * @throws ServiceException 服务层异常
     */
    List<UserResponseVo> getGiftUserList(Integer zhuboId, String name) throws ServiceException;

    /**
     * 直播间推流前初始化
     *
     * @param zhuboId  主播用户ID
     * @param roomType 房间类型
     * @return ReadyPlayResponseVo
     * @throws ServiceException 服务层异常
     */
    ReadyPlayResponseVo getReadyPlayInfo(Integer zhuboId, String roomType) throws ServiceException;

    /**
     * 开始直播
     *
     * @param zhuboId  主播用户ID
     * @param playVo   开始直播vo
     * @return StartPlayResponseVo
     * @throws ServiceException 服务层异常
     */
    StartPlayResponseVo startPlay(Integer zhuboId, StartPlayRequestVo playVo) throws ServiceException;

    /**
     * 结束直播
     *
     * @param zhuboId 主播用户ID
     * @param roomId  房间ID
     * @return String
     * @throws ServiceException 服务层异常
     */
    String overPlay(Integer zhuboId, Integer roomId) throws ServiceException;

    /**
     * 设置保存回放
     *
     * @param zhuboId 主播用户ID
     * @param roomId  房间ID
     * @return String
     * @throws ServiceException 服务层异常
     */
    String saveVideo(Integer zhuboId, Integer roomId) throws ServiceException;

    /**
     * 大屏数据统计
     *
     * @param zhuboId 主播用户ID
     * @param userId  普通用户id
     * @return RoomStatResponseVo
     * @throws ServiceException 服务层异常
     */
    RoomStatResponseVo getStat(Integer zhuboId, Integer userId) throws ServiceException;
}
