/*
 * Reads legal-status records for an application number, first from the local PatentLawService and,
 * when that is empty, from the remote interface, saving what it fetches. The WithoutSave variants
 * only query the interface. On a local miss, the paged read fetches and stores the full result,
 * then repeats the paged local query so that the page comes from the database.
 */
package org.galnedex.patent.net.zhihui.api;

import com.hotent.core.page.PageBean;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;

import org.galnedex.patent.net.zhihui.client.PatentInterfaceHttpClient;
import org.galnedex.patent.net.zhihui.model.PatentLaw;
import org.galnedex.patent.net.zhihui.parse.PatentLawParse;
import org.galnedex.patent.net.zhihui.service.PatentLawService;
import org.springframework.stereotype.Component;

/**
 * 专利法律状态查询接口
 */
@Component
public class PatentLawApi {
    @Resource
    private PatentInterfaceHttpClient patentInterfaceHttpClient;

    @Resource
    private PatentLawService patentLawService;

    @Resource
    private PatentLawParse patentLawParse;

    public List<PatentLaw> getByAppNumber(String appNumber) {
        return getByAppNumberAndDate(appNumber, null);
    }

    public List<PatentLaw> getByAppNumberWithoutSave(String appNumber) {
        return getByAppNumberAndDateWithoutSave(appNumber, null);
    }

    /**
     * 根据申请检索法律信息
     *
     * @param appNumber
     * @param date
     * @return
     */
    public List<PatentLaw> getByAppNumberAndDate(String appNumber, Date date) {
        // The date goes to both the local lookup and the interface call; the interface is used
        // only when the local result is null or empty.
        List<PatentLaw> laws = patentLawService.getPatentLawByAppNumber(appNumber, date);
        if (null == laws || laws.size() == 0) {
            try {
                JSONArray resultJson = patentInterfaceHttpClient.getLaws(appNumber, date);
                laws = patentLawParse.parsePatentLawFromJson(resultJson);
                // Only a non-empty parsed list is saved. If the request or parse throws, the local
                // null or empty result is returned. If save throws, the parsed list is returned
                // unsaved.
                if (laws != null && laws.size() > 0) {
                    patentLawService.save(laws);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return laws;
    }

    /**
     * 根据申请检索法律信息，不保存到本地
     *
     * @param appNumber
     * @param date
     * @return
     */
    public List<PatentLaw> getByAppNumberAndDateWithoutSave(String appNumber, Date date) {
        // No local read or write here; failures return null.
        List<PatentLaw> laws = null;
        try {
            JSONArray resultJson = patentInterfaceHttpClient.getLaws(appNumber, date);
            laws = patentLawParse.parsePatentLawFromJson(resultJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return laws;
    }


    /**
     * 根据申请号分页查询法律信息
     *
     * @param appNumber
     * @param page
     * @return
     */
    public List<PatentLaw> getByAppNumberAndPage(String appNumber, PageBean page) {
        return getByAppNumberPageDate(appNumber, page, null);
    }

    /**
     * 根据申请号,日分页查询法律信息
     *
     * @param appNumber
     * @param page
     * @param date
     * @return
     */
    public List<PatentLaw> getByAppNumberPageDate(String appNumber, PageBean page, Date date) {
        List<PatentLaw> laws = patentLawService.getPatentLawByAppNumber(appNumber, page, date);
        if (null == laws || laws.size() == 0) {//数据库中不存在，调用接口从接口获取新数据，否则直接查询数据库
            // Used for its side effect of storing rows. It first repeats the local lookup without
            // paging, and it calls the interface only if that lookup is also empty.
            laws = getByAppNumberAndDate(appNumber, date);
            if (null != laws && laws.size() != 0) { //如果从接口获取到了数据，就把获取到的数据清空
                // Clearing just drops the fetched rows; the result comes from the paged query that
                // follows.
                laws.clear();
            }
            // Re-runs the paged query so the caller gets the requested page of what is now stored.
            laws = patentLawService.getPatentLawByAppNumber(appNumber, page, date);//再从数据库中查询
        }
        return laws;
    }

    /**
     * 根据申请号，分页查询法律信息，不保存但数据库
     *
     * @param appNumber
     * @param date
     * @return
     */
    public List<PatentLaw> getByAppNumberAndDateWithoutSave(String appNumber, Date date, int from, int to) {
        List<PatentLaw> laws = null;
        try {
            // from and to are forwarded to the client as the requested range.
            JSONArray resultJson = patentInterfaceHttpClient.getLaws(appNumber, date, from, to);
            laws = patentLawParse.parsePatentLawFromJson(resultJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return laws;
    }
}
