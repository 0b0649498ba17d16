package com.garrilio.api.zb;

import com.garrilio.api.zb.exception.ServiceException;

/**
 * Entry point for the scheduled job that resets trial-viewing counts; resetTrySee returns a
 * String.
 */
public interface ITaskService {

    /**
     * 定时任务-试看次数重置
     *
     * @return String
     * @throws ServiceException 服务层异常
     */
    String resetTrySee() throws ServiceException;

}
