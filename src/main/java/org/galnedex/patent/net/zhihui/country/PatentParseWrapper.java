/*
 * A Spring component that selects a per-country parser for a patent record and delegates to it.
 * The country code is derived from the application number, matched against the PatentCountryEnum
 * constant names, and falls back to DEFAULT when nothing matches. The parser bean is then fetched
 * by the enum's class. Two overloads take the application number explicitly; the others read it
 * from the JSON and return null when it is missing or empty.
 */
package org.galnedex.patent.net.zhihui.country;

import com.hotent.core.util.AppUtil;

import net.sf.json.JSONObject;

import org.galnedex.patent.net.zhihui.model.PatentDirection;
import org.galnedex.patent.net.zhihui.util.PatentValidationUtil;
import org.springframework.stereotype.Component;

/**
 * <p>
 *
 * 专利数据解析包装类
 *
 */
@Component
public class PatentParseWrapper {

    /**
     * 从json中解析出专利对象PatentDirection，并转换Xml数据（保存xmlData字段）
     *
     * @param patentJson
     * @return
     * @throws Exception
     */
    public PatentDirection parsePatentDirectionFromJson(JSONObject patentJson, String appNumber) throws Exception {
        // The explicit application number only selects the parser. The parser itself still reads
        // appNumber from the JSON.
        return getPatentParseInstance(appNumber).parsePatentDirectionFromJson(patentJson);
    }

    /**
     * 从json中解析出专利对象PatentDirection，不转换Xml数据
     *
     * @param patentJson
     * @return
     * @throws Exception
     */
    public PatentDirection parsePatentDirectionFromJsonWithoutSave(JSONObject patentJson, String appNumber) throws Exception {
        return getPatentParseInstance(appNumber).parsePatentDirectionFromJsonWithoutSaveXml(patentJson);
    }
    /**
     * 从json中解析出专利对象PatentDirection，并转换Xml数据（保存xmlData字段）
     * @param patentJson
     * @return
     * @throws Exception
     */
    public PatentDirection parsePatentDirectionFromJson(JSONObject patentJson) throws Exception {
        String appNumber = null;
        if(null != patentJson){
            // optString returns "" for a missing key, so the emptiness check below covers both a
            // missing key and a null record.
            appNumber = patentJson.optString("appNumber");
        }
        if(null != appNumber && !"".equals(appNumber)){
            return getPatentParseInstance(appNumber).parsePatentDirectionFromJson(patentJson);
        }
        return null;
    }

    /**
     * 从json中解析出专利对象PatentDirection，不转换Xml数据
     * @param patentJson
     * @return
     * @throws Exception
     */
    public PatentDirection parsePatentDirectionFromJsonWithoutSave(JSONObject patentJson) throws Exception {
        String appNumber = null;
        if(null != patentJson){
            appNumber = patentJson.optString("appNumber");
        }
        if(null != appNumber && !"".equals(appNumber)){
            return getPatentParseInstance(appNumber).parsePatentDirectionFromJsonWithoutSaveXml(patentJson);
        }
        return null;
    }

    private PatentParseInterface getPatentParseInstance(String appNumber) {
        String country = PatentValidationUtil.getCountryEn(appNumber);
        // DEFAULT is the parser used for any country without its own enum constant.
        PatentCountryEnum patentCountryEnum = 	PatentCountryEnum.DEFAULT;
        if(isEnumExists(country)){
            patentCountryEnum = PatentCountryEnum.valueOf(country.toUpperCase());
        }
        // The enum maps each country to the parser class whose bean is returned.
        return AppUtil.getBean(patentCountryEnum.getParseInterfaceClass());
    }

    private boolean isEnumExists(String country){
        for (PatentCountryEnum countryEnum : PatentCountryEnum.values()){
            // The comparison is exact and case-sensitive against the constant names. "CN" selects
            // a CN constant, while "cn" falls through to DEFAULT.
            if(country.equals(countryEnum.name())){
                return true;
            }
        }
        return false;
    }
}
