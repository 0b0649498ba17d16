package com.garrilio.api.zb;

import com.garrilio.api.zb.exception.ServiceException;
import com.garrilio.api.zb.vo.user.TrySeeResponseVo;
import com.garrilio.api.zb.vo.user.UserResponseVo;

/**
 * Per-user actions toward a zhubo. Argument order differs: isTrySee takes userId before zhuboId,
 * while isAttention, isBook and isBlack take zhuboId first. All are Integer, so a swap still
 * compiles. The parameter called name is a Boolean here, not a text name.
 */
public interface IUserService {

    /**
     * 是否试看
     *
     * @param userId 用户id
     * @param zhuboId 主播用户ID
     * @param name 名称
     * @return TrySeeResponseVo
     * @throws ServiceException 服务层异常
     */
    TrySeeResponseVo isTrySee(Integer userId, Integer zhuboId, Boolean name) throws ServiceException;

    /**
     * pc用户 添加关注主播
     *
     * @param zhuboId 主播用户ID
     * @param userId 用户id
     * @param createBy 创建者
     * @param name 名称
     * @return String
     * @throws ServiceException 服务层异常
     */
    String isAttention(Integer zhuboId, Integer userId, String createBy, Boolean name) throws ServiceException;

    /**
     * 预约
     *
     * @param zhuboId 主播用户ID
     * @param userId 普通用户id
     * @param name 名称
     * @return String
     * @throws ServiceException 服务层异常
     */
    String isBook(Integer zhuboId, Integer userId, Boolean name) throws ServiceException;

    /**
     * pc用户 禁言设置
     *
     * @param zhuboId 主播用户ID
     * @param userId 普通用户id
     * @param createBy 创建者
     * @param name 名称
     * @return String
     * @throws ServiceException 服务层异常
     */
    String isBlack(Integer zhuboId, Integer userId, String createBy, Boolean name) throws ServiceException;

    /**
     * 直播间详情
     *
     * @param zhuboId 主播用户ID
     * @return UserResponseVo
     * @throws ServiceException 服务层异常
     */
    UserResponseVo getDetail(Integer zhuboId) throws ServiceException;

}
