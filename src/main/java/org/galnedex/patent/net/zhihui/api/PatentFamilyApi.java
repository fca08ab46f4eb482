/*
 * Resolves the family members of a patent from its application number and returns either their
 * application numbers or their publication numbers, as picked out by PatentFamilyParse. There are
 * two paths. One loads the patent record through PatentDirectionApi and reads its family number.
 * The other asks the remote interface directly for the familyNo field, using a database name
 * derived from the application number. Both paths then fetch the family by that number and pass
 * the JSON array and the wanted field name to the parser. A missing family number or any exception
 * yields null.
 */
package org.galnedex.patent.net.zhihui.api;

import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.galnedex.patent.net.zhihui.client.PatentInterfaceHttpClient;
import org.galnedex.patent.net.zhihui.model.PatentDirection;
import org.galnedex.patent.net.zhihui.parse.PatentFamilyParse;
import org.galnedex.patent.net.zhihui.util.PatentValidationUtil;
import org.springframework.stereotype.Component;

@Component
public class PatentFamilyApi {

    @Resource
    private PatentInterfaceHttpClient patentInterfaceHttpClient;

    @Resource
    private PatentFamilyParse patentFamilyParse;

    @Resource
    private PatentDirectionApi patentDirectionApi;

    /**
     * 根据申请号同族列表申请号列表
     * @param appNumber
     * @return
     */
    public List<String> getFamilyAppNumber(String appNumber) {
        // "appNumber" is the field the parser pulls from each family member; the pubNumber
        // variants pass "pubNumber" instead.
        return getFamilyByAppNumber(appNumber, "appNumber");
    }

    /**
     * 根据申请号同族列表申请号列表，不保存到本地
     * @param appNumber
     * @return
     */
    public List<String> getFamilyAppNumberWithoutSave(String appNumber) {
        return getFamilyByAppNumberWithoutSave(appNumber, "appNumber");
    }

    /**
     * 根据申请号同族列表公开号列表
     * @param appNumber
     * @return
     */
    public List<String> getFamilyPubNumber(String appNumber) {
        return getFamilyByAppNumber(appNumber, "pubNumber");
    }

    /**
     * 根据申请号同族列表公开号列表，不保存到本地
     * @param appNumber
     * @return
     */
    public List<String> getFamilyPubNumberWithoutSave(String appNumber) {
        return getFamilyByAppNumberWithoutSave(appNumber, "pubNumber");
    }

    private List<String> getFamilyByAppNumber(String appNumber, String field) {
        // Stays null when the record or its family number is missing or blank, or when any step
        // throws, so callers must check for null and not only for an empty list.
        List<String> families = null;
        try {
            PatentDirection patentDirection = patentDirectionApi.getPatentDirection(appNumber);
            if (null != patentDirection && null != patentDirection.getFamilyNo()
                    && !"".equals(patentDirection.getFamilyNo())) {
                JSONArray resultJson = patentInterfaceHttpClient.getFamily(patentDirection.getFamilyNo());
                families = patentFamilyParse.parsePatentFamilyFromJson(resultJson, field);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return families;
    }

    private List<String> getFamilyByAppNumberWithoutSave(String appNumber, String field) {
        List<String> families = null;
        try {
            String dbName = PatentValidationUtil.getPatentInterfaceDbName(appNumber);
            // A "fmzl" database name is swapped for "fmsq" before the query; any other name is
            // passed through unchanged.
            if ("fmzl".equalsIgnoreCase(dbName)) {
                dbName = "fmsq";
            }
            JSONObject result = patentInterfaceHttpClient.getPatentByAppNumber(appNumber, dbName, "familyNo");
            if (null != result && result.containsKey("familyNo")) {
                JSONArray familyArray = result.getJSONArray("familyNo");
                if (null != familyArray && familyArray.size() > 0) {
                    // Only the first element of the familyNo array is used, trimmed, as the family
                    // number; any further elements are ignored.
                    JSONArray resultJson = patentInterfaceHttpClient.getFamily(familyArray.get(0).toString().trim());
                    families = patentFamilyParse.parsePatentFamilyFromJson(resultJson, field);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return families;
    }


}
