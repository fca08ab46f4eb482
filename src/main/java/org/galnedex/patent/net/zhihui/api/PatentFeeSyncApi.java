/*
 * Refreshes locally stored fees for a batch of application numbers. getAppNoList sends the numbers
 * to the interface in chunks of 100 together with a date and collects the application numbers
 * parsed from each reply. patentFeeSync then re-fetches fees with eq true through PatentFeeApi,
 * which saves them, for each returned number that already has local fee rows for that date.
 */
package org.galnedex.patent.net.zhihui.api;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;

import org.galnedex.patent.net.zhihui.client.PatentInterfaceHttpClient;
import org.galnedex.patent.net.zhihui.model.PatentFee;
import org.galnedex.patent.net.zhihui.parse.PatentFeeParse;
import org.galnedex.patent.net.zhihui.service.PatentFeeService;
import org.springframework.stereotype.Component;

@Component
public class PatentFeeSyncApi {

    @Resource
    private PatentInterfaceHttpClient patentInterfaceHttpClient;
    @Resource
    private PatentFeeParse patentFeeParse;
    @Resource
    private PatentFeeService patentFeeService;
    @Resource
    private PatentFeeApi patentFeeApi;

    public void patentFeeSync(List<String> appNumbers) {
        // Uses the current time as the sync date.
        patentFeeSync(appNumbers, new Date());
    }

    public void patentFeeSync(List<String> appNumbers, Date date) {

        List<String> appNumberList = getAppNoList(appNumbers, date);
        if (null != appNumberList && appNumberList.size() > 0) {

            for (String appNumber : appNumberList) {
                List<PatentFee> fees = patentFeeService.getPatentFeeByAppNumber(appNumber, date);
                // Numbers with no local rows for the date are skipped, so this only refreshes
                // local data and never seeds it.
                if (fees != null && fees.size() > 0) {
                    patentFeeApi.getFeesFromInterface(appNumber, date, true);
                }

            }
        }
    }


    public List<String> getAppNoList(List<String> list, Date date) {
        List<String> appNumbers = new ArrayList<String>();
        // With 250 numbers the chunks are [0,100), [100,200) and [200,250); the last chunk is cut
        // at list.size().
        int size = 100;
        if (null != list && list.size() > 0) {
            try {
                List<String> subList = null;
                if (null != list && list.size() > 0) {
                    for (int index = 0; index < list.size(); index += size) {
                        if (index + size < list.size()) {
                            subList = list.subList(index, index + size);
                        } else {
                            subList = list.subList(index, list.size());
                        }
                        JSONArray resultJson = patentInterfaceHttpClient.getAppNoListByFee(subList, date);
                        if (null != resultJson && resultJson.size() > 0) {
                            appNumbers.addAll(patentFeeParse.parseAppNumberSet(resultJson));
                        }
                    }
                }
            } catch (Exception e) {
                // An exception in any chunk ends the loop, but the numbers collected from earlier
                // chunks are still returned.
                e.printStackTrace();
            }
        }
        return appNumbers;
    }


}
