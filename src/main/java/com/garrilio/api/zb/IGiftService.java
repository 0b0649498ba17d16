package com.garrilio.api.zb;

import com.garrilio.api.zb.exception.ServiceException;
import com.garrilio.api.zb.vo.gift.GiftResponseVo;
import com.garrilio.api.zb.vo.gift.SendBombScreenRequestVo;
import com.garrilio.api.zb.vo.gift.SendBombScreenResponseVo;
import com.garrilio.api.zb.vo.gift.SendGiftRequestVo;
import com.garrilio.api.zb.vo.gift.SendGiftResponseVo;

import java.util.List;

/**
 * Gift actions in a live room. sendGift and sendBombScreen take the zhubo's user id first and the
 * ordinary user's id second. Both are Integer, so swapping them still compiles. Every failure is
 * reported as ServiceException.
 */
public interface IGiftService {

    /**
     * 获取礼物列表
     *
     * @param type 礼物类型
     * @return List<GiftResponseVo>
     * @throws ServiceException 服务层异常
     */
    List<GiftResponseVo> getList(Integer type) throws ServiceException;

    /**
     * 赠送礼物
     *
     * @param zhuboId 主播用户ID
     * @param userId  普通用户id
     * @param vo      赠送礼物vo
     * @return SendGiftResponseVo
     * @throws ServiceException 服务层异常
     */
    SendGiftResponseVo sendGift(Integer zhuboId, Integer userId, SendGiftRequestVo vo) throws ServiceException;

    /**
     * 发射空包弹
     *
     * @param zhuboId 主播用户ID
     * @param userId  普通用户id
     * @param vo      发射空包弹vo
     * @return SendBombScreenResponseVo
     * @throws ServiceException 服务层异常
     */
    SendBombScreenResponseVo sendBombScreen(Integer zhuboId, Integer userId, SendBombScreenRequestVo vo) throws ServiceException;
}
