package com.garrilio.api.zb;

import com.garrilio.api.zb.exception.ServiceException;
import com.garrilio.api.zb.vo.platform.IMResponseVo;
import com.garrilio.api.zb.vo.platform.MediaResponseVo;

/**
 * Platform configuration lookups. Media settings are fetched per zhubo and IM settings per
 * ordinary user, each also selected by a name.
 */
public interface IPlatformService {

    /**
     * 获取媒体配置
     *
     * @param zhuboId    主播用户id
     * @param name       名称
     * @return MediaResponseVo
     * @throws ServiceException 服务层异常
     */
    MediaResponseVo getMedia(Integer zhuboId, String name) throws ServiceException;

    /**
     * 获取普通用户IM
     *
     * @param userId     普通用户id
     * @param name       名称
     * @return IMResponseVo
     * @throws ServiceException 服务层异常
     */
    IMResponseVo getIM(Integer userId, String name) throws ServiceException;
}
