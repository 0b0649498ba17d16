package com.garrilio.api.zb;

import com.garrilio.api.zb.exception.ServiceException;
import com.garrilio.api.zb.model.PageModel;
import com.garrilio.api.zb.vo.index.BannerResponseVo;
import com.garrilio.api.zb.vo.index.IndexResponseVo;
import com.garrilio.api.zb.vo.index.MsgNotificationResponseVo;

import java.util.List;

/**
 * Home-page queries. getIndexList is paged by pageNum and pageSize and returns a PageModel. The
 * banner and message lists are keyed only by a category string, and their docs say they are not
 * permission-checked.
 */
public interface IIndexService {

    /**
     * 获取首页列表
     *
     * @param type     类型
     * @param label    搜索关键字
     * @param pageNum  页码
     * @param pageSize 每页数量
     * @return PageModel<IndexResponseVo>
     * @throws ServiceException 服务层异常
     */
    PageModel<IndexResponseVo> getIndexList(Integer type, String label, Integer pageNum, Integer pageSize) throws ServiceException;

    /**
     * 获取首页封面，不设置权限
     *
     * @param category category
     * @return List<BannerResponseVo>
     * @throws ServiceException 服务层异常
     */
    List<BannerResponseVo> getBannerList(String category) throws ServiceException;

    /**
     * 获取消息，不设置权限
     *
     * @param category category
     * @return List<MsgNotificationResponseVo>
     * @throws ServiceException 服务层异常
     */
    List<MsgNotificationResponseVo> getMsgNotification(String category) throws ServiceException;
}
