package com.garrilio.api.zb;

import com.garrilio.api.zb.exception.ServiceException;
import com.garrilio.api.zb.model.FileItemModel;
import com.garrilio.api.zb.vo.room.IsChargedResponseVo;
import com.garrilio.api.zb.vo.room.RoomResponseVo;
import com.garrilio.api.zb.vo.room.RoomSetResponseVo;
import com.garrilio.api.zb.vo.room.RoomStatResponseVo;

/**
 * A viewer's visit to a live room. enterRoom and backRoom bracket the visit, and isCharged checks
 * charging for the same zhubo and user pair. Most methods take the zhubo id before the user id.
 * getRoomWaterMarkImg needs only the zhubo, and getRoomSet needs only a name.
 */
public interface IRoomService {

    /**
     * 进入直播间
     *
     * @param zhuboId 主播用户ID
     * @param userId  普通用户id
     * @return RoomResponseVo
     * @throws ServiceException 服务层异常
     */
    RoomResponseVo enterRoom(Integer zhuboId, Integer userId) throws ServiceException;

    /**
     * 退出直播间
     *
     * @param zhuboId 主播用户ID
     * @param userId  普通用户id
     * @return RoomStatResponseVo
     * @throws ServiceException 服务层异常
     */
    RoomStatResponseVo backRoom(Integer zhuboId, Integer userId) throws ServiceException;

    /**
     * 检测收费
     *
     * @param zhuboId 主播用户ID
     * @param userId  普通用户id
     * @return IsChargedResponseVo
     * @throws ServiceException 服务层异常
     */
    IsChargedResponseVo isCharged(Integer zhuboId, Integer userId) throws ServiceException;

    /**
     * 直播间设置
     *
     * @param name 名称
     * @return RoomSetResponseVo
     * @throws ServiceException 服务层异常
     */
    RoomSetResponseVo getRoomSet(String name) throws ServiceException;

    /**
     * 设置房间背景图
     *
     * @param zhuboId  主播用户ID
     * @param userId   普通用户id
     * @param fileItem 图片
     * @return String
     * @throws ServiceException 服务层异常
     */
    String setRoomBackgroundImg(Integer zhuboId, Integer userId, FileItemModel fileItem) throws ServiceException;

    /**
     * 获取视频水印路径
     *
     * @param zhuboId 主播用户ID
     * @return String
     * @throws ServiceException 服务层异常
     */
    String getRoomWaterMarkImg(Integer zhuboId) throws ServiceException;
}
