/*
 * Narrows a list of application numbers to those the remote interface returns, optionally for one
 * patent type. It queries in chunks of 1000, asks only for the appNumber field, and parses the
 * application numbers from each result.
 */
package org.galnedex.patent.net.zhihui.api;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;

import org.galnedex.patent.net.zhihui.client.PatentInterfaceHttpClient;
import org.galnedex.patent.net.zhihui.parse.PatentSyncParse;
import org.springframework.stereotype.Component;

@Component
public class PatentSyncApi {
    @Resource
    private PatentInterfaceHttpClient patentInterfaceClient;
    @Resource
    private PatentSyncParse patentSyncParse;

    /**
     * 根据申请号查询专利信息
     *
     * @param list    申请号列表
     * @param patType 专利类型
     * @return 能查询到的申请号的数据
     */
    public List<String> getPatentList(List<String> list, String patType) {
        List<String> appNumbers = new ArrayList<>();
        // 2500 numbers go out as three requests of 1000, 1000 and 500, and each request passes 0
        // and subList.size() as its range.
        int size = 1000;
        if (null != list && list.size() > 0) {
            try {
                List<String> subList = null;
                if (null != list && list.size() > 0) {
                    for (int index = 0; index < list.size(); index = index + size) {
                        if (index + size < list.size()) {
                            subList = list.subList(index, index + size);
                        } else {
                            subList = list.subList(index, list.size());
                        }
                        JSONArray resultJson = patentInterfaceClient.getPatentList(subList, patType, 0, subList.size(), "appNumber");
                        if (null != resultJson && resultJson.size() > 0) {
                            appNumbers.addAll(patentSyncParse.parseAppNumberList(resultJson));
                        }
                    }
                }
            } catch (Exception e) {
                // A failing chunk ends the loop, but the numbers gathered from earlier chunks are
                // still returned.
                e.printStackTrace();
            }
        }
        return appNumbers;
    }

    /**
     * 根据申请号查询专利信息
     *
     * @param list 申请号列表
     * @return 能查询到的申请号的数据
     */
    public List<String> getPatentList(List<String> list) {
        // Passes null as patType.
        return getPatentList(list, null);
    }

}
